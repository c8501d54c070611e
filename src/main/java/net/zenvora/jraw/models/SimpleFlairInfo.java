/*
 * Holds one user's flair in a subreddit; the CSS class and the text come from separate keys, and
 * either may be null on its own.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import org.jetbrains.annotations.Nullable;

/**
 * A user's flair in one subreddit.
 */
public abstract class SimpleFlairInfo {

    public abstract String getUser();

    @Json(name = "flair_css_class")
    @Nullable
    public abstract String getCssClass();

    @Json(name = "flair_text")
    @Nullable
    public abstract String getText();

    public static JsonAdapter<SimpleFlairInfo> jsonAdapter(Moshi moshi) {
        return new AutoValue_SimpleFlairInfo.MoshiJsonAdapter(moshi);
    }

}
