/*
 * Immutable token response with a required access token and scope string, a numeric expiry and an
 * optional refresh token; each getter carries the JSON key it maps to. Equality compares all four
 * values, with the refresh token null-aware, and the hash mixes them in declaration order so equal
 * objects hash alike.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;

import org.jetbrains.annotations.Nullable;

abstract class $AutoValue_OAuthDataJson extends OAuthDataJson {

  private final String accessToken;
  /**
   * A primitive, so it can never be null and is compared with == in equals.
   */
  private final long expiresIn;
  private final String scopeList;
  private final String refreshToken;

  $AutoValue_OAuthDataJson(
      String accessToken,
      long expiresIn,
      String scopeList,
      @Nullable String refreshToken) {
    if (accessToken == null) {
      throw new NullPointerException("Null accessToken");
    }
    this.accessToken = accessToken;
    this.expiresIn = expiresIn;
    if (scopeList == null) {
      throw new NullPointerException("Null scopeList");
    }
    this.scopeList = scopeList;
    // No check here: a missing refresh token is stored as null.
    this.refreshToken = refreshToken;
  }

  @Override
  @Json(name = "access_token")  public String getAccessToken() {
    return accessToken;
  }

  @Override
  @Json(name = "expires_in")  public long getExpiresIn() {
    return expiresIn;
  }

  @Override
  @Json(name = "scope")  public String getScopeList() {
    return scopeList;
  }

  @Override
  @Json(name = "refresh_token")  @Nullable public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public String toString() {
    return "OAuthDataJson{"
        + "accessToken=" + accessToken + ", "
        + "expiresIn=" + expiresIn + ", "
        + "scopeList=" + scopeList + ", "
        + "refreshToken=" + refreshToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OAuthDataJson) {
      OAuthDataJson that = (OAuthDataJson) o;
      return (this.accessToken.equals(that.getAccessToken()))
           && (this.expiresIn == that.getExpiresIn())
           && (this.scopeList.equals(that.getScopeList()))
           && ((this.refreshToken == null) ? (that.getRefreshToken() == null) : this.refreshToken.equals(that.getRefreshToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.accessToken.hashCode();
    h *= 1000003;
    // The long is folded into 32 bits by XORing its high and low halves, and the compound XOR
    // keeps only the low 32 bits; for 3600 the high half is 0, so 3600 itself is mixed in.
    h ^= (this.expiresIn >>> 32) ^ this.expiresIn;
    h *= 1000003;
    h ^= this.scopeList.hashCode();
    h *= 1000003;
    h ^= (refreshToken == null) ? 0 : this.refreshToken.hashCode();
    return h;
  }

}
