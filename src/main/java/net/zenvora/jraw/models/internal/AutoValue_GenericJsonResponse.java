/*
 * Concrete generic response plus a Moshi adapter for the JSON shape {"json": ...}, where the inner
 * object may be absent. Reading keeps only the json key and skips the others. Writing omits the
 * key when there is no inner object, so a response written with null reads back with null.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_GenericJsonResponse extends $AutoValue_GenericJsonResponse {

  AutoValue_GenericJsonResponse(GenericJsonResponse.Inner json) {
    super(json);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<GenericJsonResponse> {

    private final JsonAdapter<GenericJsonResponse.Inner> jsonAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // nullSafe lets an explicit JSON null read as a null inner object, which matches the field's
      // nullable contract.
      this.jsonAdapter = adapter(moshi, GenericJsonResponse.Inner.class).nullSafe();
    }

    private static final String[] NAMES = new String[] {
      "json",
    };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    @Override
    public GenericJsonResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();

      // Stays null when the key is missing, which the constructor accepts.
      GenericJsonResponse.Inner json = null;

      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case -1:
            reader.nextName();
            reader.skipValue();
            break;

          case 0:
            json = jsonAdapter.fromJson(reader);
            break;

          default:
            break;
        }
      }
      reader.endObject();

      return new AutoValue_GenericJsonResponse(
          json);
    }

    @Override
    public void toJson(JsonWriter writer, GenericJsonResponse object) throws IOException {
      writer.beginObject();

      // Skipping the key rather than writing null gives {} for a response with no inner object.
      if (object.getJson() != null) {
        writer.name("json");
        jsonAdapter.toJson(writer, object.getJson());
      }

      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

  }

}
