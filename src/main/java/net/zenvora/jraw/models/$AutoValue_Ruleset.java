/*
 * Holds two required lists, subreddit rules and site rules, which Moshi @Json binds to the keys
 * rules and site_rules. The constructor rejects a null list but accepts an empty one. equals and
 * hashCode delegate to the lists, so element order and each SubredditRule's own equals and
 * hashCode decide the result.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.List;

abstract class $AutoValue_Ruleset extends Ruleset {

    private final List<SubredditRule> subredditRules;

    private final List<String> siteRules;

    /**
     * subredditRules is checked before siteRules, so when both are null the exception reads "Null
     * subredditRules".
     */
    $AutoValue_Ruleset(
            List<SubredditRule> subredditRules,
            List<String> siteRules) {
        if (subredditRules == null) {
            throw new NullPointerException("Null subredditRules");
        }
        this.subredditRules = subredditRules;
        if (siteRules == null) {
            throw new NullPointerException("Null siteRules");
        }
        this.siteRules = siteRules;
    }

    @Json(name = "rules")
    @Override
    public List<SubredditRule> getSubredditRules() {
        return subredditRules;
    }

    @Json(name = "site_rules")
    @Override
    public List<String> getSiteRules() {
        return siteRules;
    }

    @Override
    public String toString() {
        return "Ruleset{"
                + "subredditRules=" + subredditRules + ", "
                + "siteRules=" + siteRules
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Ruleset) {
            Ruleset that = (Ruleset) o;
            // Both lists are non-null by construction, so equals is called directly; same elements
            // in another order compare unequal.
            return (this.subredditRules.equals(that.getSubredditRules()))
                    && (this.siteRules.equals(that.getSiteRules()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= subredditRules.hashCode();
        h$ *= 1000003;
        h$ ^= siteRules.hashCode();
        return h$;
    }

}
