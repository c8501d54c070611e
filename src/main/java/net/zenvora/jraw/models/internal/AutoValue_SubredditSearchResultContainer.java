/*
 * Unwraps a subreddit search response into a container that holds the list of
 * SubredditSearchResult. fromJson keeps only the "subreddits" key and skips the rest, and toJson
 * writes the list back under that single key.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import net.zenvora.jraw.models.SubredditSearchResult;

final class AutoValue_SubredditSearchResultContainer extends $AutoValue_SubredditSearchResultContainer {

  /**
   * Receives the list exactly as fromJson read it, which may be null.
   */
  AutoValue_SubredditSearchResultContainer(List<SubredditSearchResult> subreddits) {
    super(subreddits);
  }

  /**
   * Reads and writes SubredditSearchResultContainer as a JSON object with the single key
   * "subreddits".
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<SubredditSearchResultContainer> {

    private final JsonAdapter<List<SubredditSearchResult>> subredditsAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // The parameterized type makes Moshi build a list adapter that decodes each element with
      // SubredditSearchResult's class adapter.
      this.subredditsAdapter = adapter(moshi, Types.newParameterizedType(List.class, SubredditSearchResult.class));
    }

    private static final String[] NAMES = new String[] {
      "subreddits",
    };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    @Override
    public SubredditSearchResultContainer fromJson(JsonReader reader) throws IOException {
      reader.beginObject();

      // Stays null if the response has no "subreddits" key, and that null goes to the constructor.
      List<SubredditSearchResult> subreddits = null;

      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          // Any other key is consumed name first and then value, since selectName does not consume
          // an unknown name.
          case -1:
            reader.nextName();
            reader.skipValue();
            break;

          case 0:
            // A repeated "subreddits" key replaces the earlier list.
            subreddits = subredditsAdapter.fromJson(reader);
            break;

          default:
            break;
        }
      }
      reader.endObject();

      return new AutoValue_SubredditSearchResultContainer(
          subreddits);
    }

    @Override
    public void toJson(JsonWriter writer, SubredditSearchResultContainer object) throws IOException {
      writer.beginObject();

      writer.name("subreddits");
      // Always written, even when the list is empty.
      subredditsAdapter.toJson(writer, object.getSubreddits());

      writer.endObject();
    }

    /**
     * Returns a raw adapter so it can be assigned to the typed list field.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

  }

}
