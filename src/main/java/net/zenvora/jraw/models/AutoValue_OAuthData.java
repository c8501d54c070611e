/*
 * Converts OAuthData values to and from JSON with Moshi. Delegate adapters are resolved once in
 * the adapter's constructor. The expiration adapter is found by reflecting on the getExpiration
 * getter, so any JSON qualifier annotations on that getter select the matching adapter. fromJson
 * collects the four keys in any order into locals and builds the value at the end. toJson writes
 * the access token, scopes and expiration unconditionally but drops a null refresh token.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

// @formatter:off
@SuppressWarnings("ALL") final class AutoValue_OAuthData extends $AutoValue_OAuthData {
  AutoValue_OAuthData(
      String accessToken,
      List<String> scopes,
      String refreshToken,
      Date expiration) {
    super(accessToken, scopes, refreshToken, expiration);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<OAuthData> {
    /**
     * Property names double as JSON keys here. The index of each name is the switch case used in
     * fromJson.
     */
    private static final String[] NAMES = new String[] {"accessToken", "scopes", "refreshToken", "expiration"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> accessTokenAdapter;
    private final JsonAdapter<List<String>> scopesAdapter;
    private final JsonAdapter<String> refreshTokenAdapter;
    private final JsonAdapter<Date> expirationAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // The access token and scopes adapters are not nullSafe: a JSON null for them reads as null
      // through Moshi's String or List adapter, and the constructor then rejects it.
      this.accessTokenAdapter = adapter(moshi, String.class);
      this.scopesAdapter = adapter(moshi, Types.newParameterizedType(List.class, String.class));
      this.refreshTokenAdapter = adapter(moshi, String.class).nullSafe();
      // Passing null as the type makes the lookup use the getter's own return type. The reflection
      // runs here, so a renamed getter fails when the adapter is built rather than on the first
      // read.
      this.expirationAdapter = adapterWithQualifier(moshi, "getExpiration", null);
    }

    /**
     * A missing key leaves its local null. For the refresh token, a JSON null also gives null
     * because its adapter is nullSafe.
     */
    @Override public OAuthData fromJson(JsonReader reader) throws IOException {
      String accessToken = null;
      List<String> scopes = null;
      String refreshToken = null;
      Date expiration = null;

      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            accessToken = accessTokenAdapter.fromJson(reader);
            break;

          case 1:
            scopes = scopesAdapter.fromJson(reader);
            break;

          case 2:
            refreshToken = refreshTokenAdapter.fromJson(reader);
            break;

          case 3:
            expiration = expirationAdapter.fromJson(reader);
            break;

          // selectName does not consume an unrecognized name, so nextName reads it off before
          // skipValue discards its value.
          case -1:
            // Unknown name, skip it
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_OAuthData(
          accessToken,
          scopes,
          refreshToken,
          expiration);
    }

    /**
     * Only the refresh token is optional on output. The other three are handed to their adapters
     * even when the getter returns null, so what is written in that case depends on those
     * adapters.
     */
    @Override public void toJson(JsonWriter writer, OAuthData value) throws IOException {
      writer.beginObject();
      writer.name("accessToken");
      accessTokenAdapter.toJson(writer, value.getAccessToken());
      writer.name("scopes");
      scopesAdapter.toJson(writer, value.getScopes());
      String refreshToken = value.getRefreshToken();
      if (refreshToken != null) {
        writer.name("refreshToken");
        refreshTokenAdapter.toJson(writer, refreshToken);
      }
      writer.name("expiration");
      expirationAdapter.toJson(writer, value.getExpiration());
      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    private JsonAdapter adapterWithQualifier(Moshi moshi, String methodName, Type type) {
      try {
        Method method = OAuthData.class.getMethod(methodName);

        Set<Annotation> qualifiers = new LinkedHashSet<>();
        for (Annotation annotation : method.getAnnotations()) {
          if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
            qualifiers.add(annotation);
          }
        }
        Type returnType = method.getGenericReturnType();
        if (type != null) {
          if (returnType instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) returnType;
            type = Types.newParameterizedType(parameterizedType.getRawType(), type);
          } else if (!(returnType instanceof TypeVariable)) {
            type = returnType;
          }
        } else {
          type = returnType;
        }
        return moshi.adapter(type, qualifiers);
      } catch (NoSuchMethodException e) {
        throw new RuntimeException("No method named " + methodName, e);
      }
    }
  }
}
// @formatter:on
