/*
 * Concrete paged listing plus a Moshi adapter for objects of the form {"after": ..., "children":
 * [...]}, generic over the element type. The adapter is built with the element type as its first
 * type argument and asks Moshi for a List adapter of that type, so one class serves listings of
 * any model. Reading fills the two values in any key order and skips other keys; writing emits
 * both keys.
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

final class AutoValue_NonEnvelopedListing<T> extends $AutoValue_NonEnvelopedListing<T> {

  AutoValue_NonEnvelopedListing(String nextName, List<T> children) {
    super(nextName, children);
  }

  public static final class MoshiJsonAdapter<T> extends JsonAdapter<NonEnvelopedListing<T>> {

    private final JsonAdapter<String> nextNameAdapter;
    private final JsonAdapter<List<T>> childrenAdapter;

    /**
     * typeArgs must hold at least one entry; only index 0 is used, as the list's element type.
     */
    public MoshiJsonAdapter(Moshi moshi, Type[] typeArgs) {
      this.nextNameAdapter = adapter(moshi, String.class);
      this.childrenAdapter = adapter(moshi, Types.newParameterizedType(List.class, typeArgs[0]));
    }

    private static final String[] NAMES = new String[] {
      "after",
      "children",
    };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    @Override
    public NonEnvelopedListing<T> fromJson(JsonReader reader) throws IOException {
      reader.beginObject();

      String nextName = null;
      List<T> children = null;

      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case -1:
            reader.nextName();
            reader.skipValue();
            break;

          case 0:
            nextName = nextNameAdapter.fromJson(reader);
            break;

          // Example: for {"after":"abc","children":[]}, nextName becomes "abc" and children
          // becomes an empty list, which the constructor accepts.
          case 1:
            children = childrenAdapter.fromJson(reader);
            break;

          default:
            break;
        }
      }
      reader.endObject();

      // "children" must be present and non-null, otherwise the constructor throws; a missing or
      // null "after" marks the last page.
      return new AutoValue_NonEnvelopedListing<T>(
          nextName, children);
    }

    @Override
    public void toJson(JsonWriter writer, NonEnvelopedListing<T> object) throws IOException {
      writer.beginObject();

      // The key is written even when the next name is null; how that null is rendered is left to
      // the String adapter.
      writer.name("after");
      nextNameAdapter.toJson(writer, object.getNextName());

      writer.name("children");
      childrenAdapter.toJson(writer, object.getChildren());

      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

  }

}
