/*
 * Converts a SubmissionPreview to and from a two-key JSON object with Moshi. fromJson gathers
 * "images" and "enabled" in any order, skipping other keys, and toJson writes both keys every
 * time.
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

final class AutoValue_SubmissionPreview extends $AutoValue_SubmissionPreview {
  AutoValue_SubmissionPreview(
      List<SubmissionPreview.ImageSet> images,
      boolean enabled) {
    super(images, enabled);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<SubmissionPreview> {
    private static final String[] NAMES = new String[] {"images", "enabled"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<List<SubmissionPreview.ImageSet>> imagesAdapter;

    private final JsonAdapter<Boolean> enabledAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // The parameterized List type lets Moshi build a list adapter that delegates each element to
      // the ImageSet adapter.
      this.imagesAdapter = adapter(moshi, Types.newParameterizedType(List.class, SubmissionPreview.ImageSet.class));
      this.enabledAdapter = adapter(moshi, boolean.class);
    }

    @Override
    public SubmissionPreview fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      List<SubmissionPreview.ImageSet> images = null;
      // A missing "images" key leaves the list null, and a missing "enabled" key leaves it false.
      boolean enabled = false;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0: {
            images = imagesAdapter.fromJson(reader);
            break;
          }
          case 1: {
            enabled = enabledAdapter.fromJson(reader);
            break;
          }
          default: {
            reader.nextName();
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_SubmissionPreview(
          images,
          enabled);
    }

    @Override
    public void toJson(JsonWriter writer, SubmissionPreview value) throws IOException {
      writer.beginObject();
      writer.name("images");
      // Written even when getImages() returns null, whatever the list adapter emits for null.
      imagesAdapter.toJson(writer, value.getImages());
      writer.name("enabled");
      enabledAdapter.toJson(writer, value.isEnabled());
      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
