/*
 * Reads and writes a Message as a JSON object whose seventeen keys, listed in NAMES, feed the
 * seventeen arguments of the package-private constructor, which passes them on to
 * $AutoValue_Message. MoshiJsonAdapter looks up one delegate adapter per field when it is
 * constructed. Its fromJson collects values into locals by key index and builds the object once
 * the closing brace is read. Its toJson writes the keys back in NAMES order and leaves out five
 * optional ones when their value is null. The created field is the only one whose adapter comes
 * from adapterWithQualifier, which reads the qualifier annotations on Message.getCreated through
 * reflection.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

final class AutoValue_Message extends $AutoValue_Message {
    AutoValue_Message(
            DistinguishedStatus distinguished,
            String id,
            int score,
            String firstMessage,
            String author,
            String body,
            String context,
            Date created,
            String dest,
            String fullName,
            boolean isComment,
            boolean isUnread,
            Integer numComments,
            String parentId,
            String subject,
            String subreddit,
            VoteDirection vote) {
        super(
                distinguished,
                id,
                score,
                firstMessage,
                author,
                body,
                context,
                created,
                dest,
                fullName,
                isComment,
                isUnread,
                numComments,
                parentId,
                subject,
                subreddit,
                vote
        );
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<Message> {

        /**
         * Several keys differ from the field they fill: first_message_name fills firstMessage,
         * created_utc fills created, name fills fullName, was_comment fills isComment, new fills
         * isUnread and likes fills vote. A key's index here is what selectName returns for it, so
         * reordering this array means renumbering the cases in fromJson.
         */
        private static final String[] NAMES =
                new String[] {"distinguished", "id", "score", "first_message_name", "author", "body", "context", "created_utc", "dest", "name", "was_comment", "new", "numComments", "parentId", "subject", "subreddit", "likes"};

        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        private final JsonAdapter<DistinguishedStatus> distinguishedAdapter;
        private final JsonAdapter<String> idAdapter;
        private final JsonAdapter<Integer> scoreAdapter;
        private final JsonAdapter<String> firstMessageAdapter;
        private final JsonAdapter<String> authorAdapter;
        private final JsonAdapter<String> bodyAdapter;
        private final JsonAdapter<String> contextAdapter;
        private final JsonAdapter<Date> createdAdapter;
        private final JsonAdapter<String> destAdapter;
        private final JsonAdapter<String> fullNameAdapter;
        private final JsonAdapter<Boolean> commentAdapter;
        private final JsonAdapter<Boolean> unreadAdapter;
        private final JsonAdapter<Integer> numCommentsAdapter;
        private final JsonAdapter<String> parentIdAdapter;
        private final JsonAdapter<String> subjectAdapter;
        private final JsonAdapter<String> subredditAdapter;
        private final JsonAdapter<VoteDirection> voteAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            this.distinguishedAdapter = adapter(moshi, DistinguishedStatus.class);
            this.idAdapter = adapter(moshi, String.class);
            // score, isComment and isUnread get adapters for primitive types, so a JSON null under
            // score, was_comment or new makes them throw rather than leave 0 or false.
            this.scoreAdapter = adapter(moshi, int.class);
            // The nullSafe wrapper reads a JSON null as null without calling the delegate. toJson
            // also omits this key entirely when the value is null; the same holds for author,
            // numComments, parentId and subreddit.
            this.firstMessageAdapter = adapter(moshi, String.class).nullSafe();
            this.authorAdapter = adapter(moshi, String.class).nullSafe();
            this.bodyAdapter = adapter(moshi, String.class);
            this.contextAdapter = adapter(moshi, String.class);
            // Passing null as the type makes adapterWithQualifier use getCreated's declared return
            // type. Moshi then looks up an adapter for that type together with any JsonQualifier
            // annotations on the getter, rather than a plain Date adapter.
            this.createdAdapter = adapterWithQualifier(moshi, "getCreated", null);
            this.destAdapter = adapter(moshi, String.class);
            this.fullNameAdapter = adapter(moshi, String.class);
            this.commentAdapter = adapter(moshi, boolean.class);
            this.unreadAdapter = adapter(moshi, boolean.class);
            // Unlike score, this adapter is built for the boxed Integer type, so numComments can
            // hold null when its key is missing or holds JSON null.
            this.numCommentsAdapter = adapter(moshi, Integer.class).nullSafe();
            this.parentIdAdapter = adapter(moshi, String.class).nullSafe();
            this.subjectAdapter = adapter(moshi, String.class);
            this.subredditAdapter = adapter(moshi, String.class).nullSafe();
            this.voteAdapter = adapter(moshi, VoteDirection.class);
        }

        @Override
        public Message fromJson(JsonReader reader) throws IOException {
            // Keys missing from the input keep these starting values: null for objects, 0 for
            // score and false for the two flags. If a key appears twice, the later value wins.
            DistinguishedStatus distinguished = null;
            String id = null;
            int score = 0;
            String firstMessage = null;
            String author = null;
            String body = null;
            String context = null;
            Date created = null;
            String dest = null;
            String fullName = null;
            boolean isComment = false;
            boolean isUnread = false;
            Integer numComments = null;
            String parentId = null;
            String subject = null;
            String subreddit = null;
            VoteDirection vote = null;

            reader.beginObject();
            while (reader.hasNext()) {
                // Keys are matched on their exact text. For example, the key new sits at index 11
                // in NAMES, so selectName returns 11 and its value goes to isUnread.
                switch (reader.selectName(OPTIONS)) {
                case 0:
                    distinguished = distinguishedAdapter.fromJson(reader);
                    break;
                case 1:
                    id = idAdapter.fromJson(reader);
                    break;
                case 2:
                    score = scoreAdapter.fromJson(reader);
                    break;
                case 3:
                    firstMessage = firstMessageAdapter.fromJson(reader);
                    break;
                case 4:
                    author = authorAdapter.fromJson(reader);
                    break;
                case 5:
                    body = bodyAdapter.fromJson(reader);
                    break;
                case 6:
                    context = contextAdapter.fromJson(reader);
                    break;
                case 7:
                    created = createdAdapter.fromJson(reader);
                    break;
                case 8:
                    dest = destAdapter.fromJson(reader);
                    break;
                case 9:
                    fullName = fullNameAdapter.fromJson(reader);
                    break;
                case 10:
                    isComment = commentAdapter.fromJson(reader);
                    break;
                case 11:
                    isUnread = unreadAdapter.fromJson(reader);
                    break;
                case 12:
                    numComments = numCommentsAdapter.fromJson(reader);
                    break;
                case 13:
                    parentId = parentIdAdapter.fromJson(reader);
                    break;
                case 14:
                    subject = subjectAdapter.fromJson(reader);
                    break;
                case 15:
                    subreddit = subredditAdapter.fromJson(reader);
                    break;
                case 16:
                    vote = voteAdapter.fromJson(reader);
                    break;
                // Unknown keys are consumed name first and then value, so extra fields in the
                // response are ignored rather than failing the parse.
                case -1:
                    reader.nextName();
                    reader.skipValue();
                    break;
                default:
                    break;
                }
            }
            reader.endObject();

            // The arguments are positional and must follow the constructor's parameter order.
            // Several of them are Strings, so swapping two of those would still compile but would
            // put values in the wrong fields.
            return new AutoValue_Message(
                    distinguished,
                    id,
                    score,
                    firstMessage,
                    author,
                    body,
                    context,
                    created,
                    dest,
                    fullName,
                    isComment,
                    isUnread,
                    numComments,
                    parentId,
                    subject,
                    subreddit,
                    vote
            );
        }

        @Override
        public void toJson(JsonWriter writer, Message value) throws IOException {
            writer.beginObject();
            writer.name("distinguished");
            distinguishedAdapter.toJson(writer, value.getDistinguished());
            writer.name("id");
            idAdapter.toJson(writer, value.getId());
            writer.name("score");
            scoreAdapter.toJson(writer, value.getScore());
            // The five nullSafe fields are written only when they are non-null. A null
            // firstMessage therefore yields no first_message_name key, and reading that output
            // back leaves firstMessage null again.
            if (value.getFirstMessage() != null) {
                writer.name("first_message_name");
                firstMessageAdapter.toJson(writer, value.getFirstMessage());
            }
            if (value.getAuthor() != null) {
                writer.name("author");
                authorAdapter.toJson(writer, value.getAuthor());
            }
            writer.name("body");
            bodyAdapter.toJson(writer, value.getBody());
            writer.name("context");
            contextAdapter.toJson(writer, value.getContext());
            writer.name("created_utc");
            createdAdapter.toJson(writer, value.getCreated());
            writer.name("dest");
            destAdapter.toJson(writer, value.getDest());
            writer.name("name");
            fullNameAdapter.toJson(writer, value.getFullName());
            writer.name("was_comment");
            commentAdapter.toJson(writer, value.isComment());
            writer.name("new");
            unreadAdapter.toJson(writer, value.isUnread());
            if (value.getNumComments() != null) {
                writer.name("numComments");
                numCommentsAdapter.toJson(writer, value.getNumComments());
            }
            if (value.getParentId() != null) {
                writer.name("parentId");
                parentIdAdapter.toJson(writer, value.getParentId());
            }
            writer.name("subject");
            subjectAdapter.toJson(writer, value.getSubject());
            if (value.getSubreddit() != null) {
                writer.name("subreddit");
                subredditAdapter.toJson(writer, value.getSubreddit());
            }
            writer.name("likes");
            voteAdapter.toJson(writer, value.getVote());
            writer.endObject();
        }

        /**
         * The result is a raw JsonAdapter, so the typed fields take it through an unchecked
         * assignment and its element type is not checked at compile time.
         */
        private JsonAdapter adapter(Moshi moshi, Type type) { return moshi.adapter(type); }

        // Builds an adapter that honours the JsonQualifier annotations on the named getter
        private JsonAdapter adapterWithQualifier(Moshi moshi, String methodName, Type type) {
            try {
                // getMethod finds only public methods, including inherited ones. If the named
                // getter is absent, the NoSuchMethodException is rethrown as a RuntimeException,
                // so the MoshiJsonAdapter constructor fails instead of producing an adapter.
                Method method = Message.class.getMethod(methodName);
                Set<Annotation> annotations = new LinkedHashSet<>();
                for (Annotation annotation : method.getAnnotations()) {
                    // Only annotations whose own type carries @JsonQualifier are kept; any other
                    // annotations on the getter play no part in the lookup. The LinkedHashSet
                    // keeps them in the order getAnnotations returns them.
                    if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                        annotations.add(annotation);
                    }
                }
                Type genericReturnType = method.getGenericReturnType();
                // With a null type, the getter's return type is used as is. With a given type, a
                // parameterized return type is rebuilt with that type as its one argument; for
                // example, a List<T> return type and String give List<String>. A type-variable
                // return type keeps the given type, and any other return type replaces it.
                if (type != null) {
                    if (genericReturnType instanceof ParameterizedType) {
                        ParameterizedType typeToConvert = (ParameterizedType) genericReturnType;
                        type = Types.newParameterizedType(typeToConvert.getRawType(), type);
                    } else if (!(genericReturnType instanceof TypeVariable)) {
                        type = genericReturnType;
                    }
                } else {
                    type = genericReturnType;
                }
                // Moshi picks the adapter registered for this type together with exactly this
                // qualifier set, and it throws if it has none.
                return moshi.adapter(type, annotations);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("No method named " + methodName, e);
            }
        }
    }

}
