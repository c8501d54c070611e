/*
 * Describes an inbox item through abstract getters mapped to JSON keys, and jsonAdapter builds the
 * Moshi adapter for it. Author, subreddit, parent id, first message and comment count may be null.
 * isComment tells comment-based items apart from others.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;

import net.zenvora.jraw.databind.UnixTime;

import org.jetbrains.annotations.Nullable;

/**
 * A private message, or a comment reply or username mention in the inbox.
 */
public abstract class Message {

    public abstract DistinguishedStatus getDistinguished();

    public abstract String getId();

    public abstract int getScore();

    /**
     * Read from "first_message_name".
     */
    @Json(name = "first_message_name")
    @Nullable
    public abstract String getFirstMessage();

    @Nullable
    public abstract String getAuthor();

    public abstract String getBody();

    public abstract String getContext();

    @Json(name = "created_utc")
    @UnixTime
    public abstract Date getCreated();

    public abstract String getDest();

    @Json(name = "name")
    public abstract String getFullName();

    @Json(name = "was_comment")
    public abstract boolean isComment();

    /**
     * The key "new" maps to isUnread, so true means unread.
     */
    @Json(name = "new")
    public abstract boolean isUnread();

    @Nullable
    public abstract Integer getNumComments();

    @Nullable
    public abstract String getParentId();

    public abstract String getSubject();

    @Nullable
    public abstract String getSubreddit();

    /**
     * The vote is read from the key "likes".
     */
    @Json(name = "likes")
    public abstract VoteDirection getVote();

    public static JsonAdapter<Message> jsonAdapter(Moshi moshi) {
        return new AutoValue_Message.MoshiJsonAdapter(moshi);
    }

}
