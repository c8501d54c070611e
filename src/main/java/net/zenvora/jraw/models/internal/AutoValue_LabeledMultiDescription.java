/*
 * Concrete description holder plus a Moshi adapter that maps it to a JSON object with the single
 * key body_md. Reading collects that key's string and ignores the rest; writing always emits the
 * key, since the body is never null.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_LabeledMultiDescription extends $AutoValue_LabeledMultiDescription {

  AutoValue_LabeledMultiDescription(String body) {
    super(body);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<LabeledMultiDescription> {

    private final JsonAdapter<String> bodyAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.bodyAdapter = adapter(moshi, String.class);
    }

    private static final String[] NAMES = new String[] {
      "body_md",
    };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    @Override
    public LabeledMultiDescription fromJson(JsonReader reader) throws IOException {
      reader.beginObject();

      // If body_md is absent, this stays null and the constructor throws NullPointerException with
      // the message "Null body".
      String body = null;

      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          // Example: for {"body_md":"x","extra":1}, "extra" selects -1 and its value is skipped,
          // giving a description with body "x".
          case -1:
            reader.nextName();
            reader.skipValue();
            break;

          case 0:
            body = bodyAdapter.fromJson(reader);
            break;

          default:
            break;
        }
      }
      reader.endObject();

      return new AutoValue_LabeledMultiDescription(
          body);
    }

    @Override
    public void toJson(JsonWriter writer, LabeledMultiDescription object) throws IOException {
      writer.beginObject();

      // The key matches the one in NAMES, so a written object reads back unchanged.
      writer.name("body_md");
      bodyAdapter.toJson(writer, object.getBody());

      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

  }

}
