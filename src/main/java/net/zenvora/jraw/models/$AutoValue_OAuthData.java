/*
 * Holds immutable OAuth token data: an access token, its scope list, an optional refresh token and
 * an expiration Date. The constructor rejects null for all but refreshToken, so equals and
 * hashCode dereference the other three directly. getExpiration carries the UnixTime qualifier from
 * the databind package, and no getter has a @Json name. equals compares against any OAuthData
 * through its getters.
 */
package net.zenvora.jraw.models;

import java.util.Date;
import java.util.List;

import net.zenvora.jraw.databind.UnixTime;

import org.jetbrains.annotations.Nullable;

abstract class $AutoValue_OAuthData extends OAuthData {

    private final String accessToken;

    private final List<String> scopes;

    private final @Nullable String refreshToken;

    private final Date expiration;

    /**
     * Checks accessToken, then scopes, then expiration, so the first null in that order names the
     * exception. An empty scope list passes.
     */
    $AutoValue_OAuthData(
            String accessToken,
            List<String> scopes,
            @Nullable String refreshToken,
            Date expiration) {
        if (accessToken == null) {
            throw new NullPointerException("Null accessToken");
        }
        this.accessToken = accessToken;
        if (scopes == null) {
            throw new NullPointerException("Null scopes");
        }
        this.scopes = scopes;
        this.refreshToken = refreshToken;
        if (expiration == null) {
            throw new NullPointerException("Null expiration");
        }
        this.expiration = expiration;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public List<String> getScopes() {
        return scopes;
    }

    @Nullable
    @Override
    public String getRefreshToken() {
        return refreshToken;
    }

    @UnixTime
    @Override
    public Date getExpiration() {
        return expiration;
    }

    @Override
    public String toString() {
        return "OAuthData{"
                + "accessToken=" + accessToken + ", "
                + "scopes=" + scopes + ", "
                + "refreshToken=" + refreshToken + ", "
                + "expiration=" + expiration
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OAuthData) {
            OAuthData that = (OAuthData) o;
            // Scopes compare as ordered lists, so [read, identity] and [identity, read] are
            // unequal. The expiration Dates must hold the same millisecond value.
            return (this.accessToken.equals(that.getAccessToken()))
                    && (this.scopes.equals(that.getScopes()))
                    && ((this.refreshToken == null) ? (that.getRefreshToken() == null) : this.refreshToken.equals(that.getRefreshToken()))
                    && (this.expiration.equals(that.getExpiration()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= accessToken.hashCode();
        h$ *= 1000003;
        h$ ^= scopes.hashCode();
        h$ *= 1000003;
        // A missing refresh token contributes 0, so two records that differ only in whether a
        // refresh token is present usually hash differently.
        h$ ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
        h$ *= 1000003;
        h$ ^= expiration.hashCode();
        return h$;
    }

}
