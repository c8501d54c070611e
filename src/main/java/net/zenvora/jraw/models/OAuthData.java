package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;
import java.util.List;

import net.zenvora.jraw.databind.UnixTime;

import org.jetbrains.annotations.Nullable;

/**
 * An access token, its scopes and when it expires. The expiration is kept as seconds since the
 * epoch ({@link UnixTime}), since Moshi has no Date adapter of its own.
 */
public abstract class OAuthData {

    public abstract String getAccessToken();

    public abstract List<String> getScopes();

    /**
     * May be null; PersistedAuthData also holds a refresh token beside this one.
     */
    @Nullable
    public abstract String getRefreshToken();

    @UnixTime
    public abstract Date getExpiration();

    public static JsonAdapter<OAuthData> jsonAdapter(Moshi moshi) {
        return new AutoValue_OAuthData.MoshiJsonAdapter(moshi);
    }

}
