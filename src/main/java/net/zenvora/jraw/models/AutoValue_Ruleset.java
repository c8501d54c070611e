/*
 * Converts Ruleset values to and from JSON with Moshi, reading the subreddit rules from "rules"
 * and the site-wide rules from "site_rules". Both list adapters are built once per adapter
 * instance from list types constructed at runtime. fromJson gathers the two keys in any order and
 * skips all others, while toJson always writes both keys.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

// @formatter:off
@SuppressWarnings("ALL") final class AutoValue_Ruleset extends $AutoValue_Ruleset {
  AutoValue_Ruleset(
      List<SubredditRule> subredditRules,
      List<String> siteRules) {
    super(subredditRules, siteRules);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<Ruleset> {
    /**
     * Case 0 maps to "rules" and case 1 to "site_rules"; the switch below depends on this order.
     */
    private static final String[] NAMES = new String[] {"rules", "site_rules"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<List<SubredditRule>> subredditRulesAdapter;
    private final JsonAdapter<List<String>> siteRulesAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Neither list adapter is nullSafe: a JSON null for either key reads as null through Moshi's
      // List adapter, and the constructor then rejects it.
      this.subredditRulesAdapter = adapter(moshi, Types.newParameterizedType(List.class, SubredditRule.class));
      // The element adapter for SubredditRule comes from Moshi, so each rule object is handled by
      // whatever adapter Moshi resolves for that type.
      this.siteRulesAdapter = adapter(moshi, Types.newParameterizedType(List.class, String.class));
    }

    /**
     * If a key is absent, its list stays null; nothing here substitutes an empty list.
     */
    @Override public Ruleset fromJson(JsonReader reader) throws IOException {
      List<SubredditRule> subredditRules = null;
      List<String> siteRules = null;

      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            subredditRules = subredditRulesAdapter.fromJson(reader);
            break;

          case 1:
            siteRules = siteRulesAdapter.fromJson(reader);
            break;

          case -1:
            // Unknown name, skip it
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_Ruleset(
          subredditRules,
          siteRules);
    }

    /**
     * Both keys are written without a null check, unlike the optional fields elsewhere in this
     * package. The lists are passed to their adapters exactly as the getters return them.
     */
    @Override public void toJson(JsonWriter writer, Ruleset value) throws IOException {
      writer.beginObject();
      writer.name("rules");
      subredditRulesAdapter.toJson(writer, value.getSubredditRules());
      writer.name("site_rules");
      siteRulesAdapter.toJson(writer, value.getSiteRules());
      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
// @formatter:on
