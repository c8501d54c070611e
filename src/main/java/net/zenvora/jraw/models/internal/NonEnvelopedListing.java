package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class NonEnvelopedListing<T> {

  /**
   * The fullname of the next item, null on the last page.
   */
  @Json(name = "after") public abstract @Nullable String getNextName();

  /**
   * The list of children in this listing
   */
  @Json(name = "children") public abstract List<T> getChildren();

  /**
   * The types array, with T at index 0, is passed on unchanged; the adapter takes the child type
   * from it.
   */
  public static <T> JsonAdapter<NonEnvelopedListing<T>> jsonAdapter(Moshi moshi, Type[] types) {
    return new AutoValue_NonEnvelopedListing.MoshiJsonAdapter<>(moshi, types);
  }

}
