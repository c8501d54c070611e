package net.zenvora.jraw.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;
import java.util.Map;

/**
 * A message from a live thread's websocket: its type and the payload that type carries.
 */
public abstract class LiveWebSocketUpdate {

    public abstract String getType();

    /**
     * Typed as Object because its shape depends on getType; the nested classes below give the
     * shapes it takes.
     */
    public abstract Object getPayload();

    /**
     * The payload of an activity update: how many users are watching.
     */
    public abstract static class Activity {

        public abstract int getUsersActive();

        public abstract boolean isFuzzed();

        public static JsonAdapter<Activity> jsonAdapter(Moshi moshi) {
            return new AutoValue_LiveWebSocketUpdate_Activity.MoshiJsonAdapter(moshi);
        }

    }

    /**
     * The payload of an update saying that the embeds of one live update are ready.
     */
    public abstract static class EmbedsReady {

        @Json(name = "media_embeds")
        public abstract List<LiveUpdate.Embed> getEmbeds();

        /**
         * Left as untyped maps; nothing here gives them a fixed shape.
         */
        @Json(name = "mobile_embeds")
        public abstract List<Map<String, Object>> getExternalMetadata();

        /**
         * Names the LiveUpdate these embeds belong to.
         */
        @Json(name = "liveupdate_id")
        public abstract String getUpdateId();

        public static JsonAdapter<EmbedsReady> jsonAdapter(Moshi moshi) {
            return new AutoValue_LiveWebSocketUpdate_EmbedsReady.MoshiJsonAdapter(moshi);
        }

    }

    /**
     * The payload of an update carrying a live thread's new settings.
     */
    public abstract static class Settings {

        /**
         * The same four settings as LiveThread's description, title, nsfw flag and resources, with
         * the same types.
         */
        public abstract String getDescription();

        public abstract String getTitle();

        public abstract boolean isNsfw();

        public abstract String getResources();

        public static JsonAdapter<Settings> jsonAdapter(Moshi moshi) {
            return new AutoValue_LiveWebSocketUpdate_Settings.MoshiJsonAdapter(moshi);
        }

    }

}
