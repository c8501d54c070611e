/*
 * Holds a subreddit's name and subscriber count from a name search. Moshi fills the fields by
 * reflection, and equality and hashing depend on both values.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Objects;

/**
 * A subreddit found by a subreddit name search. Read by Moshi's own class adapter.
 */
public final class SubredditSearchResult {

    private String name;
    /**
     * A primitive int, so a result without "subscriber_count" keeps the default 0.
     */
    @Json(name = "subscriber_count") private int subscriberCount;

    @Override
    public String toString() {
        return "SubredditSearchResult{name=" + name + ", subscriberCount=" + subscriberCount + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SubredditSearchResult)) {
            return false;
        }
        SubredditSearchResult that = (SubredditSearchResult) o;
        // The count is compared with == as a primitive and the name with Objects.equals, which
        // allows a null name.
        return Objects.equals(name, that.name) && subscriberCount == that.subscriberCount;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the count and combines it with the name, the same fields equals
        // compares.
        return Objects.hash(name, subscriberCount);
    }

}
