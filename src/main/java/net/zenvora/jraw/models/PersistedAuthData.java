package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import org.jetbrains.annotations.Nullable;

/**
 * The auth data kept between sessions: the latest token data and a refresh token.
 */
public abstract class PersistedAuthData {

    /**
     * Both fields are nullable, so a stored value may hold either, both or neither.
     */
    @Nullable
    public abstract OAuthData getLatest();

    @Nullable
    public abstract String getRefreshToken();

    public static JsonAdapter<PersistedAuthData> jsonAdapter(Moshi moshi) {
        return new AutoValue_PersistedAuthData.MoshiJsonAdapter(moshi);
    }

}
