/*
 * Describes a comment as a set of abstract getters, each @Json naming its JSON key where that
 * differs from the property. jsonAdapter builds the Moshi adapter that fills these getters.
 * Replies arrive as a Listing of NestedIdentifiable items. Comment is itself a NestedIdentifiable,
 * so a reply can be a Comment carrying its own replies, forming a tree.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;

import net.zenvora.jraw.databind.Enveloped;
import net.zenvora.jraw.databind.UnixTime;

import org.jetbrains.annotations.Nullable;

/**
 * A comment on a submission, with the replies the site sent along with it.
 */
public abstract class Comment implements NestedIdentifiable {

    public abstract short getGilded();

    public abstract String getId();

    public abstract int getScore();

    public abstract boolean isSaved();

    public abstract boolean isStickied();

    public abstract String getSubreddit();

    public abstract boolean isArchived();

    public abstract String getAuthor();

    @Json(name = "author_flair_text")
    @Nullable
    public abstract String getAuthorFlairText();

    @Json(name = "can_gild")
    public abstract boolean isGildable();

    public abstract int getControversiality();

    @Json(name = "created_utc")
    @UnixTime
    public abstract Date getCreated();

    public abstract DistinguishedStatus getDistinguished();

    @UnixTime
    @Nullable
    public abstract Date getEdited();

    /**
     * The full name is read from the key "name".
     */
    @Json(name = "name")
    public abstract String getFullName();

    public abstract String getBody();

    @Enveloped
    public abstract Listing<NestedIdentifiable> getReplies();

    /**
     * Holds the full name of the parent item, read from "parent_id".
     */
    @Json(name = "parent_id")
    public abstract String getParentFullName();

    @Json(name = "link_id")
    public abstract String getSubmissionFullName();

    @Json(name = "link_title")
    @Nullable
    public abstract String getSubmissionTitle();

    @Json(name = "link_url")
    @Nullable
    public abstract String getUrl();

    @Json(name = "subreddit_id")
    public abstract String getSubredditFullName();

    @Json(name = "subreddit_type")
    public abstract Subreddit.Access getSubredditType();

    @Json(name = "score_hidden")
    public abstract boolean isScoreHidden();

    /**
     * The vote is read from the key "likes" into a VoteDirection.
     */
    @Json(name = "likes")
    public abstract VoteDirection getVote();

    /**
     * Each call builds a new MoshiJsonAdapter nested in AutoValue_Comment around the given Moshi.
     */
    public static JsonAdapter<Comment> jsonAdapter(Moshi moshi) {
        return new AutoValue_Comment.MoshiJsonAdapter(moshi);
    }

}
