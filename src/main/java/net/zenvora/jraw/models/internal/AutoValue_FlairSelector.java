/*
 * Concrete flair selector plus a Moshi adapter that reads and writes it as a JSON object with one
 * key, current. Reading walks the object's keys, hands the current value to the CurrentFlair
 * adapter taken from the shared Moshi instance and skips any other key. The collected value then
 * goes to the constructor, which throws if current never appeared.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

import net.zenvora.jraw.models.CurrentFlair;

final class AutoValue_FlairSelector extends $AutoValue_FlairSelector {

  AutoValue_FlairSelector(CurrentFlair current) {
    super(current);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<FlairSelector> {

    private final JsonAdapter<CurrentFlair> currentAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // The adapter is not null-safe, so a JSON null for current fails the parse.
      this.currentAdapter = adapter(moshi, CurrentFlair.class);
    }

    private static final String[] NAMES = new String[] {
      "current",
    };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    @Override
    public FlairSelector fromJson(JsonReader reader) throws IOException {
      reader.beginObject();

      CurrentFlair current = null;

      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          // An unknown key still has to be consumed, name first and then value, or the reader
          // would be left in the middle of that member.
          case -1:
            reader.nextName();
            reader.skipValue();
            break;

          case 0:
            current = currentAdapter.fromJson(reader);
            break;

          default:
            break;
        }
      }
      reader.endObject();

      return new AutoValue_FlairSelector(
          current);
    }

    @Override
    public void toJson(JsonWriter writer, FlairSelector object) throws IOException {
      writer.beginObject();

      // Writing always emits the key, since a FlairSelector cannot hold a null flair.
      writer.name("current");
      currentAdapter.toJson(writer, object.getCurrent());

      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

  }

}
