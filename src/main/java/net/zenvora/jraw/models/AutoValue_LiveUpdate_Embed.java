/*
 * Converts LiveUpdate.Embed values, a URL with optional width and height, to and from JSON objects
 * with Moshi. fromJson collects the three known keys, skips any others, and passes the values to
 * the superclass constructor through this class.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_LiveUpdate_Embed extends $AutoValue_LiveUpdate_Embed {
    AutoValue_LiveUpdate_Embed(
            String url,
            Integer width,
            Integer height) {
        super(url, width, height);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<LiveUpdate.Embed> {
        /**
         * Positions 0 to 2 must match the case labels in fromJson.
         */
        private static final String[] NAMES = new String[] {"url", "width", "height"};
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        private final JsonAdapter<String> urlAdapter;
        private final JsonAdapter<Integer> widthAdapter;
        private final JsonAdapter<Integer> heightAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            urlAdapter = adapter(moshi, String.class);
            // nullSafe lets a JSON null for width or height read as a Java null instead of
            // failing.
            widthAdapter = adapter(moshi, Integer.class).nullSafe();
            heightAdapter = adapter(moshi, Integer.class).nullSafe();
        }

        @Override
        public LiveUpdate.Embed fromJson(JsonReader reader) throws IOException {
            reader.beginObject();
            // Keys that never appear leave their field null, so an object with only url yields
            // null width and height.
            String url = null;
            Integer width = null;
            Integer height = null;
            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case 0: url = urlAdapter.fromJson(reader); break;
                    case 1: width = widthAdapter.fromJson(reader); break;
                    case 2: height = heightAdapter.fromJson(reader); break;
                    // Unmatched keys are consumed together with their full value.
                    case -1: reader.nextName(); reader.skipValue();
                }
            }
            reader.endObject();
            return new AutoValue_LiveUpdate_Embed(url, width, height);
        }

        @Override
        public void toJson(JsonWriter writer, LiveUpdate.Embed value) throws IOException {
            writer.beginObject();
            writer.name("url"); urlAdapter.toJson(writer, value.getUrl());
            // A null width or height is left out of the output instead of being written as JSON
            // null; url is written regardless.
            Integer width = value.getWidth();
            if (width != null) {
                writer.name("width"); widthAdapter.toJson(writer, width);
            }
            Integer height = value.getHeight();
            if (height != null) {
                writer.name("height"); heightAdapter.toJson(writer, height);
            }
            writer.endObject();
        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

    }
}
