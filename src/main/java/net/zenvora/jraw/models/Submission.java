/*
 * Maps a submission's JSON onto getters and picks each type by how the value can arrive.
 * Primitives hold plain flags and numbers, boxed or @Nullable types hold values that may be null,
 * and enums or nested models (DistinguishedStatus, CommentSort, VoteDirection, EmbeddedMedia,
 * SubmissionPreview) hold structured values. Moshi builds instances through jsonAdapter, which
 * takes the nested types' adapters from the Moshi passed in.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;

import net.zenvora.jraw.databind.UnixTime;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A link or self post. Nullable getters are the ones the site may send as null or leave out.
 */
public abstract class Submission {

    public abstract int getScore();

    @Nullable
    public abstract String getBody();

    public abstract boolean isSaved();

    public abstract boolean isStickied();

    @Json(name = "author")
    public abstract String getAuthor();

    @Json(name = "author_flair_text")
    @Nullable
    public abstract String getAuthorFlairText();

    @Json(name = "archived")
    public abstract boolean isArchived();

    @Json(name = "can_gild")
    public abstract boolean isGildable();

    @Json(name = "created_utc")
    @UnixTime
    @NotNull
    public abstract Date getCreated();

    @Json(name = "contest_mode")
    public abstract boolean isContestMode();

    @Json(name = "distinguished")
    @NotNull
    public abstract DistinguishedStatus getDistinguished();

    public abstract String getDomain();

    @UnixTime
    @Nullable
    public abstract Date getEdited();

    @Json(name = "secure_media")
    @Nullable
    public abstract EmbeddedMedia getEmbeddedMedia();

    /**
     * The "name" key holds the fullname, which is the kind prefix followed by the value getId
     * returns.
     */
    @Json(name = "name")
    @NotNull
    public abstract String getFullName();

    /**
     * Stored as a short, so the count is limited to the short range, at most 32767.
     */
    @Json(name = "gilded")
    public abstract short getGilded();

    public abstract boolean isHidden();

    @Json(name = "hide_score")
    public abstract boolean isScoreHidden();

    @NotNull
    public abstract String getId();

    @Json(name = "is_self")
    public abstract boolean isSelfPost();

    @Json(name = "link_flair_text")
    @Nullable
    public abstract String getLinkFlairText();

    @Json(name = "link_flair_css_class")
    @Nullable
    public abstract String getLinkFlairCssClass();

    public abstract boolean isLocked();

    @Json(name = "over_18")
    public abstract boolean isNsfw();

    public abstract String getPermalink();

    @Json(name = "post_hint")
    @Nullable
    public abstract String getPostHint();

    @Nullable
    public abstract SubmissionPreview getPreview();

    public abstract boolean isQuarantine();

    /**
     * Boxed and nullable, so a null "num_reports" stays distinct from a count of zero.
     */
    @Json(name = "num_reports")
    @Nullable
    public abstract Integer getReports();

    @Json(name = "selftext")
    @Nullable
    public abstract String getSelfText();

    public abstract boolean isSpam();

    public abstract boolean isSpoiler();

    public abstract String getSubreddit();

    @Json(name = "subreddit_id")
    public abstract String getSubredditFullName();

    @Json(name = "suggested_sort")
    @Nullable
    public abstract CommentSort getSuggestedSort();

    @Nullable
    public abstract String getThumbnail();

    public abstract String getTitle();

    public abstract String getUrl();

    public abstract boolean isVisited();

    public abstract boolean isRemoved();

    @Json(name = "likes")
    @NotNull
    public abstract VoteDirection getVote();

    @Json(name = "num_comments")
    public abstract Integer getCommentCount();

    /**
     * Returns this type's adapter; the nested enums and models are resolved through the given
     * Moshi.
     */
    public static JsonAdapter<Submission> jsonAdapter(Moshi moshi) {
        return new AutoValue_Submission.MoshiJsonAdapter(moshi);
    }

}
