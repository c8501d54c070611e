/*
 * Holds an update's embeds once they are ready: a list of Embed values, a list of loosely typed
 * metadata maps, and the id of the live update they belong to. All three are required, and the
 * constructor checks them for null in parameter order. Moshi @Json names tie the getters to the
 * media_embeds, mobile_embeds and liveupdate_id keys. Both lists are kept as the references passed
 * in.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.List;
import java.util.Map;

abstract class $AutoValue_LiveWebSocketUpdate_EmbedsReady extends LiveWebSocketUpdate.EmbedsReady {

    private final List<LiveUpdate.Embed> embeds;

    /**
     * Each entry is an untyped map, so equality compares keys and values with their own equals; a
     * Double 1.0 does not equal an Integer 1.
     */
    private final List<Map<String, Object>> externalMetadata;

    private final String updateId;

    $AutoValue_LiveWebSocketUpdate_EmbedsReady(
            List<LiveUpdate.Embed> embeds,
            List<Map<String, Object>> externalMetadata,
            String updateId) {
        // If embeds and updateId are both null, the message is "Null embeds", because the checks
        // run in parameter order.
        if (embeds == null) {
            throw new NullPointerException("Null embeds");
        }
        this.embeds = embeds;
        if (externalMetadata == null) {
            throw new NullPointerException("Null externalMetadata");
        }
        this.externalMetadata = externalMetadata;
        if (updateId == null) {
            throw new NullPointerException("Null updateId");
        }
        this.updateId = updateId;
    }

    @Json(name = "media_embeds")
    @Override
    public List<LiveUpdate.Embed> getEmbeds() {
        return embeds;
    }

    @Json(name = "mobile_embeds")
    @Override
    public List<Map<String, Object>> getExternalMetadata() {
        return externalMetadata;
    }

    @Json(name = "liveupdate_id")
    @Override
    public String getUpdateId() {
        return updateId;
    }

    @Override
    public String toString() {
        return "EmbedsReady{"
                + "embeds=" + embeds + ", "
                + "externalMetadata=" + externalMetadata + ", "
                + "updateId=" + updateId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LiveWebSocketUpdate.EmbedsReady) {
            LiveWebSocketUpdate.EmbedsReady that = (LiveWebSocketUpdate.EmbedsReady) o;
            // Lists compare element by element in order, and the Embed elements compare with
            // Embed.equals.
            return (this.embeds.equals(that.getEmbeds()))
                    && (this.externalMetadata.equals(that.getExternalMetadata()))
                    && (this.updateId.equals(that.getUpdateId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= embeds.hashCode();
        h$ *= 1000003;
        h$ ^= externalMetadata.hashCode();
        h$ *= 1000003;
        h$ ^= updateId.hashCode();
        return h$;
    }

}
