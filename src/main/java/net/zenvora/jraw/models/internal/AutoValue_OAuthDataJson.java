/*
 * Converts an OAuth token response to and from OAuthDataJson. fromJson walks the object key by
 * key, matches each key against NAMES through OPTIONS, and hands the value to that property's
 * adapter, then builds the value object once the object ends. toJson writes the same keys back.
 * The adapters are created once in the constructor and reused on every call.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_OAuthDataJson extends $AutoValue_OAuthDataJson {

  /**
   * Passes the four values to the superclass in the order fromJson collects them.
   */
  AutoValue_OAuthDataJson(String accessToken, long expiresIn, String scopeList, String refreshToken) {
    super(accessToken, expiresIn, scopeList, refreshToken);
  }

  /**
   * Reads and writes OAuthDataJson as the token response object; its other keys, such as
   * "token_type", are skipped.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<OAuthDataJson> {

    private final JsonAdapter<String> accessTokenAdapter;
    /**
     * Built for the primitive long type, so its result unboxes straight into expiresIn; per OAuth
     * 2 the value is a lifetime in seconds.
     */
    private final JsonAdapter<Long> expiresInAdapter;
    private final JsonAdapter<String> scopeListAdapter;
    private final JsonAdapter<String> refreshTokenAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.accessTokenAdapter = adapter(moshi, String.class);
      this.expiresInAdapter = adapter(moshi, Long.TYPE);
      this.scopeListAdapter = adapter(moshi, String.class);
      // Only the refresh token may be null.
      this.refreshTokenAdapter = adapter(moshi, String.class).nullSafe();
    }

    /**
     * This order sets the index selectName returns, so it must match the case numbers in fromJson;
     * toJson writes the same keys as literals, so renaming a key means changing both.
     */
    private static final String[] NAMES = new String[] {
      "access_token",
      "expires_in",
      "scope",
      "refresh_token",
    };

    /**
     * Encodes the names once so selectName can match keys without building a String for each one.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    @Override
    public OAuthDataJson fromJson(JsonReader reader) throws IOException {
      reader.beginObject();

      String accessToken = null;
      long expiresIn = 0L;
      String scopeList = null;
      String refreshToken = null;

      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          // selectName leaves an unknown name unread, so the name and then its value must both be
          // consumed, or the next read would land on the wrong token.
          case -1:
            reader.nextName();
            reader.skipValue();
            break;

          case 0:
            // If a key appears twice, the later value overwrites the earlier one.
            accessToken = accessTokenAdapter.fromJson(reader);
            break;

          case 1:
            expiresIn = expiresInAdapter.fromJson(reader);
            break;

          case 2:
            scopeList = scopeListAdapter.fromJson(reader);
            break;

          case 3:
            refreshToken = refreshTokenAdapter.fromJson(reader);
            break;

          default:
            break;
        }
      }
      reader.endObject();

      // A missing "expires_in" leaves 0; a missing token or scope makes the constructor throw.
      return new AutoValue_OAuthDataJson(
          accessToken, expiresIn, scopeList, refreshToken);
    }

    @Override
    public void toJson(JsonWriter writer, OAuthDataJson object) throws IOException {
      writer.beginObject();

      writer.name("access_token");
      accessTokenAdapter.toJson(writer, object.getAccessToken());

      writer.name("expires_in");
      expiresInAdapter.toJson(writer, object.getExpiresIn());

      writer.name("scope");
      scopeListAdapter.toJson(writer, object.getScopeList());

      // Written only when present, so a response without "refresh_token" reads back with it still
      // null.
      if (object.getRefreshToken() != null) {
        writer.name("refresh_token");
        refreshTokenAdapter.toJson(writer, object.getRefreshToken());
      }

      writer.endObject();
    }

    /**
     * Returns a raw JsonAdapter so it can be assigned to each typed field; the type passed in must
     * match that field.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

  }

}
