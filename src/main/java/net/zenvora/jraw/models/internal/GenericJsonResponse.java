package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public abstract class GenericJsonResponse {

  /**
   * The contents of the response.
   */
  @Nullable public abstract Inner getJson();

  public static JsonAdapter<GenericJsonResponse> jsonAdapter(Moshi moshi) {
    return new AutoValue_GenericJsonResponse.MoshiJsonAdapter(moshi);
  }

  /**
   * Read by Moshi's own class adapter; only the errors are kept, each a list of strings such as
   * ["SUBREDDIT_NOEXIST", "that subreddit doesn't exist", "sr"].
   */
  public static final class Inner {

    /**
     * Null when the "errors" key is absent; equals and hashCode then treat two such Inners as
     * equal.
     */
    private List<List<String>> errors;

    @Override
    public String toString() {
      return "Inner{errors=" + errors + "}";
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Inner && Objects.equals(errors, ((Inner) o).errors);
    }

    @Override
    public int hashCode() {
      return Objects.hashCode(errors);
    }

  }

}
