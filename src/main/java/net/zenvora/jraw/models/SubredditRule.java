/*
 * Holds one subreddit rule in three private fields that Moshi fills by reflection. toString,
 * equals and hashCode all work on the values of those three fields.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Objects;

/**
 * One rule of a subreddit. Read by Moshi's own class adapter.
 */
public final class SubredditRule {

    private String kind;
    /**
     * The JSON key "short_name" fills shortName; the other fields take keys that match their
     * names.
     */
    @Json(name = "short_name") private String shortName;
    private String description;

    @Override
    public String toString() {
        return "SubredditRule{kind=" + kind + ", shortName=" + shortName + ", description=" + description + "}";
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also returns false for null, and the class is final, so no subclass can make
        // equals asymmetric.
        if (!(o instanceof SubredditRule)) {
            return false;
        }
        SubredditRule that = (SubredditRule) o;
        // Objects.equals allows null fields, e.g. two rules that both lack "description" still
        // compare equal.
        return Objects.equals(kind, that.kind) && Objects.equals(shortName, that.shortName)
                && Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal rules have equal hashes.
        return Objects.hash(kind, shortName, description);
    }

}
