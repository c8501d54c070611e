/*
 * Converts a SubmissionPreview.ImageSet to and from a JSON object with the keys source,
 * resolutions and id. MoshiJsonAdapter gets one child adapter per field from Moshi when it is
 * built. fromJson reads the keys in any order into locals and then calls the package-private
 * constructor, while toJson writes all three keys in a fixed order. The source value and each list
 * element go through Moshi's adapter for SubmissionPreview.Variation.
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

final class AutoValue_SubmissionPreview_ImageSet extends $AutoValue_SubmissionPreview_ImageSet {

    AutoValue_SubmissionPreview_ImageSet(
            SubmissionPreview.Variation source,
            List<SubmissionPreview.Variation> resolutions,
            String id) {
        super(source, resolutions, id);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<SubmissionPreview.ImageSet> {

        /**
         * Each name's index is the value selectName returns, so this array and the case labels in
         * fromJson must stay in step.
         */
        private static final String[] NAMES = new String[] {"source", "resolutions", "id"};
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        private final JsonAdapter<SubmissionPreview.Variation> sourceAdapter;
        private final JsonAdapter<List<SubmissionPreview.Variation>> resolutionsAdapter;
        private final JsonAdapter<String> idAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            this.sourceAdapter = adapter(moshi, SubmissionPreview.Variation.class);
            // A List<Variation> type makes Moshi supply a list adapter that decodes each element
            // with the Variation adapter.
            this.resolutionsAdapter = adapter(moshi, Types.newParameterizedType(List.class, SubmissionPreview.Variation.class));
            this.idAdapter = adapter(moshi, String.class);
        }

        public SubmissionPreview.ImageSet fromJson(JsonReader reader) throws IOException {
            SubmissionPreview.Variation source = null;
            List<SubmissionPreview.Variation> resolutions = null;
            String id = null;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case -1:
                        // Unknown name, skip it
                        reader.nextName();
                        // selectName leaves an unmatched name unread, so nextName consumes it and
                        // skipValue then drops its whole value, nested content included.
                        reader.skipValue();
                        continue;
                    case 0:
                        source = sourceAdapter.fromJson(reader);
                        continue;
                    case 1:
                        resolutions = resolutionsAdapter.fromJson(reader);
                        continue;
                    case 2:
                        id = idAdapter.fromJson(reader);
                        continue;
                }
            }
            reader.endObject();
            // Absent keys stay null and a repeated key keeps its last value, e.g.
            // {"id":"a","id":"b"} gives id "b".
            return new AutoValue_SubmissionPreview_ImageSet(source, resolutions, id);
        }

        /**
         * Null getter values are not filtered out, so every key is always written.
         */
        public void toJson(JsonWriter writer, SubmissionPreview.ImageSet object) throws IOException {
            writer.beginObject();
            writer.name("source");
            sourceAdapter.toJson(writer, object.getSource());
            writer.name("resolutions");
            resolutionsAdapter.toJson(writer, object.getResolutions());
            writer.name("id");
            idAdapter.toJson(writer, object.getId());
            writer.endObject();
        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }
    }
}
