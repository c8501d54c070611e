/*
 * Represents a live thread as an immutable value of eleven properties: identifiers, creation time,
 * description, title, state, NSFW flag, optional viewer statistics, an optional websocket URL and
 * resources. The constructor checks seven reference arguments for null in parameter order.
 * viewerCount, viewerCountFuzzed and websocketUrl may stay null, and nsfw is a primitive. Where a
 * property name differs from its JSON key, such as created_utc and name, the getter maps it
 * through Moshi @Json. equals and hashCode both cover all eleven fields, so a new property must be
 * added to both.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Date;

import net.zenvora.jraw.databind.UnixTime;

import org.jetbrains.annotations.Nullable;

abstract class $AutoValue_LiveThread extends LiveThread {

    private final String id;

    private final Date created;

    private final String description;

    private final String fullName;

    private final boolean nsfw;

    private final String state;

    private final String title;

    private final @Nullable Integer viewerCount;

    private final @Nullable Boolean viewerCountFuzzed;

    private final @Nullable String websocketUrl;

    private final String resources;

    $AutoValue_LiveThread(
            String id,
            Date created,
            String description,
            String fullName,
            boolean nsfw,
            String state,
            String title,
            @Nullable Integer viewerCount,
            @Nullable Boolean viewerCountFuzzed,
            @Nullable String websocketUrl,
            String resources) {
        // Checks run in parameter order and throw at the first null, so if id and title are both
        // null the message is "Null id".
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (created == null) {
            throw new NullPointerException("Null created");
        }
        this.created = created;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        if (fullName == null) {
            throw new NullPointerException("Null fullName");
        }
        this.fullName = fullName;
        this.nsfw = nsfw;
        if (state == null) {
            throw new NullPointerException("Null state");
        }
        this.state = state;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        // viewerCount, viewerCountFuzzed and websocketUrl are optional and stored without checks;
        // a null here later compares equal only to null and hashes as 0.
        this.viewerCount = viewerCount;
        this.viewerCountFuzzed = viewerCountFuzzed;
        this.websocketUrl = websocketUrl;
        if (resources == null) {
            throw new NullPointerException("Null resources");
        }
        this.resources = resources;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Besides the created_utc JSON name, the getter carries the UnixTime annotation from the
     * databind package.
     */
    @Json(name = "created_utc")
    @UnixTime
    @Override
    public Date getCreated() {
        return created;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Json(name = "name")
    @Override
    public String getFullName() {
        return fullName;
    }

    @Override
    public boolean isNsfw() {
        return nsfw;
    }

    @Override
    public String getState() {
        return state;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Json(name = "viewer_count")
    @Nullable
    @Override
    public Integer getViewerCount() {
        return viewerCount;
    }

    @Json(name = "viewer_count_fuzzed")
    @Nullable
    @Override
    public Boolean getViewerCountFuzzed() {
        return viewerCountFuzzed;
    }

    @Json(name = "websocket_url")
    @Nullable
    @Override
    public String getWebsocketUrl() {
        return websocketUrl;
    }

    @Override
    public String getResources() {
        return resources;
    }

    @Override
    public String toString() {
        return "LiveThread{"
                + "id=" + id + ", "
                + "created=" + created + ", "
                + "description=" + description + ", "
                + "fullName=" + fullName + ", "
                + "nsfw=" + nsfw + ", "
                + "state=" + state + ", "
                + "title=" + title + ", "
                + "viewerCount=" + viewerCount + ", "
                + "viewerCountFuzzed=" + viewerCountFuzzed + ", "
                + "websocketUrl=" + websocketUrl + ", "
                + "resources=" + resources
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LiveThread) {
            LiveThread that = (LiveThread) o;
            // Required fields call equals directly because the constructor guarantees they are
            // non-null, while the three optional ones use null-aware branches. created is compared
            // with Date.equals, which compares the millisecond time.
            return (this.id.equals(that.getId()))
                    && (this.created.equals(that.getCreated()))
                    && (this.description.equals(that.getDescription()))
                    && (this.fullName.equals(that.getFullName()))
                    && (this.nsfw == that.isNsfw())
                    && (this.state.equals(that.getState()))
                    && (this.title.equals(that.getTitle()))
                    && ((this.viewerCount == null) ? (that.getViewerCount() == null) : this.viewerCount.equals(that.getViewerCount()))
                    && ((this.viewerCountFuzzed == null) ? (that.getViewerCountFuzzed() == null) : this.viewerCountFuzzed.equals(that.getViewerCountFuzzed()))
                    && ((this.websocketUrl == null) ? (that.getWebsocketUrl() == null) : this.websocketUrl.equals(that.getWebsocketUrl()))
                    && (this.resources.equals(that.getResources()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same scheme as the other values in this package: multiply by 1000003, then XOR in each
        // field's hash in declaration order.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= created.hashCode();
        h$ *= 1000003;
        h$ ^= description.hashCode();
        h$ *= 1000003;
        h$ ^= fullName.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the
        // primitive hashes as a Boolean would.
        h$ ^= nsfw ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= state.hashCode();
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= (viewerCount == null) ? 0 : viewerCount.hashCode();
        h$ *= 1000003;
        h$ ^= (viewerCountFuzzed == null) ? 0 : viewerCountFuzzed.hashCode();
        h$ *= 1000003;
        h$ ^= (websocketUrl == null) ? 0 : websocketUrl.hashCode();
        h$ *= 1000003;
        h$ ^= resources.hashCode();
        return h$;
    }

}
