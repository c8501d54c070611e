/*
 * Converts a trophies response to and from TrophyList. Its single adapter is chosen by reflection
 * from getTrophies' return type and qualifier annotations, so the format of each list element
 * follows the qualifier that getter carries. fromJson and toJson then handle only the outer object
 * and its "trophies" key.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.zenvora.jraw.models.Trophy;

final class AutoValue_TrophyList extends $AutoValue_TrophyList {

  AutoValue_TrophyList(List<Trophy> trophies) {
    super(trophies);
  }

  /**
   * Reads and writes TrophyList as a JSON object with the single key "trophies", whose elements
   * are enveloped trophies.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<TrophyList> {

    private final JsonAdapter<List<Trophy>> trophiesAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Takes the Enveloped qualifier from getTrophies, so each element is read from its envelope.
      this.trophiesAdapter = adapterWithQualifier(moshi, "getTrophies");
    }

    private static final String[] NAMES = new String[] {
      "trophies",
    };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    @Override
    public TrophyList fromJson(JsonReader reader) throws IOException {
      reader.beginObject();

      // Stays null when the response has no "trophies" key.
      List<Trophy> trophies = null;

      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case -1:
            reader.nextName();
            reader.skipValue();
            break;

          case 0:
            trophies = trophiesAdapter.fromJson(reader);
            break;

          default:
            break;
        }
      }
      reader.endObject();

      return new AutoValue_TrophyList(
          trophies);
    }

    @Override
    public void toJson(JsonWriter writer, TrophyList object) throws IOException {
      writer.beginObject();

      writer.name("trophies");
      // Goes through the same qualified adapter, so each element is written back in the form
      // fromJson read it.
      trophiesAdapter.toJson(writer, object.getTrophies());

      writer.endObject();
    }

    /**
     * Builds an adapter for the named getter's generic return type and its JsonQualifier
     * annotations.
     */
    private JsonAdapter adapterWithQualifier(Moshi moshi, String methodName) {
      try {
        // getMethod finds only public methods, including inherited ones; if the getter is renamed,
        // it throws the exception caught below.
        Method method = TrophyList.class.getMethod(methodName);
        Set<Annotation> qualifiers = new LinkedHashSet<>();
        // getAnnotations sees only annotations kept at run time, so a qualifier needs RUNTIME
        // retention to be found.
        for (Annotation annotation : method.getAnnotations()) {
          // Keeps only annotations whose own type is marked @JsonQualifier and drops any other
          // annotation on the getter.
          if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
            qualifiers.add(annotation);
          }
        }
        // The generic return type keeps List<Trophy>; with an empty qualifier set, Moshi returns
        // the plain list adapter.
        return moshi.adapter(method.getGenericReturnType(), qualifiers);
      } catch (NoSuchMethodException e) {
        // Thrown from the constructor, so a missing getter fails when the adapter is created, not
        // on the first read.
        throw new RuntimeException("No method named " + methodName, e);
      }
    }

  }

}
