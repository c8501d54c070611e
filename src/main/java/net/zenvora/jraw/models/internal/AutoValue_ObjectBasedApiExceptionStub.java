/*
 * Converts an API error object to and from ObjectBasedApiExceptionStub, in which each of the five
 * properties is optional. fromJson starts every property at null, fills the ones whose keys
 * appear, skips any other key and then builds the stub. toJson writes back only the non-null
 * properties, so a round trip keeps the same set of keys. Two keys are renamed along the way:
 * "reason" holds the code and "error" holds the HTTP status code.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

final class AutoValue_ObjectBasedApiExceptionStub extends $AutoValue_ObjectBasedApiExceptionStub {

  /**
   * Takes the properties in NAMES order, and any of them may be null.
   */
  AutoValue_ObjectBasedApiExceptionStub(List<String> relevantFields, String explanation, String message, String code, Integer httpStatusCode) {
    super(relevantFields, explanation, message, code, httpStatusCode);
  }

  /**
   * Every property is optional, so every adapter is null-safe and a null property is left out on
   * output.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<ObjectBasedApiExceptionStub> {

    private final JsonAdapter<List<String>> relevantFieldsAdapter;
    private final JsonAdapter<String> explanationAdapter;
    private final JsonAdapter<String> messageAdapter;
    private final JsonAdapter<String> codeAdapter;
    private final JsonAdapter<Integer> httpStatusCodeAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Types.newParameterizedType builds List<String>, so Moshi picks a list adapter for string
      // elements; a bare List.class would lose the element type.
      this.relevantFieldsAdapter = adapter(moshi, Types.newParameterizedType(List.class, String.class)).nullSafe();
      this.explanationAdapter = adapter(moshi, String.class).nullSafe();
      this.messageAdapter = adapter(moshi, String.class).nullSafe();
      this.codeAdapter = adapter(moshi, String.class).nullSafe();
      this.httpStatusCodeAdapter = adapter(moshi, Integer.class).nullSafe();
    }

    /**
     * Indexes 0 to 4 must line up with the cases in fromJson: "reason" fills code and "error"
     * fills httpStatusCode.
     */
    private static final String[] NAMES = new String[] {
      "fields",
      "explanation",
      "message",
      "reason",
      "error",
    };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    @Override
    public ObjectBasedApiExceptionStub fromJson(JsonReader reader) throws IOException {
      reader.beginObject();

      List<String> relevantFields = null;
      String explanation = null;
      String message = null;
      String code = null;
      Integer httpStatusCode = null;

      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          // An unknown name is not consumed by selectName, so it is read and its value skipped
          // before the loop goes on.
          case -1:
            reader.nextName();
            reader.skipValue();
            break;

          case 0:
            relevantFields = relevantFieldsAdapter.fromJson(reader);
            break;

          case 1:
            explanation = explanationAdapter.fromJson(reader);
            break;

          case 2:
            message = messageAdapter.fromJson(reader);
            break;

          case 3:
            code = codeAdapter.fromJson(reader);
            break;

          // E.g. "error": 403 sets httpStatusCode to 403 through the Integer adapter.
          case 4:
            httpStatusCode = httpStatusCodeAdapter.fromJson(reader);
            break;

          default:
            break;
        }
      }
      reader.endObject();

      // A body such as {"message":"Forbidden","error":403} gives a stub with only message and
      // httpStatusCode set and the other three left null.
      return new AutoValue_ObjectBasedApiExceptionStub(
          relevantFields, explanation, message, code, httpStatusCode);
    }

    @Override
    public void toJson(JsonWriter writer, ObjectBasedApiExceptionStub object) throws IOException {
      writer.beginObject();

      // Skipped when null, so the output leaves the key out instead of writing "fields": null.
      if (object.getRelevantFields() != null) {
        writer.name("fields");
        relevantFieldsAdapter.toJson(writer, object.getRelevantFields());
      }

      if (object.getExplanation() != null) {
        writer.name("explanation");
        explanationAdapter.toJson(writer, object.getExplanation());
      }

      if (object.getMessage() != null) {
        writer.name("message");
        messageAdapter.toJson(writer, object.getMessage());
      }

      // The code goes out under "reason", the same key fromJson reads it from.
      if (object.getCode() != null) {
        writer.name("reason");
        codeAdapter.toJson(writer, object.getCode());
      }

      // The status code goes out under "error", mirroring case 4 in fromJson.
      if (object.getHttpStatusCode() != null) {
        writer.name("error");
        httpStatusCodeAdapter.toJson(writer, object.getHttpStatusCode());
      }

      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

  }

}
