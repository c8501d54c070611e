package net.zenvora.jraw.databind;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import net.zenvora.jraw.models.VoteDirection;

/**
 * Reads the site's "likes" value: true is UP, false is DOWN and null is NONE. Writes them back the
 * same way, NONE as an explicit null.
 */
final class VoteDirectionAdapter extends JsonAdapter<VoteDirection> {

  @Override
  public VoteDirection fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      reader.nextNull();
      return VoteDirection.NONE;
    }
    // Any non-null value must be a boolean, because nextBoolean throws on other tokens.
    return reader.nextBoolean() ? VoteDirection.UP : VoteDirection.DOWN;
  }

  @Override
  public void toJson(JsonWriter writer, VoteDirection value) throws IOException {
    if (value == VoteDirection.NONE) {
      // A plain nullValue would be dropped by a writer that skips nulls, losing the "likes" key.
      NullWriting.writeNull(writer);
    } else {
      writer.value(value == VoteDirection.UP);
    }
  }

}
