/*
 * Reads an API error sent as a JSON object, with every property nullable: the relevant "fields",
 * an explanation, a message, the "reason" code and the HTTP status taken from "error" as an
 * Integer, all through the Moshi adapter from jsonAdapter.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class ObjectBasedApiExceptionStub {

  @Json(name = "fields") @Nullable public abstract List<String> getRelevantFields();

  @Nullable public abstract String getExplanation();

  @Nullable public abstract String getMessage();

  @Json(name = "reason") @Nullable public abstract String getCode();

  @Json(name = "error") @Nullable public abstract Integer getHttpStatusCode();

  public static JsonAdapter<ObjectBasedApiExceptionStub> jsonAdapter(Moshi moshi) {
    return new AutoValue_ObjectBasedApiExceptionStub.MoshiJsonAdapter(moshi);
  }

}
