/*
 * Keeps a media embed's type, oEmbed data, live-thread event id and video data as an immutable
 * value. The constructor stores its four arguments without checks. Three getters carry Moshi @Json
 * names for the oembed, event_id and reddit_video keys, while type has none. equals and hashCode
 * walk the same four fields in the same order. Each treats null as equal only to null and hashes
 * it as 0, so the two methods stay consistent.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import org.jetbrains.annotations.Nullable;

/**
 * Value class for EmbeddedMedia. Every property is optional, so all four may be null.
 */
abstract class $AutoValue_EmbeddedMedia extends EmbeddedMedia {

    private final @Nullable String type;

    private final @Nullable EmbeddedMedia.OEmbed oembed;

    private final @Nullable String liveThreadId;

    private final @Nullable EmbeddedMedia.RedditVideo redditVideo;

    $AutoValue_EmbeddedMedia(
            @Nullable String type,
            @Nullable EmbeddedMedia.OEmbed oembed,
            @Nullable String liveThreadId,
            @Nullable EmbeddedMedia.RedditVideo redditVideo) {
        this.type = type;
        this.oembed = oembed;
        this.liveThreadId = liveThreadId;
        this.redditVideo = redditVideo;
    }

    @Nullable
    @Override
    public String getType() {
        return type;
    }

    @Json(name = "oembed")
    @Nullable
    @Override
    public EmbeddedMedia.OEmbed getOEmbed() {
        return oembed;
    }

    @Json(name = "event_id")
    @Nullable
    @Override
    public String getLiveThreadId() {
        return liveThreadId;
    }

    @Json(name = "reddit_video")
    @Nullable
    @Override
    public EmbeddedMedia.RedditVideo getRedditVideo() {
        return redditVideo;
    }

    @Override
    public String toString() {
        return "EmbeddedMedia{"
                + "type=" + type + ", "
                + "oembed=" + oembed + ", "
                + "liveThreadId=" + liveThreadId + ", "
                + "redditVideo=" + redditVideo
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The nested OEmbed and RedditVideo values are compared with their own equals methods, so
        // how deep this comparison goes rests on those types.
        if (o instanceof EmbeddedMedia) {
            EmbeddedMedia that = (EmbeddedMedia) o;
            return ((this.type == null) ? (that.getType() == null) : this.type.equals(that.getType()))
                    && ((this.oembed == null) ? (that.getOEmbed() == null) : this.oembed.equals(that.getOEmbed()))
                    && ((this.liveThreadId == null) ? (that.getLiveThreadId() == null) : this.liveThreadId.equals(that.getLiveThreadId()))
                    && ((this.redditVideo == null) ? (that.getRedditVideo() == null) : this.redditVideo.equals(that.getRedditVideo()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field's hash, or 0 for null. With all four fields
        // null, the result is 1 multiplied by 1000003 four times, wrapping on int overflow.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (type == null) ? 0 : type.hashCode();
        h$ *= 1000003;
        h$ ^= (oembed == null) ? 0 : oembed.hashCode();
        h$ *= 1000003;
        h$ ^= (liveThreadId == null) ? 0 : liveThreadId.hashCode();
        h$ *= 1000003;
        h$ ^= (redditVideo == null) ? 0 : redditVideo.hashCode();
        return h$;
    }

}
