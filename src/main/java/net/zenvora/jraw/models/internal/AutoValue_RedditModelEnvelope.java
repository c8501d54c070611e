/*
 * Reads and writes the site's {"kind": ..., "data": ...} wrapper for any data type T. The
 * constructor gets T's adapter from Moshi once. fromJson reads the two keys in either order and
 * skips any others, and toJson always writes both keys, kind first.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_RedditModelEnvelope<T> extends $AutoValue_RedditModelEnvelope<T> {

  AutoValue_RedditModelEnvelope(String kind, T data) {
    super(kind, data);
  }

  /**
   * One adapter per data type; typeArgs supplies T as the factory resolved it.
   */
  public static final class MoshiJsonAdapter<T> extends JsonAdapter<RedditModelEnvelope<T>> {

    private final JsonAdapter<String> kindAdapter;
    private final JsonAdapter<T> dataAdapter;

    public MoshiJsonAdapter(Moshi moshi, Type[] typeArgs) {
      this.kindAdapter = adapter(moshi, String.class);
      // typeArgs[0] is T, so an empty array would throw ArrayIndexOutOfBoundsException here.
      this.dataAdapter = adapter(moshi, typeArgs[0]);
    }

    private static final String[] NAMES = new String[] {
      "kind",
      "data",
    };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    @Override
    public RedditModelEnvelope<T> fromJson(JsonReader reader) throws IOException {
      reader.beginObject();

      String kind = null;
      // Stays null when the object has no "data" key; that null goes to the constructor as it is.
      T data = null;

      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          // Unknown names are consumed along with their values, so the wrapper tolerates extra
          // keys.
          case -1:
            reader.nextName();
            reader.skipValue();
            break;

          case 0:
            kind = kindAdapter.fromJson(reader);
            break;

          case 1:
            // E.g. for {"kind":"t1","data":{...}}, kind becomes "t1" and data is the inner object
            // decoded by T's adapter.
            data = dataAdapter.fromJson(reader);
            break;

          default:
            break;
        }
      }
      reader.endObject();

      return new AutoValue_RedditModelEnvelope<T>(
          kind, data);
    }

    @Override
    public void toJson(JsonWriter writer, RedditModelEnvelope<T> object) throws IOException {
      writer.beginObject();

      writer.name("kind");
      kindAdapter.toJson(writer, object.getKind());

      writer.name("data");
      // The payload goes out through the same T adapter that fromJson used, so the output has the
      // same shape as the input.
      dataAdapter.toJson(writer, object.getData());

      writer.endObject();
    }

    /**
     * Returns a raw adapter so it fits both the String field and the T field.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

  }

}
