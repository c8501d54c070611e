/*
 * Models a JSON object whose "body_md" field carries a description in markdown, exposed as getBody
 * and read by the Moshi adapter from jsonAdapter.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class LabeledMultiDescription {

  /**
   * The description, with the original markdown
   */
  @Json(name = "body_md") public abstract String getBody();

  public static JsonAdapter<LabeledMultiDescription> jsonAdapter(Moshi moshi) {
    return new AutoValue_LabeledMultiDescription.MoshiJsonAdapter(moshi);
  }

}
