/*
 * Models a subreddit's about data. Values the site may leave out use boxed types marked @Nullable,
 * so a missing Boolean reads as null rather than false, and callers must check before unboxing.
 * The two Integer getters whose names end in "Nullable" also say so in their names. Two nested
 * enums map the site's string values to constants through @Json.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;

import net.zenvora.jraw.databind.UnixTime;

import org.jetbrains.annotations.Nullable;

/**
 * A subreddit's "about" data. Values that the site leaves out for some subreddits or
 * users are nullable.
 */
public abstract class Subreddit {

    /**
     * The bare ID; getFullName below reads the prefixed form from "name".
     */
    public abstract String getId();

    @Json(name = "accounts_active")
    @Nullable
    public abstract Integer getAccountsActive();

    /**
     * A primitive boolean, unlike the other flags, so it is never null.
     */
    @Json(name = "accounts_active_fuzzed")
    public abstract boolean isAccountsActiveFuzzed();

    @Json(name = "banner_img")
    @Nullable
    public abstract String getBannerImage();

    /**
     * Boxed so a missing value is null rather than 0; unboxing it without a check throws
     * NullPointerException.
     */
    @Json(name = "comment_score_hide_mins")
    @Nullable
    public abstract Integer getCommentScoreHideMinsNullable();

    @Json(name = "created_utc")
    @UnixTime
    public abstract Date getCreated();

    @Json(name = "hide_ads")
    @Nullable
    public abstract Boolean getHideAds();

    /**
     * "name" holds the fullname; the readable name comes from "display_name" in getName.
     */
    @Json(name = "name")
    public abstract String getFullName();

    @Json(name = "key_color")
    @Nullable
    public abstract String getKeyColor();

    @Json(name = "display_name")
    public abstract String getName();

    @Json(name = "over18")
    @Nullable
    public abstract Boolean getNsfw();

    @Json(name = "public_description")
    public abstract String getPublicDescription();

    @Json(name = "quarantine")
    @Nullable
    public abstract Boolean getQuarantined();

    /**
     * The sidebar text comes from the "description" key, while the short text comes from
     * "public_description" above.
     */
    @Json(name = "description")
    @Nullable
    public abstract String getSidebar();

    @Json(name = "spoilers_enabled")
    @Nullable
    public abstract Boolean getSpoilersEnabled();

    /**
     * Decoded through the SubmissionType enum below, so the string "any", "link" or "self" becomes
     * a constant.
     */
    @Json(name = "submission_type")
    @Nullable
    public abstract Subreddit.SubmissionType getSubmissionType();

    @Json(name = "submit_link_label")
    @Nullable
    public abstract String getSubmitLinkLabel();

    @Json(name = "submit_text_label")
    @Nullable
    public abstract String getSubmitTextLabel();

    /**
     * Nullable like getCommentScoreHideMinsNullable, so check it before using it as a count.
     */
    @Json(name = "subscribers")
    @Nullable
    public abstract Integer getSubscribersNullable();

    @Json(name = "suggested_comment_sort")
    @Nullable
    public abstract CommentSort getSuggestedCommentSort();

    public abstract String getTitle();

    public abstract String getUrl();

    @Json(name = "user_is_muted")
    @Nullable
    public abstract Boolean getUserIsMuted();

    @Json(name = "user_is_banned")
    @Nullable
    public abstract Boolean getUserIsBanned();

    @Json(name = "user_is_contributor")
    @Nullable
    public abstract Boolean getUserIsContributor();

    @Json(name = "user_is_moderator")
    @Nullable
    public abstract Boolean getUserIsModerator();

    @Json(name = "user_is_subscriber")
    @Nullable
    public abstract Boolean getUserIsSubscriber();

    @Json(name = "user_flair_text")
    @Nullable
    public abstract String getUserFlairText();

    /**
     * Reads "user_flair_enabled_in_sr", a different key from "user_sr_flair_enabled", which
     * getUserFlairEnabled reads.
     */
    @Json(name = "user_flair_enabled_in_sr")
    @Nullable
    public abstract Boolean getUserFlairGenerallyEnabled();

    @Json(name = "user_sr_flair_enabled")
    @Nullable
    public abstract Boolean getUserFlairEnabled();

    /**
     * Returns this type's adapter; the nested enums and the UnixTime Date are resolved through the
     * Moshi given.
     */
    public static JsonAdapter<Subreddit> jsonAdapter(Moshi moshi) {
        return new AutoValue_Subreddit.MoshiJsonAdapter(moshi);
    }

    /**
     * Who may see and post in a subreddit, as its "subreddit_type".
     */
    public enum Access {
        @Json(name = "public") PUBLIC,
        @Json(name = "private") PRIVATE,
        @Json(name = "restricted") RESTRICTED,
        @Json(name = "gold_restricted") GOLD_RESTRICTED,
        @Json(name = "gold_only") GOLD_ONLY,
        @Json(name = "archived") ARCHIVED,
        @Json(name = "employees_only") EMPLOYEES_ONLY,
        @Json(name = "user") USER
    }

    /**
     * The kinds of submission a subreddit accepts, as its "submission_type".
     */
    public enum SubmissionType {
        /**
         * E.g. "self" in "submission_type" decodes to SELF.
         */
        @Json(name = "any") ANY,
        @Json(name = "link") LINK,
        @Json(name = "self") SELF
    }

}
