/*
 * Describes flair through four getters whose JSON keys all start with "flair_". Only the position
 * may not be null, and jsonAdapter builds its Moshi adapter.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import org.jetbrains.annotations.Nullable;

/**
 * The flair a user or submission currently has.
 */
public abstract class CurrentFlair {

    @Json(name = "flair_css_class")
    @Nullable
    public abstract String getCssClass();

    @Json(name = "flair_template_id")
    @Nullable
    public abstract String getId();

    @Json(name = "flair_text")
    @Nullable
    public abstract String getText();

    @Json(name = "flair_position")
    public abstract String getPosition();

    /**
     * Returns a new adapter on each call.
     */
    public static JsonAdapter<CurrentFlair> jsonAdapter(Moshi moshi) {
        return new AutoValue_CurrentFlair.MoshiJsonAdapter(moshi);
    }

}
