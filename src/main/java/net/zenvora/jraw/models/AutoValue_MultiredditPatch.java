/*
 * Converts MultiredditPatch values to and from JSON objects with Moshi. The nested adapter
 * resolves one delegate adapter per property from the Moshi instance when it is constructed.
 * fromJson then walks the object's keys, hands each known key to its delegate, and builds the
 * value once the object ends. toJson writes each non-null property under its JSON key. Keys are
 * matched by their position in a shared name table, so the table, the switch cases and the written
 * names have to stay aligned.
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

import net.zenvora.jraw.models.internal.SubredditElement;

// @formatter:off
@SuppressWarnings("ALL") final class AutoValue_MultiredditPatch extends $AutoValue_MultiredditPatch {
  /**
   * Receives the seven properties in the same order that fromJson collects them and passes them to
   * the superclass unchanged.
   */
  AutoValue_MultiredditPatch(
      String description,
      String displayName,
      String iconName,
      String keyColor,
      List<SubredditElement> subreddits,
      String visibility,
      String weightingScheme) {
    super(description, displayName, iconName, keyColor, subreddits, visibility, weightingScheme);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<MultiredditPatch> {
    /**
     * The index of each name here is the case number that selectName returns in fromJson, so
     * reordering or inserting a name requires renumbering the switch. Several JSON keys differ
     * from the property names; for example, description is read from and written to
     * "description_md".
     */
    private static final String[] NAMES = new String[] {"description_md", "display_name", "icon_name", "key_color", "subreddits", "visibility", "weightingScheme"};

    /**
     * Built once from NAMES and shared by every read, so each key lookup compares against prepared
     * names instead of building a new table per call.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> descriptionAdapter;
    private final JsonAdapter<String> displayNameAdapter;
    private final JsonAdapter<String> iconNameAdapter;
    private final JsonAdapter<String> keyColorAdapter;
    private final JsonAdapter<List<SubredditElement>> subredditsAdapter;
    private final JsonAdapter<String> visibilityAdapter;
    private final JsonAdapter<String> weightingSchemeAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Every delegate in this adapter is wrapped with nullSafe, so a JSON null for any key yields
      // a null property instead of reaching the delegate. All seven properties can therefore be
      // null after reading.
      this.descriptionAdapter = adapter(moshi, String.class).nullSafe();
      this.displayNameAdapter = adapter(moshi, String.class).nullSafe();
      this.iconNameAdapter = adapter(moshi, String.class).nullSafe();
      this.keyColorAdapter = adapter(moshi, String.class).nullSafe();
      // The list type is built at runtime because List<SubredditElement>.class cannot be written
      // in Java. Moshi then resolves the adapter for the element type from that parameterized
      // type.
      this.subredditsAdapter = adapter(moshi, Types.newParameterizedType(List.class, SubredditElement.class)).nullSafe();
      this.visibilityAdapter = adapter(moshi, String.class).nullSafe();
      this.weightingSchemeAdapter = adapter(moshi, String.class).nullSafe();
    }

    /**
     * Each local starts null and stays null when its key is missing, so an empty object {}
     * produces a patch with every property null. If a key is repeated, the later value overwrites
     * the earlier one.
     */
    @Override public MultiredditPatch fromJson(JsonReader reader) throws IOException {
      String description = null;
      String displayName = null;
      String iconName = null;
      String keyColor = null;
      List<SubredditElement> subreddits = null;
      String visibility = null;
      String weightingScheme = null;

      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            description = descriptionAdapter.fromJson(reader);
            break;

          case 1:
            displayName = displayNameAdapter.fromJson(reader);
            break;

          case 2:
            iconName = iconNameAdapter.fromJson(reader);
            break;

          case 3:
            keyColor = keyColorAdapter.fromJson(reader);
            break;

          case 4:
            subreddits = subredditsAdapter.fromJson(reader);
            break;

          case 5:
            visibility = visibilityAdapter.fromJson(reader);
            break;

          case 6:
            weightingScheme = weightingSchemeAdapter.fromJson(reader);
            break;

          // selectName returns -1 without consuming the name, which is why nextName must run
          // before skipValue. Skipping only would leave the reader positioned on the name instead
          // of its value.
          case -1:
            // Unknown name, skip it
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      // Consumes the closing brace so the reader is positioned after this object before the value
      // is built and returned to the caller.
      reader.endObject();
      return new AutoValue_MultiredditPatch(
          description,
          displayName,
          iconName,
          keyColor,
          subreddits,
          visibility,
          weightingScheme);
    }

    /**
     * Properties are written in NAMES order. A null property is left out entirely rather than
     * written as JSON null, and reading that output back gives null for the same property, so
     * nulls survive a round trip.
     */
    @Override public void toJson(JsonWriter writer, MultiredditPatch value) throws IOException {
      writer.beginObject();
      String description = value.getDescription();
      if (description != null) {
        writer.name("description_md");
        descriptionAdapter.toJson(writer, description);
      }
      String displayName = value.getDisplayName();
      if (displayName != null) {
        writer.name("display_name");
        displayNameAdapter.toJson(writer, displayName);
      }
      String iconName = value.getIconName();
      if (iconName != null) {
        writer.name("icon_name");
        iconNameAdapter.toJson(writer, iconName);
      }
      String keyColor = value.getKeyColor();
      if (keyColor != null) {
        writer.name("key_color");
        keyColorAdapter.toJson(writer, keyColor);
      }
      List<SubredditElement> subreddits = value.getSubreddits();
      if (subreddits != null) {
        writer.name("subreddits");
        subredditsAdapter.toJson(writer, subreddits);
      }
      String visibility = value.getVisibility();
      if (visibility != null) {
        writer.name("visibility");
        visibilityAdapter.toJson(writer, visibility);
      }
      String weightingScheme = value.getWeightingScheme();
      if (weightingScheme != null) {
        writer.name("weightingScheme");
        weightingSchemeAdapter.toJson(writer, weightingScheme);
      }
      writer.endObject();
    }

    /**
     * Returns a raw adapter so one helper can serve fields of different types; the declared type
     * of the receiving field fixes its element type.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
// @formatter:on
