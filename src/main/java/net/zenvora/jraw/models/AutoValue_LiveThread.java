/*
 * Converts LiveThread values to and from JSON objects with Moshi, and builds the concrete
 * LiveThread by handing every field to its superclass. The nested adapter resolves one delegate
 * adapter per field when it is constructed. fromJson then walks the object's keys, matches each
 * against a fixed name table and passes the collected values to the constructor, while toJson
 * writes the same keys back. The created timestamp is the one field whose adapter is found by
 * reflecting on the getCreated getter, so JSON qualifier annotations on that getter choose its
 * converter.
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

final class AutoValue_LiveThread extends $AutoValue_LiveThread {
    /**
     * Arguments go to the superclass in the same order they are declared here, which is also the
     * order fromJson supplies them in.
     */
    AutoValue_LiveThread(
            String id,
            Date created,
            String description,
            String fullName,
            boolean nsfw,
            String state,
            String title,
            Integer viewerCount,
            Boolean viewerCountFuzzed,
            String websocketUrl,
            String resources) {
        super(id, created, description, fullName, nsfw, state, title, viewerCount, viewerCountFuzzed, websocketUrl, resources);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<LiveThread> {
        /**
         * The position of each key is the case label that handles it in fromJson, so reordering
         * this array without renumbering the cases puts values into the wrong fields. Several keys
         * differ from the Java names: created_utc feeds created, and name feeds fullName.
         */
        private static final String[] NAMES = new String[] {"id", "created_utc", "description", "name", "nsfw", "state", "title", "viewer_count", "viewer_count_fuzzed", "websocket_url", "resources"};
        /**
         * Pre-encoded form of NAMES that lets selectName return a key's index in the table, or -1
         * when no entry matches.
         */
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        private final JsonAdapter<String> idAdapter;
        private final JsonAdapter<Date> createdAdapter;
        private final JsonAdapter<String> descriptionAdapter;
        private final JsonAdapter<String> fullNameAdapter;
        private final JsonAdapter<Boolean> nsfwAdapter;
        private final JsonAdapter<String> stateAdapter;
        private final JsonAdapter<String> titleAdapter;
        private final JsonAdapter<Integer> viewerCountAdapter;
        private final JsonAdapter<Boolean> viewerCountFuzzedAdapter;
        private final JsonAdapter<String> websocketUrlAdapter;
        private final JsonAdapter<String> resourcesAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            idAdapter = adapter(moshi, String.class);
            // Looked up through the getter's qualifier annotations rather than by type alone;
            // passing null as the type keeps getCreated's declared return type.
            createdAdapter = adapterWithQualifier(moshi, "getCreated", null);
            descriptionAdapter = adapter(moshi, String.class);
            fullNameAdapter = adapter(moshi, String.class);
            // The primitive boolean adapter's Boolean result is unboxed into nsfw in fromJson, so
            // a null result there would fail.
            nsfwAdapter = adapter(moshi, boolean.class);
            stateAdapter = adapter(moshi, String.class);
            titleAdapter = adapter(moshi, String.class);
            // nullSafe makes a JSON null read as a Java null for these three optional fields;
            // toJson goes further and leaves them out entirely when they are null.
            viewerCountAdapter = adapter(moshi, Integer.class).nullSafe();
            viewerCountFuzzedAdapter = adapter(moshi, Boolean.class).nullSafe();
            websocketUrlAdapter = adapter(moshi, String.class).nullSafe();
            resourcesAdapter = adapter(moshi, String.class);
        }

        @Override
        public LiveThread fromJson(JsonReader reader) throws IOException {
            reader.beginObject();
            String id = null;
            Date created = null;
            String description = null;
            String fullName = null;
            // Defaults for keys absent from the object: every reference field stays null and nsfw
            // stays false. A key repeated in the input is assigned again, so its last value wins.
            boolean nsfw = false;
            String state = null;
            String title = null;
            Integer viewerCount = null;
            Boolean viewerCountFuzzed = null;
            String websocketUrl = null;
            String resources = null;
            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case 0: id = idAdapter.fromJson(reader); break;
                    case 1: created = createdAdapter.fromJson(reader); break;
                    case 2: description = descriptionAdapter.fromJson(reader); break;
                    case 3: fullName = fullNameAdapter.fromJson(reader); break;
                    case 4: nsfw = nsfwAdapter.fromJson(reader); break;
                    case 5: state = stateAdapter.fromJson(reader); break;
                    case 6: title = titleAdapter.fromJson(reader); break;
                    case 7: viewerCount = viewerCountAdapter.fromJson(reader); break;
                    case 8: viewerCountFuzzed = viewerCountFuzzedAdapter.fromJson(reader); break;
                    case 9: websocketUrl = websocketUrlAdapter.fromJson(reader); break;
                    case 10: resources = resourcesAdapter.fromJson(reader); break;
                    // Unknown key: selectName did not consume the name, so nextName does that, and
                    // skipValue discards the value, nested objects and arrays included, leaving
                    // extra fields ignored.
                    case -1: reader.nextName(); reader.skipValue();
                }
            }
            reader.endObject();
            return new AutoValue_LiveThread(id, created, description, fullName, nsfw, state, title, viewerCount, viewerCountFuzzed, websocketUrl, resources);
        }

        @Override
        public void toJson(JsonWriter writer, LiveThread value) throws IOException {
            writer.beginObject();
            // Required fields are written every time, even when their getter returns null.
            writer.name("id"); idAdapter.toJson(writer, value.getId());
            writer.name("created_utc"); createdAdapter.toJson(writer, value.getCreated());
            writer.name("description"); descriptionAdapter.toJson(writer, value.getDescription());
            writer.name("name"); fullNameAdapter.toJson(writer, value.getFullName());
            writer.name("nsfw"); nsfwAdapter.toJson(writer, value.isNsfw());
            writer.name("state"); stateAdapter.toJson(writer, value.getState());
            writer.name("title"); titleAdapter.toJson(writer, value.getTitle());
            // Optional fields are omitted rather than written as null; reading that output back
            // still yields null, because absent keys keep their null defaults.
            Integer viewerCount = value.getViewerCount();
            if (viewerCount != null) {
                writer.name("viewer_count"); viewerCountAdapter.toJson(writer, viewerCount);
            }
            Boolean viewerCountFuzzed = value.getViewerCountFuzzed();
            if (viewerCountFuzzed != null) {
                writer.name("viewer_count_fuzzed"); viewerCountFuzzedAdapter.toJson(writer, viewerCountFuzzed);
            }
            String websocketUrl = value.getWebsocketUrl();
            if (websocketUrl != null) {
                writer.name("websocket_url"); websocketUrlAdapter.toJson(writer, websocketUrl);
            }
            writer.name("resources"); resourcesAdapter.toJson(writer, value.getResources());
            writer.endObject();
        }

        /**
         * Returns a raw JsonAdapter so the result can be assigned to each typed field without a
         * cast.
         */
        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        private JsonAdapter adapterWithQualifier(Moshi moshi, String name, Type type) {
            try {
                Method m = LiveThread.class.getMethod(name);
                Set<Annotation> jsonQualifiers = new LinkedHashSet<>();
                for (Annotation a : m.getAnnotations()) {
                    if (a.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                        jsonQualifiers.add(a);
                    }
                }
                Type t = m.getGenericReturnType();
                // A non-null type replaces the getter's generic parameter. For example, a return
                // type of List<T> with type String becomes List<String>, and a bare T becomes
                // String.
                if (type != null) {
                    if (t instanceof ParameterizedType) {
                        ParameterizedType p = (ParameterizedType) t;
                        t = Types.newParameterizedType(p.getRawType(), type);
                    } else if (t instanceof TypeVariable) {
                        t = type;
                    }
                }
                return moshi.adapter(t, jsonQualifiers);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("No method named " + name, e);
            }
        }

    }
}
