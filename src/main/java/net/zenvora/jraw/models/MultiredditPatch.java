/*
 * Carries the fields of a multireddit update and uses the same JSON keys as Multireddit for each
 * property they share, so the two line up key for key. Every getter is @Nullable, so any mix of
 * properties can be set.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

import net.zenvora.jraw.models.internal.SubredditElement;

import org.jetbrains.annotations.Nullable;

/**
 * The properties to change on a multireddit; a null one is left as it is.
 */
public abstract class MultiredditPatch {

    @Json(name = "description_md")
    @Nullable
    public abstract String getDescription();

    @Json(name = "display_name")
    @Nullable
    public abstract String getDisplayName();

    @Json(name = "icon_name")
    @Nullable
    public abstract String getIconName();

    @Json(name = "key_color")
    @Nullable
    public abstract String getKeyColor();

    @Nullable
    public abstract List<SubredditElement> getSubreddits();

    @Nullable
    public abstract String getVisibility();

    @Nullable
    public abstract String getWeightingScheme();

    /**
     * Returns this type's adapter, built from the Moshi passed in.
     */
    public static JsonAdapter<MultiredditPatch> jsonAdapter(Moshi moshi) {
        return new AutoValue_MultiredditPatch.MoshiJsonAdapter(moshi);
    }

}
