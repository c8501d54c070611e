/*
 * Describes a live thread through abstract getters mapped to JSON keys, with jsonAdapter building
 * the Moshi adapter that fills them.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;

import net.zenvora.jraw.databind.UnixTime;

import org.jetbrains.annotations.Nullable;

/**
 * A live thread, a stream of updates posted as events happen.
 */
public abstract class LiveThread {

    public abstract String getId();

    @Json(name = "created_utc")
    @UnixTime
    public abstract Date getCreated();

    public abstract String getDescription();

    /**
     * The full name is read from the key "name".
     */
    @Json(name = "name")
    public abstract String getFullName();

    public abstract boolean isNsfw();

    public abstract String getState();

    public abstract String getTitle();

    /**
     * The viewer count and whether it is fuzzed may each be null, which is distinct from 0 and
     * false.
     */
    @Json(name = "viewer_count")
    @Nullable
    public abstract Integer getViewerCount();

    @Json(name = "viewer_count_fuzzed")
    @Nullable
    public abstract Boolean getViewerCountFuzzed();

    @Json(name = "websocket_url")
    @Nullable
    public abstract String getWebsocketUrl();

    public abstract String getResources();

    /**
     * Returns a new adapter on each call.
     */
    public static JsonAdapter<LiveThread> jsonAdapter(Moshi moshi) {
        return new AutoValue_LiveThread.MoshiJsonAdapter(moshi);
    }

}
