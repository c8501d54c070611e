/*
 * Immutable wrapper around a required list of subreddit search results, equal to any other
 * container whose list is equal.
 */
package net.zenvora.jraw.models.internal;

import java.util.List;

import net.zenvora.jraw.models.SubredditSearchResult;

abstract class $AutoValue_SubredditSearchResultContainer extends SubredditSearchResultContainer {

  private final List<SubredditSearchResult> subreddits;

  $AutoValue_SubredditSearchResultContainer(
      List<SubredditSearchResult> subreddits) {
    if (subreddits == null) {
      throw new NullPointerException("Null subreddits");
    }
    // The list is stored as passed, so later changes made through the caller's reference show
    // through getSubreddits and alter the hash.
    this.subreddits = subreddits;
  }

  @Override
  public List<SubredditSearchResult> getSubreddits() {
    return subreddits;
  }

  @Override
  public String toString() {
    return "SubredditSearchResultContainer{"
        + "subreddits=" + subreddits
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubredditSearchResultContainer) {
      SubredditSearchResultContainer that = (SubredditSearchResultContainer) o;
      return (this.subreddits.equals(that.getSubreddits()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // An empty list hashes to 1, giving 1000003 XOR 1 = 1000002.
    h ^= this.subreddits.hashCode();
    return h;
  }

}
