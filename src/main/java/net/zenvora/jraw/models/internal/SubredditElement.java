package net.zenvora.jraw.models.internal;

import java.util.Objects;

/**
 * One entry of a multireddit's "subreddits" array, {"name": "pics"}; read by Moshi's own class
 * adapter.
 */
public final class SubredditElement {

  /**
   * Left null when an entry has no "name"; equals and hashCode then treat all such entries as
   * equal.
   */
  private String name;

  @Override
  public String toString() {
    return "SubredditElement{name=" + name + "}";
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SubredditElement && Objects.equals(name, ((SubredditElement) o).name);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(name);
  }

}
