/*
 * Reads a list of Trophy entries through the Moshi adapter from jsonAdapter; getTrophies carries
 * the library's @Enveloped mark for its entries.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

import net.zenvora.jraw.databind.Enveloped;
import net.zenvora.jraw.models.Trophy;

public abstract class TrophyList {

  /**
   * List of trophies
   */
  @Enveloped public abstract List<Trophy> getTrophies();

  public static JsonAdapter<TrophyList> jsonAdapter(Moshi moshi) {
    return new AutoValue_TrophyList.MoshiJsonAdapter(moshi);
  }

}
