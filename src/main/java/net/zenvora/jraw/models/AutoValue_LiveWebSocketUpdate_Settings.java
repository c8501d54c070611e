/*
 * Reads and writes a live-thread settings object as a JSON object with the keys description,
 * title, nsfw and resources. The nested MoshiJsonAdapter looks up one Moshi delegate adapter per
 * field when it is constructed. Its fromJson fills local variables key by key and passes them to
 * the package-private constructor, which hands them on to $AutoValue_LiveWebSocketUpdate_Settings.
 * Its toJson writes the same four keys back through the getters.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_LiveWebSocketUpdate_Settings extends $AutoValue_LiveWebSocketUpdate_Settings {
    AutoValue_LiveWebSocketUpdate_Settings(
            String description,
            String title,
            boolean nsfw,
            String resources) {
        super(description, title, nsfw, resources);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<LiveWebSocketUpdate.Settings> {

        /**
         * Each key's position in this array is the number selectName returns for it, so the order
         * must match the case labels in fromJson.
         */
        private static final String[] NAMES =
                new String[] {"description", "title", "nsfw", "resources"};

        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        private final JsonAdapter<String> descriptionAdapter;
        private final JsonAdapter<String> titleAdapter;
        private final JsonAdapter<Boolean> nsfwAdapter;
        private final JsonAdapter<String> resourcesAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            this.descriptionAdapter = adapter(moshi, String.class);
            this.titleAdapter = adapter(moshi, String.class);
            // This adapter is built for the primitive boolean type, so a JSON null for nsfw makes
            // it throw instead of yielding false.
            this.nsfwAdapter = adapter(moshi, boolean.class);
            this.resourcesAdapter = adapter(moshi, String.class);
        }

        @Override
        public LiveWebSocketUpdate.Settings fromJson(JsonReader reader) throws IOException {
            String description = null;
            String title = null;
            // A key absent from the input leaves its starting value here, so a missing nsfw reads
            // as false and missing strings stay null. A repeated key overwrites the earlier value.
            boolean nsfw = false;
            String resources = null;

            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                case 0:
                    description = descriptionAdapter.fromJson(reader);
                    break;
                case 1:
                    title = titleAdapter.fromJson(reader);
                    break;
                case 2:
                    nsfw = nsfwAdapter.fromJson(reader);
                    break;
                case 3:
                    resources = resourcesAdapter.fromJson(reader);
                    break;
                // selectName returns -1 for a key not in NAMES without consuming it. The name
                // therefore has to be read and its value skipped here; otherwise the next pass of
                // the loop would meet the same name again.
                case -1:
                    reader.nextName();
                    reader.skipValue();
                    break;
                default:
                    break;
                }
            }
            reader.endObject();

            return new AutoValue_LiveWebSocketUpdate_Settings(
                    description,
                    title,
                    nsfw,
                    resources
            );
        }

        @Override
        public void toJson(JsonWriter writer, LiveWebSocketUpdate.Settings value) throws IOException {
            writer.beginObject();
            writer.name("description");
            descriptionAdapter.toJson(writer, value.getDescription());
            writer.name("title");
            titleAdapter.toJson(writer, value.getTitle());
            writer.name("nsfw");
            nsfwAdapter.toJson(writer, value.isNsfw());
            writer.name("resources");
            resourcesAdapter.toJson(writer, value.getResources());
            writer.endObject();
        }

        private JsonAdapter adapter(Moshi moshi, Type type) { return moshi.adapter(type); }
    }

}
