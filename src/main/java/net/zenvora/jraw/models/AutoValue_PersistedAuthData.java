/*
 * Converts PersistedAuthData, a pair of an OAuthData value and a refresh token, to and from JSON
 * with Moshi. The latest value is nested as a JSON object through whatever adapter Moshi provides
 * for OAuthData. Both properties are optional in both directions: a missing key or JSON null reads
 * as null, and a null property is omitted when writing.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

// @formatter:off
@SuppressWarnings("ALL") final class AutoValue_PersistedAuthData extends $AutoValue_PersistedAuthData {
  AutoValue_PersistedAuthData(
      OAuthData latest,
      String refreshToken) {
    super(latest, refreshToken);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<PersistedAuthData> {
    private static final String[] NAMES = new String[] {"latest", "refreshToken"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<OAuthData> latestAdapter;
    private final JsonAdapter<String> refreshTokenAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Resolves the OAuthData adapter from the same Moshi instance, so the nested object follows
      // that adapter's rules for its own keys.
      this.latestAdapter = adapter(moshi, OAuthData.class).nullSafe();
      this.refreshTokenAdapter = adapter(moshi, String.class).nullSafe();
    }

    @Override public PersistedAuthData fromJson(JsonReader reader) throws IOException {
      OAuthData latest = null;
      String refreshToken = null;

      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            latest = latestAdapter.fromJson(reader);
            break;

          case 1:
            refreshToken = refreshTokenAdapter.fromJson(reader);
            break;

          // selectName leaves an unrecognized name unread, so nextName consumes it before
          // skipValue discards its value, including any nested object or array.
          case -1:
            // Unknown name, skip it
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_PersistedAuthData(
          latest,
          refreshToken);
    }

    /**
     * When both properties are null this writes {}, and reading that back gives the same two
     * nulls.
     */
    @Override public void toJson(JsonWriter writer, PersistedAuthData value) throws IOException {
      writer.beginObject();
      OAuthData latest = value.getLatest();
      if (latest != null) {
        writer.name("latest");
        latestAdapter.toJson(writer, latest);
      }
      String refreshToken = value.getRefreshToken();
      if (refreshToken != null) {
        writer.name("refreshToken");
        refreshTokenAdapter.toJson(writer, refreshToken);
      }
      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
// @formatter:on
