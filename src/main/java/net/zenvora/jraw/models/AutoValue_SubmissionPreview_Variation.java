/*
 * Converts SubmissionPreview.Variation values to and from JSON objects with the keys url, width
 * and height, using one Moshi child adapter per field that is looked up when the adapter is built.
 * fromJson collects the keys in any order into locals and then calls the package-private
 * constructor, while toJson always writes all three keys.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_SubmissionPreview_Variation extends $AutoValue_SubmissionPreview_Variation {

    AutoValue_SubmissionPreview_Variation(
            String url,
            int width,
            int height) {
        super(url, width, height);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<SubmissionPreview.Variation> {

        /**
         * The indices here are the case numbers fromJson switches on, so reordering this array
         * without also changing the cases would send values to the wrong field.
         */
        private static final String[] NAMES = new String[] {"url", "width", "height"};
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        private final JsonAdapter<String> urlAdapter;
        private final JsonAdapter<Integer> widthAdapter;
        private final JsonAdapter<Integer> heightAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            this.urlAdapter = adapter(moshi, String.class);
            // The width and height adapters come from the primitive int type, and their Integer
            // results are unboxed straight into the int locals.
            this.widthAdapter = adapter(moshi, int.class);
            this.heightAdapter = adapter(moshi, int.class);
        }

        public SubmissionPreview.Variation fromJson(JsonReader reader) throws IOException {
            String url = null;
            // Missing width or height keys leave these at 0 rather than null, because the
            // constructor takes primitives; e.g. {"url":"u"} yields width 0 and height 0.
            int width = 0;
            int height = 0;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case -1:
                        // Unknown name, skip it
                        reader.nextName();
                        // selectName leaves an unmatched name unread, so nextName consumes it
                        // before skipValue discards the value.
                        reader.skipValue();
                        continue;
                    case 0:
                        url = urlAdapter.fromJson(reader);
                        continue;
                    case 1:
                        width = widthAdapter.fromJson(reader);
                        continue;
                    case 2:
                        height = heightAdapter.fromJson(reader);
                        continue;
                }
            }
            reader.endObject();
            return new AutoValue_SubmissionPreview_Variation(url, width, height);
        }

        public void toJson(JsonWriter writer, SubmissionPreview.Variation object) throws IOException {
            writer.beginObject();
            writer.name("url");
            urlAdapter.toJson(writer, object.getUrl());
            writer.name("width");
            widthAdapter.toJson(writer, object.getWidth());
            writer.name("height");
            heightAdapter.toJson(writer, object.getHeight());
            writer.endObject();
        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }
    }
}
