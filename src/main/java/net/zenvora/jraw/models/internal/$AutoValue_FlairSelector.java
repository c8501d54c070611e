/*
 * Immutable value holder for a single required CurrentFlair, with equality and hashing based only
 * on that flair; the constructor rejects null, so every other method can use the field without a
 * check.
 */
package net.zenvora.jraw.models.internal;

import net.zenvora.jraw.models.CurrentFlair;

abstract class $AutoValue_FlairSelector extends FlairSelector {

  private final CurrentFlair current;

  $AutoValue_FlairSelector(
      CurrentFlair current) {
    if (current == null) {
      throw new NullPointerException("Null current");
    }
    this.current = current;
  }

  /**
   * The current flair's data
   */
  @Override
  public CurrentFlair getCurrent() {
    return current;
  }

  @Override
  public String toString() {
    return "FlairSelector{"
        + "current=" + current
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FlairSelector) {
      FlairSelector that = (FlairSelector) o;
      return (this.current.equals(that.getCurrent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seeds with 1 and mixes by multiply-then-XOR, so the result is 1000003 XOR the flair's hash.
    int h = 1;
    h *= 1000003;
    h ^= this.current.hashCode();
    return h;
  }

}
