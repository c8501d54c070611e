package net.zenvora.jraw.databind;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * Reads and writes a {@link UnixTime} Date as seconds since the epoch. The site sends the seconds
 * as a double (1.5E9 or 1518393200.0), and "edited": false for an item never edited, which reads as
 * null.
 */
final class UnixTimeAdapter extends JsonAdapter<Date> {

  @Override
  public Date fromJson(JsonReader reader) throws IOException {
    // Any boolean, true as well as false, reads as null.
    if (reader.peek() == JsonReader.Token.BOOLEAN) {
      reader.nextBoolean();
      return null;
    }
    // For example, 1518393200.5 seconds times 1000 is 1518393200500 ms, and rounding absorbs
    // double error in the fraction.
    return new Date(Math.round(reader.nextDouble() * 1000));
  }

  @Override
  public void toJson(JsonWriter writer, Date value) throws IOException {
    long millis = value.getTime();
    // Whole seconds are written as an integer, so 1518393200000 ms becomes 1518393200, and
    // 1518393200500 becomes 1518393200.5.
    if (millis % 1000 == 0) {
      writer.value(millis / 1000);
    } else {
      writer.value(millis / 1000.0);
    }
  }

}
