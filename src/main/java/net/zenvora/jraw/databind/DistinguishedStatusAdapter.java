package net.zenvora.jraw.databind;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.util.Locale;

import net.zenvora.jraw.models.DistinguishedStatus;

/**
 * Reads "distinguished": null as NORMAL and any other value by its lowercase constant name, e.g.
 * "moderator". Writes NORMAL back as an explicit null.
 */
final class DistinguishedStatusAdapter extends JsonAdapter<DistinguishedStatus> {

  @Override
  public DistinguishedStatus fromJson(JsonReader reader) throws IOException {
    // The null token has to be consumed, or the reader stays on it and the next read fails.
    if (reader.peek() == JsonReader.Token.NULL) {
      reader.nextNull();
      return DistinguishedStatus.NORMAL;
    }
    // valueOf throws IllegalArgumentException for a name with no matching constant. Locale.ROOT
    // keeps the case mapping the same on every device locale.
    return DistinguishedStatus.valueOf(reader.nextString().toUpperCase(Locale.ROOT));
  }

  @Override
  public void toJson(JsonWriter writer, DistinguishedStatus value) throws IOException {
    if (value == DistinguishedStatus.NORMAL) {
      // NORMAL is what null reads back as, so writing it as null round-trips.
      NullWriting.writeNull(writer);
    } else {
      writer.value(value.name().toLowerCase(Locale.ROOT));
    }
  }

}
