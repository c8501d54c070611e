package net.zenvora.jraw.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

/**
 * Stands for replies to a comment that were not sent, by their IDs.
 */
public abstract class MoreChildren implements NestedIdentifiable {

    @Json(name = "name")
    public abstract String getFullName();

    public abstract String getId();

    /**
     * A fullname, like getFullName, not a bare ID.
     */
    @Json(name = "parent_id")
    public abstract String getParentFullName();

    /**
     * Bare IDs only; the replies themselves are not in this object.
     */
    @Json(name = "children")
    public abstract List<String> getChildrenIds();

    public static JsonAdapter<MoreChildren> jsonAdapter(Moshi moshi) {
        return new AutoValue_MoreChildren.MoshiJsonAdapter(moshi);
    }

}
