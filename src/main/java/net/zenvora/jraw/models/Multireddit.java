/*
 * Holds a multireddit as read from the site's JSON, with one abstract getter per key. Where the
 * key differs from the getter, @Json names it, and @Nullable marks the two values that may arrive
 * null or missing. Instances come from the Moshi adapter that jsonAdapter returns.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;
import java.util.List;

import net.zenvora.jraw.databind.UnixTime;
import net.zenvora.jraw.models.internal.SubredditElement;

import org.jetbrains.annotations.Nullable;

/**
 * A multireddit, a named collection of subreddits.
 */
public abstract class Multireddit {

    @Json(name = "can_edit")
    public abstract boolean isEditable();

    @Json(name = "copied_from")
    @Nullable
    public abstract String getCopiedFrom();

    @Json(name = "created_utc")
    @UnixTime
    public abstract Date getCreated();

    /**
     * The "name" key is the code name, which is separate from the readable "display_name" below.
     */
    @Json(name = "name")
    public abstract String getCodeName();

    @Json(name = "description_md")
    public abstract String getDescription();

    @Json(name = "display_name")
    public abstract String getDisplayName();

    @Json(name = "icon_name")
    public abstract String getIconName();

    @Json(name = "key_color")
    public abstract String getKeyColor();

    @Json(name = "icon_url")
    @Nullable
    public abstract String getIconUrl();

    public abstract String getPath();

    /**
     * Each entry is a SubredditElement, the same type MultiredditPatch uses for its subreddits.
     */
    @Json(name = "subreddits")
    public abstract List<SubredditElement> getSubredditElements();

    public abstract String getVisibility();

    @Json(name = "weighting_scheme")
    public abstract String getWeightingScheme();

    /**
     * Hands out this type's adapter; the Moshi passed in supplies the adapters for nested values
     * such as SubredditElement and the UnixTime Date.
     */
    public static JsonAdapter<Multireddit> jsonAdapter(Moshi moshi) {
        return new AutoValue_Multireddit.MoshiJsonAdapter(moshi);
    }

}
