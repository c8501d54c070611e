/*
 * Holds a comment's 25 values in an immutable type that passes all of them to its superclass, and
 * converts that type to and from a JSON object with Moshi. The nested adapter resolves one Moshi
 * adapter per value when it is built, three of them through a reflective lookup of qualifier
 * annotations on the matching Comment getter. Reading accepts keys in any order, skips unknown
 * ones and constructs the object once the closing brace is reached. Writing emits keys in one
 * fixed order and leaves out four keys whose values are null.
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

final class AutoValue_Comment extends $AutoValue_Comment {
    AutoValue_Comment(
            short gilded,
            String id,
            int score,
            boolean isSaved,
            boolean isStickied,
            String subreddit,
            boolean isArchived,
            String author,
            String authorFlairText,
            boolean isGildable,
            int controversiality,
            Date created,
            DistinguishedStatus distinguished,
            Date edited,
            String fullName,
            String body,
            Listing<NestedIdentifiable> replies,
            String parentFullName,
            String submissionFullName,
            String submissionTitle,
            String url,
            String subredditFullName,
            Subreddit.Access subredditType,
            boolean isScoreHidden,
            VoteDirection vote) {
        // Passes every argument straight through in the same order, which must match the
        // superclass constructor; adjacent String or boolean parameters swapped here would still
        // compile and quietly land in the wrong properties.
        super(
                gilded,
                id,
                score,
                isSaved,
                isStickied,
                subreddit,
                isArchived,
                author,
                authorFlairText,
                isGildable,
                controversiality,
                created,
                distinguished,
                edited,
                fullName,
                body,
                replies,
                parentFullName,
                submissionFullName,
                submissionTitle,
                url,
                subredditFullName,
                subredditType,
                isScoreHidden,
                vote);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<Comment> {
        /**
         * The position of each key is the case number fromJson switches on, so inserting or
         * reordering a key here shifts every later case; toJson spells the same keys as literals,
         * so a renamed key must be changed in both places.
         */
        private static final String[] NAMES = new String[] {"gilded", "id", "score", "saved", "stickied", "subreddit", "archived", "author", "author_flair_text", "can_gild", "controversiality", "created_utc", "distinguished", "edited", "name", "body", "replies", "parent_id", "link_id", "link_title", "link_url", "subreddit_id", "subreddit_type", "score_hidden", "likes"};
        /**
         * Built once from NAMES so selectName can match a key against the whole list in one call
         * and return its index, or -1 when the key is not listed.
         */
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
        /**
         * One adapter per property, resolved in the constructor and reused for every read and
         * write done by this adapter instance.
         */
        private final JsonAdapter<Short> gildedAdapter;
        private final JsonAdapter<String> idAdapter;
        private final JsonAdapter<Integer> scoreAdapter;
        private final JsonAdapter<Boolean> savedAdapter;
        private final JsonAdapter<Boolean> stickiedAdapter;
        private final JsonAdapter<String> subredditAdapter;
        private final JsonAdapter<Boolean> archivedAdapter;
        private final JsonAdapter<String> authorAdapter;
        private final JsonAdapter<String> authorFlairTextAdapter;
        private final JsonAdapter<Boolean> gildableAdapter;
        private final JsonAdapter<Integer> controversialityAdapter;
        private final JsonAdapter<Date> createdAdapter;
        private final JsonAdapter<DistinguishedStatus> distinguishedAdapter;
        private final JsonAdapter<Date> editedAdapter;
        private final JsonAdapter<String> fullNameAdapter;
        private final JsonAdapter<String> bodyAdapter;
        private final JsonAdapter<Listing<NestedIdentifiable>> repliesAdapter;
        private final JsonAdapter<String> parentFullNameAdapter;
        private final JsonAdapter<String> submissionFullNameAdapter;
        private final JsonAdapter<String> submissionTitleAdapter;
        private final JsonAdapter<String> urlAdapter;
        private final JsonAdapter<String> subredditFullNameAdapter;
        private final JsonAdapter<Subreddit.Access> subredditTypeAdapter;
        private final JsonAdapter<Boolean> scoreHiddenAdapter;
        private final JsonAdapter<VoteDirection> voteAdapter;

        /**
         * Resolves all adapters eagerly, so a type the Moshi instance cannot handle, or a getter
         * missing for the qualifier lookup, makes construction fail instead of the first parse.
         */
        public MoshiJsonAdapter(Moshi moshi) {
            // Short.TYPE and the other .TYPE constants request the primitive adapters, whose
            // results are unboxed into the primitive locals in fromJson.
            this.gildedAdapter = adapter(moshi, Short.TYPE);
            this.idAdapter = adapter(moshi, String.class);
            this.scoreAdapter = adapter(moshi, Integer.TYPE);
            this.savedAdapter = adapter(moshi, Boolean.TYPE);
            this.stickiedAdapter = adapter(moshi, Boolean.TYPE);
            this.subredditAdapter = adapter(moshi, String.class);
            this.archivedAdapter = adapter(moshi, Boolean.TYPE);
            this.authorAdapter = adapter(moshi, String.class);
            // nullSafe turns a JSON null into a Java null without calling the inner adapter; the
            // same wrapper is used for every key that toJson may leave out.
            this.authorFlairTextAdapter = adapter(moshi, String.class).nullSafe();
            this.gildableAdapter = adapter(moshi, Boolean.TYPE);
            this.controversialityAdapter = adapter(moshi, Integer.TYPE);
            // Passing null as the type makes the helper use getCreated's own return type, together
            // with any qualifier annotations on that getter, to choose the adapter.
            this.createdAdapter = adapterWithQualifier(moshi, "getCreated", null);
            this.distinguishedAdapter = adapter(moshi, DistinguishedStatus.class);
            this.editedAdapter = adapterWithQualifier(moshi, "getEdited", null).nullSafe();
            this.fullNameAdapter = adapter(moshi, String.class);
            this.bodyAdapter = adapter(moshi, String.class);
            // Looked up the same way, so the generic return type of getReplies, type arguments
            // included, decides which adapter handles the nested listing.
            this.repliesAdapter = adapterWithQualifier(moshi, "getReplies", null);
            this.parentFullNameAdapter = adapter(moshi, String.class);
            this.submissionFullNameAdapter = adapter(moshi, String.class);
            this.submissionTitleAdapter = adapter(moshi, String.class).nullSafe();
            this.urlAdapter = adapter(moshi, String.class).nullSafe();
            this.subredditFullNameAdapter = adapter(moshi, String.class);
            this.subredditTypeAdapter = adapter(moshi, Subreddit.Access.class);
            this.scoreHiddenAdapter = adapter(moshi, Boolean.TYPE);
            this.voteAdapter = adapter(moshi, VoteDirection.class);
        }

        /**
         * Requires the reader to be positioned at the start of a JSON object; a key that never
         * appears leaves its local at the default below, and a key that appears twice keeps the
         * value read last.
         */
        public Comment fromJson(JsonReader reader) throws IOException {
            // Defaults for absent keys: zero or false for primitives, null for references, passed
            // to the constructor unchanged.
            short gilded = 0;
            String id = null;
            int score = 0;
            boolean isSaved = false;
            boolean isStickied = false;
            String subreddit = null;
            boolean isArchived = false;
            String author = null;
            String authorFlairText = null;
            boolean isGildable = false;
            int controversiality = 0;
            Date created = null;
            DistinguishedStatus distinguished = null;
            Date edited = null;
            String fullName = null;
            String body = null;
            Listing<NestedIdentifiable> replies = null;
            String parentFullName = null;
            String submissionFullName = null;
            String submissionTitle = null;
            String url = null;
            String subredditFullName = null;
            Subreddit.Access subredditType = null;
            boolean isScoreHidden = false;
            VoteDirection vote = null;
            reader.beginObject();

            while (reader.hasNext()) {
                // selectName consumes the key and returns its index in NAMES when it matches; on
                // -1 the key is still unread.
                switch (reader.selectName(OPTIONS)) {
                    case -1:
                        // The unknown key must be read before skipValue can discard its value,
                        // which is skipped whole even when it is a nested object or array.
                        reader.nextName();
                        reader.skipValue();
                        break;
                    case 0:
                        // The primitive adapters are not nullSafe, so a JSON null here fails the
                        // parse. The same holds for the other int and boolean keys.
                        gilded = this.gildedAdapter.fromJson(reader);
                        break;
                    case 1:
                        id = this.idAdapter.fromJson(reader);
                        break;
                    case 2:
                        score = this.scoreAdapter.fromJson(reader);
                        break;
                    case 3:
                        isSaved = this.savedAdapter.fromJson(reader);
                        break;
                    case 4:
                        isStickied = this.stickiedAdapter.fromJson(reader);
                        break;
                    case 5:
                        subreddit = this.subredditAdapter.fromJson(reader);
                        break;
                    case 6:
                        isArchived = this.archivedAdapter.fromJson(reader);
                        break;
                    case 7:
                        author = this.authorAdapter.fromJson(reader);
                        break;
                    case 8:
                        authorFlairText = this.authorFlairTextAdapter.fromJson(reader);
                        break;
                    case 9:
                        isGildable = this.gildableAdapter.fromJson(reader);
                        break;
                    case 10:
                        controversiality = this.controversialityAdapter.fromJson(reader);
                        break;
                    case 11:
                        created = this.createdAdapter.fromJson(reader);
                        break;
                    case 12:
                        distinguished = this.distinguishedAdapter.fromJson(reader);
                        break;
                    case 13:
                        // Goes through the nullSafe wrapper, so a JSON null yields a null Date
                        // here.
                        edited = this.editedAdapter.fromJson(reader);
                        break;
                    case 14:
                        fullName = this.fullNameAdapter.fromJson(reader);
                        break;
                    case 15:
                        body = this.bodyAdapter.fromJson(reader);
                        break;
                    case 16:
                        replies = this.repliesAdapter.fromJson(reader);
                        break;
                    case 17:
                        parentFullName = this.parentFullNameAdapter.fromJson(reader);
                        break;
                    case 18:
                        submissionFullName = this.submissionFullNameAdapter.fromJson(reader);
                        break;
                    case 19:
                        submissionTitle = this.submissionTitleAdapter.fromJson(reader);
                        break;
                    case 20:
                        url = this.urlAdapter.fromJson(reader);
                        break;
                    case 21:
                        subredditFullName = this.subredditFullNameAdapter.fromJson(reader);
                        break;
                    case 22:
                        subredditType = this.subredditTypeAdapter.fromJson(reader);
                        break;
                    case 23:
                        isScoreHidden = this.scoreHiddenAdapter.fromJson(reader);
                        break;
                    case 24:
                        vote = this.voteAdapter.fromJson(reader);
                }
            }

            // Consumes the closing brace, leaving the reader after this object so an enclosing
            // adapter can continue.
            reader.endObject();
            // Arguments follow the constructor's parameter order, not the order in which keys
            // arrived in the JSON.
            return new AutoValue_Comment(gilded, id, score, isSaved, isStickied, subreddit, isArchived, author, authorFlairText, isGildable, controversiality, created, distinguished, edited, fullName, body, replies, parentFullName, submissionFullName, submissionTitle, url, subredditFullName, subredditType, isScoreHidden, vote);
        }

        /**
         * Writes keys in the order of NAMES; the four optional keys are dropped entirely when
         * their value is null, so reading the output back gives null for them again, while every
         * other key is written unconditionally.
         */
        public void toJson(JsonWriter writer, Comment value) throws IOException {
            writer.beginObject();
            writer.name("gilded");
            this.gildedAdapter.toJson(writer, value.getGilded());
            writer.name("id");
            this.idAdapter.toJson(writer, value.getId());
            writer.name("score");
            this.scoreAdapter.toJson(writer, value.getScore());
            writer.name("saved");
            this.savedAdapter.toJson(writer, value.isSaved());
            writer.name("stickied");
            this.stickiedAdapter.toJson(writer, value.isStickied());
            writer.name("subreddit");
            this.subredditAdapter.toJson(writer, value.getSubreddit());
            writer.name("archived");
            this.archivedAdapter.toJson(writer, value.isArchived());
            writer.name("author");
            this.authorAdapter.toJson(writer, value.getAuthor());
            // A null flair text leaves out the author_flair_text key instead of writing a null
            // value; link_title, link_url and edited are handled the same way below.
            String authorFlairText = value.getAuthorFlairText();
            if(authorFlairText != null) {
                writer.name("author_flair_text");
                this.authorFlairTextAdapter.toJson(writer, authorFlairText);
            }

            writer.name("can_gild");
            this.gildableAdapter.toJson(writer, value.isGildable());
            writer.name("controversiality");
            this.controversialityAdapter.toJson(writer, value.getControversiality());
            writer.name("created_utc");
            this.createdAdapter.toJson(writer, value.getCreated());
            writer.name("distinguished");
            this.distinguishedAdapter.toJson(writer, value.getDistinguished());
            Date edited = value.getEdited();
            if(edited != null) {
                writer.name("edited");
                this.editedAdapter.toJson(writer, edited);
            }

            writer.name("name");
            this.fullNameAdapter.toJson(writer, value.getFullName());
            writer.name("body");
            this.bodyAdapter.toJson(writer, value.getBody());
            writer.name("replies");
            this.repliesAdapter.toJson(writer, value.getReplies());
            writer.name("parent_id");
            this.parentFullNameAdapter.toJson(writer, value.getParentFullName());
            writer.name("link_id");
            this.submissionFullNameAdapter.toJson(writer, value.getSubmissionFullName());
            String submissionTitle = value.getSubmissionTitle();
            if(submissionTitle != null) {
                writer.name("link_title");
                this.submissionTitleAdapter.toJson(writer, submissionTitle);
            }

            String url = value.getUrl();
            if(url != null) {
                writer.name("link_url");
                this.urlAdapter.toJson(writer, url);
            }

            writer.name("subreddit_id");
            this.subredditFullNameAdapter.toJson(writer, value.getSubredditFullName());
            writer.name("subreddit_type");
            this.subredditTypeAdapter.toJson(writer, value.getSubredditType());
            writer.name("score_hidden");
            this.scoreHiddenAdapter.toJson(writer, value.isScoreHidden());
            writer.name("likes");
            this.voteAdapter.toJson(writer, value.getVote());
            writer.endObject();
        }

        /**
         * Returns a raw JsonAdapter, so assigning it to the typed fields is an unchecked
         * conversion that relies on the Type argument matching the field's type parameter.
         */
        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        /**
         * Builds an adapter from a Comment getter's declared type plus the qualifier annotations
         * on that getter, so a qualifier placed on the getter changes how the matching JSON key is
         * read and written.
         */
        private JsonAdapter adapterWithQualifier(Moshi moshi, String methodName, Type type) {
            try {
                // getMethod finds only public methods with no parameters, inherited ones included.
                Method method = Comment.class.getMethod(methodName);
                Set qualifiers = new LinkedHashSet();
                for (Annotation annotation : method.getAnnotations()) {
                    // Only annotations whose own type carries @JsonQualifier count; other
                    // annotations on the getter are ignored.
                    if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                        qualifiers.add(annotation);
                    }
                }

                Type returnType = method.getGenericReturnType();
                // With a non-null type, a parameterized return type keeps its raw type and takes
                // the given type as its argument, for example List<T> with String given becomes
                // List<String>; a type-variable return type keeps the given type; any other return
                // type replaces it. Every call in this class passes null, so the return type is
                // used as is.
                if(type != null) {
                    if(returnType instanceof ParameterizedType) {
                        type = Types.newParameterizedType(((ParameterizedType)returnType).getRawType(), type);
                    } else if(!(returnType instanceof TypeVariable)) {
                        type = returnType;
                    }
                } else {
                    type = returnType;
                }

                return moshi.adapter(type, qualifiers);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("No method named " + methodName, e);
            }
        }
    }
}
