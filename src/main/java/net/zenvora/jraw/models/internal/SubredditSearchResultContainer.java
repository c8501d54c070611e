/*
 * Holds the list of SubredditSearchResult entries from a subreddit search response; jsonAdapter
 * returns the Moshi adapter that reads it.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

import net.zenvora.jraw.models.SubredditSearchResult;

public abstract class SubredditSearchResultContainer {

  public abstract List<SubredditSearchResult> getSubreddits();

  public static JsonAdapter<SubredditSearchResultContainer> jsonAdapter(Moshi moshi) {
    return new AutoValue_SubredditSearchResultContainer.MoshiJsonAdapter(moshi);
  }

}
