/*
 * Holds four flair values in an immutable type and converts it to and from a JSON object with
 * Moshi. Three of the keys are optional: they are read with null-safe adapters and left out on
 * write when null, while flair_position is always written.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_CurrentFlair extends $AutoValue_CurrentFlair {
    AutoValue_CurrentFlair(
            String cssClass,
            String id,
            String text,
            String position) {
        super(
                cssClass,
                id,
                text,
                position);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<CurrentFlair> {
        private static final String[] NAMES = new String[] {"flair_css_class", "flair_template_id", "flair_text", "flair_position"};
        /**
         * Maps each key to its index in NAMES, which is the case number fromJson switches on.
         */
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
        private final JsonAdapter<String> cssClassAdapter;
        private final JsonAdapter<String> idAdapter;
        private final JsonAdapter<String> textAdapter;
        private final JsonAdapter<String> positionAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            this.cssClassAdapter = adapter(moshi, String.class).nullSafe();
            this.idAdapter = adapter(moshi, String.class).nullSafe();
            this.textAdapter = adapter(moshi, String.class).nullSafe();
            // Left without nullSafe; toJson writes this key unconditionally, unlike the other
            // three.
            this.positionAdapter = adapter(moshi, String.class);
        }

        /**
         * Expects the reader at an object's start; absent keys stay null and a repeated key keeps
         * its last value.
         */
        public CurrentFlair fromJson(JsonReader reader) throws IOException {
            String cssClass = null;
            String id = null;
            String text = null;
            String position = null;
            reader.beginObject();

            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case -1:
                        // selectName does not consume an unmatched key, so it is read here before
                        // its value, nested or not, is skipped.
                        reader.nextName();
                        reader.skipValue();
                        break;
                    case 0:
                        cssClass = this.cssClassAdapter.fromJson(reader);
                        break;
                    case 1:
                        id = this.idAdapter.fromJson(reader);
                        break;
                    case 2:
                        text = this.textAdapter.fromJson(reader);
                        break;
                    case 3:
                        position = this.positionAdapter.fromJson(reader);
                }
            }

            reader.endObject();
            return new AutoValue_CurrentFlair(cssClass, id, text, position);
        }

        public void toJson(JsonWriter writer, CurrentFlair value) throws IOException {
            writer.beginObject();
            // Each optional key is emitted only for a non-null value, so a null cssClass, id or
            // text leaves its key out instead of writing null.
            String cssClass = value.getCssClass();
            if(cssClass != null) {
                writer.name("flair_css_class");
                this.cssClassAdapter.toJson(writer, cssClass);
            }

            String id = value.getId();
            if(id != null) {
                writer.name("flair_template_id");
                this.idAdapter.toJson(writer, id);
            }

            String text = value.getText();
            if(text != null) {
                writer.name("flair_text");
                this.textAdapter.toJson(writer, text);
            }

            // Written last and unconditionally, keeping the output's key order the same as NAMES.
            writer.name("flair_position");
            this.positionAdapter.toJson(writer, value.getPosition());
            writer.endObject();
        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }
    }
}
