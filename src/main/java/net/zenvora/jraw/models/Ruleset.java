/*
 * Splits a rules response into the subreddit's own rules, each decoded as a SubredditRule, and the
 * site-wide rules, which are kept as plain strings from "site_rules".
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

/**
 * A subreddit's rules and the site-wide rules.
 */
public abstract class Ruleset {

    @Json(name = "rules")
    public abstract List<SubredditRule> getSubredditRules();

    @Json(name = "site_rules")
    public abstract List<String> getSiteRules();

    public static JsonAdapter<Ruleset> jsonAdapter(Moshi moshi) {
        return new AutoValue_Ruleset.MoshiJsonAdapter(moshi);
    }

}
