/*
 * Models a JSON object that holds the current flair, read by the Moshi adapter that jsonAdapter
 * builds from a given Moshi instance.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import net.zenvora.jraw.models.CurrentFlair;

public abstract class FlairSelector {

  /**
   * The current flair's data
   */
  public abstract CurrentFlair getCurrent();

  public static JsonAdapter<FlairSelector> jsonAdapter(Moshi moshi) {
    return new AutoValue_FlairSelector.MoshiJsonAdapter(moshi);
  }

}
