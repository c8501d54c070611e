package net.zenvora.jraw.databind;

import com.squareup.moshi.JsonWriter;

import java.io.IOException;

final class NullWriting {

  private NullWriting() {
  }

  /**
   * Writes a null even when the writer drops null values, so that a required property whose
   * constant stands for null ("likes": null, "distinguished": null) keeps its key and reads back
   * as that constant instead of being missing.
   */
  static void writeNull(JsonWriter writer) throws IOException {
    boolean serializeNulls = writer.getSerializeNulls();
    writer.setSerializeNulls(true);
    writer.nullValue();
    // The caller's setting is restored, so later nulls are dropped or kept as the writer was
    // configured.
    writer.setSerializeNulls(serializeNulls);
  }

}
