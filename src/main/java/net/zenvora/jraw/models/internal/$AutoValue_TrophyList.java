/*
 * Immutable holder for a required list of trophies, with equality and hash taken from the list
 * alone.
 */
package net.zenvora.jraw.models.internal;

import java.util.List;

import net.zenvora.jraw.databind.Enveloped;
import net.zenvora.jraw.models.Trophy;

abstract class $AutoValue_TrophyList extends TrophyList {

  private final List<Trophy> trophies;

  $AutoValue_TrophyList(
      List<Trophy> trophies) {
    // Rejecting null keeps trophies dereferenceable in equals and hashCode; an empty list is
    // accepted.
    if (trophies == null) {
      throw new NullPointerException("Null trophies");
    }
    this.trophies = trophies;
  }

  /**
   * List of trophies
   */
  @Override
  @Enveloped  public List<Trophy> getTrophies() {
    return trophies;
  }

  @Override
  public String toString() {
    return "TrophyList{"
        + "trophies=" + trophies
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TrophyList) {
      TrophyList that = (TrophyList) o;
      // Any TrophyList matches when its list holds equal trophies in the same order.
      return (this.trophies.equals(that.getTrophies()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.trophies.hashCode();
    return h;
  }

}
