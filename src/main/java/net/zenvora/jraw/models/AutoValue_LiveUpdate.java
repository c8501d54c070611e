/*
 * Converts LiveUpdate values to and from JSON objects with Moshi, and builds the concrete
 * LiveUpdate by passing each field to its superclass. Per-field adapters are resolved once in the
 * adapter's constructor. fromJson matches keys by index against NAMES and hands the gathered
 * values to the constructor; toJson writes all seven keys back. The embeds list is decoded element
 * by element with whatever adapter Moshi holds for Embed, and created is read through the
 * qualifiers on getCreated.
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
import java.util.List;
import java.util.Set;

final class AutoValue_LiveUpdate extends $AutoValue_LiveUpdate {
    AutoValue_LiveUpdate(
            String id,
            String author,
            String body,
            Date created,
            String fullName,
            List<Embed> embeds,
            boolean stricken) {
        super(id, author, body, created, fullName, embeds, stricken);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<LiveUpdate> {
        /**
         * Index order must match the switch cases in fromJson; created_utc maps to created and
         * name maps to fullName.
         */
        private static final String[] NAMES = new String[] {"id", "author", "body", "created_utc", "name", "embeds", "stricken"};
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        private final JsonAdapter<String> idAdapter;
        private final JsonAdapter<String> authorAdapter;
        private final JsonAdapter<String> bodyAdapter;
        private final JsonAdapter<Date> createdAdapter;
        private final JsonAdapter<String> fullNameAdapter;
        private final JsonAdapter<List<Embed>> embedsAdapter;
        private final JsonAdapter<Boolean> strickenAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            idAdapter = adapter(moshi, String.class);
            authorAdapter = adapter(moshi, String.class);
            bodyAdapter = adapter(moshi, String.class);
            // Qualifier annotations on LiveUpdate.getCreated decide which Date converter Moshi
            // supplies.
            createdAdapter = adapterWithQualifier(moshi, "getCreated", null);
            fullNameAdapter = adapter(moshi, String.class);
            // Builds the List<Embed> type so Moshi combines its collection adapter with the
            // adapter registered for Embed.
            embedsAdapter = adapter(moshi, Types.newParameterizedType(List.class, Embed.class));
            strickenAdapter = adapter(moshi, boolean.class);
        }

        @Override
        public LiveUpdate fromJson(JsonReader reader) throws IOException {
            reader.beginObject();
            String id = null;
            String author = null;
            String body = null;
            Date created = null;
            String fullName = null;
            List<Embed> embeds = null;
            // When a key is missing, reference fields stay null and stricken stays false. A
            // duplicated key overwrites the earlier value.
            boolean stricken = false;
            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case 0: id = idAdapter.fromJson(reader); break;
                    case 1: author = authorAdapter.fromJson(reader); break;
                    case 2: body = bodyAdapter.fromJson(reader); break;
                    case 3: created = createdAdapter.fromJson(reader); break;
                    case 4: fullName = fullNameAdapter.fromJson(reader); break;
                    case 5: embeds = embedsAdapter.fromJson(reader); break;
                    // The primitive boolean adapter's result is unboxed into stricken, so it must
                    // not be null.
                    case 6: stricken = strickenAdapter.fromJson(reader); break;
                    // Skips the name and the whole value of any key not in NAMES.
                    case -1: reader.nextName(); reader.skipValue();
                }
            }
            reader.endObject();
            return new AutoValue_LiveUpdate(id, author, body, created, fullName, embeds, stricken);
        }

        @Override
        public void toJson(JsonWriter writer, LiveUpdate value) throws IOException {
            writer.beginObject();
            writer.name("id"); idAdapter.toJson(writer, value.getId());
            writer.name("author"); authorAdapter.toJson(writer, value.getAuthor());
            writer.name("body"); bodyAdapter.toJson(writer, value.getBody());
            writer.name("created_utc"); createdAdapter.toJson(writer, value.getCreated());
            writer.name("name"); fullNameAdapter.toJson(writer, value.getFullName());
            // Unlike the optional LiveThread fields, every key here is written, including null
            // values.
            writer.name("embeds"); embedsAdapter.toJson(writer, value.getEmbeds());
            writer.name("stricken"); strickenAdapter.toJson(writer, value.isStricken());
            writer.endObject();
        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        /**
         * Reflects on the named LiveUpdate getter, keeps its JSON qualifier annotations and uses
         * its generic return type, with the type argument substituted when one is given. A wrong
         * getter name surfaces as a RuntimeException at construction.
         */
        private JsonAdapter adapterWithQualifier(Moshi moshi, String name, Type type) {
            try {
                Method m = LiveUpdate.class.getMethod(name);
                Set<Annotation> jsonQualifiers = new LinkedHashSet<>();
                for (Annotation a : m.getAnnotations()) {
                    if (a.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                        jsonQualifiers.add(a);
                    }
                }
                Type t = m.getGenericReturnType();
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
