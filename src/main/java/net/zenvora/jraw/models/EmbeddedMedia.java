/*
 * Models a submission's embedded media with four optional parts: a type, an oembed block, a live
 * thread id and a video block. The outer class is read through the adapter jsonAdapter builds. The
 * two nested final classes are plain field holders whose equals and hashCode cover the same four
 * fields, so equal instances always hash alike.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

/**
 * Media embedded in a submission: its "secure_media" object.
 */
public abstract class EmbeddedMedia {

    @Nullable
    public abstract String getType();

    @Json(name = "oembed")
    @Nullable
    public abstract EmbeddedMedia.OEmbed getOEmbed();

    /**
     * The live thread id is read from the key "event_id".
     */
    @Json(name = "event_id")
    @Nullable
    public abstract String getLiveThreadId();

    @Json(name = "reddit_video")
    @Nullable
    public abstract EmbeddedMedia.RedditVideo getRedditVideo();

    public static JsonAdapter<EmbeddedMedia> jsonAdapter(Moshi moshi) {
        return new AutoValue_EmbeddedMedia.MoshiJsonAdapter(moshi);
    }

    /**
     * The "oembed" object of a media item from another site. Read by Moshi's own class adapter.
     */
    public static final class OEmbed {

        @Json(name = "provider_name") private String providerName;
        private String title;
        private String html;
        @Json(name = "thumbnail_url") private String thumbnailUrl;

        @Override
        public String toString() {
            return "OEmbed{providerName=" + providerName + ", title=" + title + ", html=" + html
                    + ", thumbnailUrl=" + thumbnailUrl + "}";
        }

        @Override
        public boolean equals(Object o) {
            // instanceof is false for null, so equals(null) returns false. There is no identity
            // shortcut, but a field-by-field match still makes x.equals(x) true.
            if (!(o instanceof OEmbed)) {
                return false;
            }
            OEmbed that = (OEmbed) o;
            // Objects.equals treats two null fields as equal, so missing values still compare.
            return Objects.equals(providerName, that.providerName) && Objects.equals(title, that.title)
                    && Objects.equals(html, that.html) && Objects.equals(thumbnailUrl, that.thumbnailUrl);
        }

        @Override
        public int hashCode() {
            return Objects.hash(providerName, title, html, thumbnailUrl);
        }

    }

    /**
     * The "reddit_video" object of a video hosted by the site. Read by Moshi's own class adapter.
     */
    public static final class RedditVideo {

        @Json(name = "fallback_url") private String fallbackUrl;
        private int width;
        private int height;
        private int duration;

        @Override
        public String toString() {
            return "RedditVideo{fallbackUrl=" + fallbackUrl + ", width=" + width + ", height=" + height
                    + ", duration=" + duration + "}";
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof RedditVideo)) {
                return false;
            }
            RedditVideo that = (RedditVideo) o;
            // The int fields compare with ==. Objects.hash boxes them, so hashCode stays
            // consistent with this comparison.
            return Objects.equals(fallbackUrl, that.fallbackUrl) && width == that.width && height == that.height
                    && duration == that.duration;
        }

        @Override
        public int hashCode() {
            return Objects.hash(fallbackUrl, width, height, duration);
        }

    }

}
