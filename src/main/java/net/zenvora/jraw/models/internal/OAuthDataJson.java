/*
 * Holds an OAuth token response as read by the Moshi adapter that jsonAdapter returns: the access
 * token, its "expires_in" lifetime as a long, the "scope" string, and a refresh token that may be
 * null.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import org.jetbrains.annotations.Nullable;

public abstract class OAuthDataJson {

  @Json(name = "access_token") public abstract String getAccessToken();

  @Json(name = "expires_in") public abstract long getExpiresIn();

  @Json(name = "scope") public abstract String getScopeList();

  @Json(name = "refresh_token") @Nullable public abstract String getRefreshToken();

  public static JsonAdapter<OAuthDataJson> jsonAdapter(Moshi moshi) {
    return new AutoValue_OAuthDataJson.MoshiJsonAdapter(moshi);
  }

}
