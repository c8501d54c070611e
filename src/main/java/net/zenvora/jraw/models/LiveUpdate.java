/*
 * Describes one live update and its embedded links. The update and its nested Embed each get their
 * own Moshi adapter from a static jsonAdapter.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;
import java.util.List;

import net.zenvora.jraw.databind.UnixTime;

import org.jetbrains.annotations.Nullable;

/**
 * One update posted to a live thread.
 */
public abstract class LiveUpdate {

    public abstract String getId();

    public abstract String getAuthor();

    public abstract String getBody();

    @Json(name = "created_utc")
    @UnixTime
    public abstract Date getCreated();

    @Json(name = "name")
    public abstract String getFullName();

    /**
     * Holds Embed values, the nested class below, each with its own adapter.
     */
    public abstract List<Embed> getEmbeds();

    public abstract boolean isStricken();

    public static JsonAdapter<LiveUpdate> jsonAdapter(Moshi moshi) {
        return new AutoValue_LiveUpdate.MoshiJsonAdapter(moshi);
    }

    /**
     * A link embedded in a live update.
     */
    public abstract static class Embed {

        public abstract String getUrl();

        /**
         * Width and height may be null, which is separate from 0.
         */
        @Nullable
        public abstract Integer getWidth();

        @Nullable
        public abstract Integer getHeight();

        public static JsonAdapter<Embed> jsonAdapter(Moshi moshi) {
            return new AutoValue_LiveUpdate_Embed.MoshiJsonAdapter(moshi);
        }

    }

}
