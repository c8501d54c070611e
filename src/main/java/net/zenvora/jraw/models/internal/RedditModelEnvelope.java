/*
 * Wraps a JSON value as a kind string plus data of type T; jsonAdapter takes the type arguments
 * that fix T for Moshi.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

public abstract class RedditModelEnvelope<T> {

  public abstract String getKind();

  public abstract T getData();

  public static <T> JsonAdapter<RedditModelEnvelope<T>> jsonAdapter(Moshi moshi, Type[] types) {
    return new AutoValue_RedditModelEnvelope.MoshiJsonAdapter<>(moshi, types);
  }

}
