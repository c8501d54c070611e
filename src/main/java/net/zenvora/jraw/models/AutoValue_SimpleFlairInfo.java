/*
 * Converts SimpleFlairInfo values, a user name with a flair CSS class and flair text, to and from
 * JSON with Moshi. The user key is handled as required: its adapter is not nullSafe and toJson
 * always writes it. The CSS class and text are optional: each reads as null when missing or JSON
 * null, and each is omitted on output when null.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

// @formatter:off
@SuppressWarnings("ALL") final class AutoValue_SimpleFlairInfo extends $AutoValue_SimpleFlairInfo {
  AutoValue_SimpleFlairInfo(
      String user,
      String cssClass,
      String text) {
    super(user, cssClass, text);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<SimpleFlairInfo> {
    /**
     * The two flair fields use the flair_ prefix, so cssClass travels as "flair_css_class" and
     * text as "flair_text". The position in the array is the switch case number.
     */
    private static final String[] NAMES = new String[] {"user", "flair_css_class", "flair_text"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> userAdapter;
    private final JsonAdapter<String> cssClassAdapter;
    private final JsonAdapter<String> textAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Unlike the other two, this delegate is not wrapped with nullSafe, so a JSON null for user
      // is passed to the String adapter itself rather than turned into null beforehand.
      this.userAdapter = adapter(moshi, String.class);
      this.cssClassAdapter = adapter(moshi, String.class).nullSafe();
      this.textAdapter = adapter(moshi, String.class).nullSafe();
    }

    /**
     * A missing user key leaves user null, just as for the optional fields; only the handling of
     * an explicit JSON null differs.
     */
    @Override public SimpleFlairInfo fromJson(JsonReader reader) throws IOException {
      String user = null;
      String cssClass = null;
      String text = null;

      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            user = userAdapter.fromJson(reader);
            break;

          case 1:
            cssClass = cssClassAdapter.fromJson(reader);
            break;

          case 2:
            text = textAdapter.fromJson(reader);
            break;

          // The unrecognized name must be consumed with nextName before skipValue drops its value.
          case -1:
            // Unknown name, skip it
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_SimpleFlairInfo(
          user,
          cssClass,
          text);
    }

    /**
     * Output order is user, then flair_css_class and flair_text, each of the last two only when
     * non-null. For example, a value with user set and both flair fields null writes an object
     * containing only the user key.
     */
    @Override public void toJson(JsonWriter writer, SimpleFlairInfo value) throws IOException {
      writer.beginObject();
      writer.name("user");
      userAdapter.toJson(writer, value.getUser());
      String cssClass = value.getCssClass();
      if (cssClass != null) {
        writer.name("flair_css_class");
        cssClassAdapter.toJson(writer, cssClass);
      }
      String text = value.getText();
      if (text != null) {
        writer.name("flair_text");
        textAdapter.toJson(writer, text);
      }
      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
// @formatter:on
