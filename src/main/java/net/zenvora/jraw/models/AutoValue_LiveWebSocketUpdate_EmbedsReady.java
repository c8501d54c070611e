/*
 * Converts LiveWebSocketUpdate.EmbedsReady values to and from JSON objects with Moshi. The values
 * are a list of embeds, a list of loosely typed metadata maps and the id of the live update they
 * belong to. The constructor resolves list adapters built from parameterized types. fromJson fills
 * the three values from their keys, and toJson writes the same keys back.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

final class AutoValue_LiveWebSocketUpdate_EmbedsReady extends $AutoValue_LiveWebSocketUpdate_EmbedsReady {
    AutoValue_LiveWebSocketUpdate_EmbedsReady(
            List<LiveUpdate.Embed> embeds,
            List<Map<String, Object>> externalMetadata,
            String updateId) {
        super(embeds, externalMetadata, updateId);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<LiveWebSocketUpdate.EmbedsReady> {
        /**
         * JSON keys differ from the Java names: media_embeds feeds embeds, mobile_embeds feeds
         * externalMetadata, and liveupdate_id feeds updateId. Array order must match the case
         * labels.
         */
        private static final String[] NAMES = new String[] {"media_embeds", "mobile_embeds", "liveupdate_id"};
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        private final JsonAdapter<List<LiveUpdate.Embed>> embedsAdapter;
        private final JsonAdapter<List<Map<String, Object>>> externalMetadataAdapter;
        private final JsonAdapter<String> updateIdAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // Each list element is decoded by the adapter Moshi holds for LiveUpdate.Embed.
            embedsAdapter = adapter(moshi, Types.newParameterizedType(List.class, LiveUpdate.Embed.class));
            // Map<String, Object> leaves each entry's value to Moshi's Object adapter, which
            // yields plain maps, lists, strings, numbers as doubles, booleans or null, with no
            // fixed schema.
            externalMetadataAdapter = adapter(moshi, Types.newParameterizedType(List.class, Types.newParameterizedType(Map.class, String.class, Object.class)));
            updateIdAdapter = adapter(moshi, String.class);
        }

        @Override
        public LiveWebSocketUpdate.EmbedsReady fromJson(JsonReader reader) throws IOException {
            reader.beginObject();
            // Absent keys leave their field null; a repeated key keeps the last value read.
            List<LiveUpdate.Embed> embeds = null;
            List<Map<String, Object>> externalMetadata = null;
            String updateId = null;
            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case 0: embeds = embedsAdapter.fromJson(reader); break;
                    case 1: externalMetadata = externalMetadataAdapter.fromJson(reader); break;
                    case 2: updateId = updateIdAdapter.fromJson(reader); break;
                    // Skips the name and value of a key outside the table.
                    case -1: reader.nextName(); reader.skipValue();
                }
            }
            reader.endObject();
            return new AutoValue_LiveWebSocketUpdate_EmbedsReady(embeds, externalMetadata, updateId);
        }

        @Override
        public void toJson(JsonWriter writer, LiveWebSocketUpdate.EmbedsReady value) throws IOException {
            writer.beginObject();
            // All three keys are always written, null values included.
            writer.name("media_embeds"); embedsAdapter.toJson(writer, value.getEmbeds());
            writer.name("mobile_embeds"); externalMetadataAdapter.toJson(writer, value.getExternalMetadata());
            writer.name("liveupdate_id"); updateIdAdapter.toJson(writer, value.getUpdateId());
            writer.endObject();
        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

    }
}
