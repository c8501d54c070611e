/*
 * Pairs an optional OAuthData with an optional refresh token as one immutable value. Either or
 * both may be null, so the constructor does no checks, and equals and hashCode handle null for
 * each field. A nested OAuthData is compared and hashed through its own equals and hashCode.
 */
package net.zenvora.jraw.models;

import org.jetbrains.annotations.Nullable;

abstract class $AutoValue_PersistedAuthData extends PersistedAuthData {

    private final @Nullable OAuthData latest;

    private final @Nullable String refreshToken;

    $AutoValue_PersistedAuthData(
            @Nullable OAuthData latest,
            @Nullable String refreshToken) {
        this.latest = latest;
        this.refreshToken = refreshToken;
    }

    @Nullable
    @Override
    public OAuthData getLatest() {
        return latest;
    }

    @Nullable
    @Override
    public String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public String toString() {
        return "PersistedAuthData{"
                + "latest=" + latest + ", "
                + "refreshToken=" + refreshToken
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersistedAuthData) {
            PersistedAuthData that = (PersistedAuthData) o;
            // Both fields use the null-safe ternary; two instances with both fields null are
            // equal.
            return ((this.latest == null) ? (that.getLatest() == null) : this.latest.equals(that.getLatest()))
                    && ((this.refreshToken == null) ? (that.getRefreshToken() == null) : this.refreshToken.equals(that.getRefreshToken()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Worked case with both fields null: 1 × 1000003 = 1000003, XOR 0 keeps it. Multiplying by
        // 1000003 again gives 1000006000009, which wraps in int to -721379959. XOR 0 leaves that
        // as the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (latest == null) ? 0 : latest.hashCode();
        h$ *= 1000003;
        h$ ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
        return h$;
    }

}
