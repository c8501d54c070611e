/*
 * Builds Moshi adapters for values marked @Enveloped. create returns a ListAdapter for a List, a
 * ListingAdapter wrapping one for a Listing, and an EnvelopeAdapter for anything else. The element
 * adapter is asked from Moshi with the Enveloped qualifier again, so each element comes back
 * through create as an EnvelopeAdapter. KINDS is shared by both directions: reading a
 * NestedIdentifiable looks up the model class by its kind, and writing any value looks up its kind
 * by class.
 */
package net.zenvora.jraw.databind;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.zenvora.jraw.models.Comment;
import net.zenvora.jraw.models.Listing;
import net.zenvora.jraw.models.MoreChildren;
import net.zenvora.jraw.models.NestedIdentifiable;
import net.zenvora.jraw.models.Trophy;

/**
 * Adapters for {@link Enveloped} values, {"kind": ..., "data": value}. A List is read as a JSON
 * array of envelopes; a Listing as {"kind": "Listing", "data": {"after": ..., "children": [...]}}
 * whose children are envelopes, or as "" when it is empty.
 */
final class EnvelopedAdapters {

  /**
   * The model each kind stands for; used to pick a NestedIdentifiable's model when reading and to
   * name the kind of any enveloped value when writing.
   */
  private static final Map<String, Class<?>> KINDS = new LinkedHashMap<>();

  static {
    // Insertion order matters, because kindOf returns the first entry whose class the value is an
    // instance of.
    KINDS.put("t1", Comment.class);
    KINDS.put("t6", Trophy.class);
    KINDS.put("more", MoreChildren.class);
  }

  /**
   * selectName gives 0 for "kind", 1 for "data" and -1 for any other name, and it leaves an
   * unmatched name unread.
   */
  private static final JsonReader.Options ENVELOPE_OPTIONS = JsonReader.Options.of("kind", "data");

  private static final JsonReader.Options LISTING_OPTIONS = JsonReader.Options.of("after", "children");

  private EnvelopedAdapters() {
  }

  /**
   * A List or Listing type must be parameterized, since its first type argument is taken as the
   * element type. For example, Listing<NestedIdentifiable> yields a ListingAdapter over a
   * ListAdapter over an EnvelopeAdapter that picks the model per kind.
   */
  static JsonAdapter<?> create(Type type, Moshi moshi) {
    Class<?> rawType = Types.getRawType(type);
    if (rawType == List.class || rawType == Listing.class) {
      Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
      ListAdapter children = new ListAdapter(moshi.adapter(elementType, Enveloped.class));
      return rawType == List.class ? children : new ListingAdapter(children);
    }
    // A NestedIdentifiable's model is known only from its kind, so its data adapter is picked per
    // value.
    return new EnvelopeAdapter(moshi, rawType == NestedIdentifiable.class ? null : moshi.adapter(type));
  }

  /**
   * Needed after selectName returns -1, because the unmatched name is still pending and must be
   * read before its value can be skipped.
   */
  private static void skipName(JsonReader reader) throws IOException {
    reader.nextName();
    reader.skipValue();
  }

  private static final class EnvelopeAdapter extends JsonAdapter<Object> {

    private final Moshi moshi;
    private final JsonAdapter<Object> dataAdapter;

    EnvelopeAdapter(Moshi moshi, JsonAdapter<Object> dataAdapter) {
      this.moshi = moshi;
      this.dataAdapter = dataAdapter;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
      // With a fixed dataAdapter, the kind is read but not used. If "data" never appears, the
      // result is null.
      String kind = null;
      Object data = null;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(ENVELOPE_OPTIONS)) {
          case 0:
            kind = reader.nextString();
            break;
          case 1:
            // The site sends "kind" before "data", so the kind is known here.
            data = (dataAdapter != null ? dataAdapter : adapterFor(kind, reader)).fromJson(reader);
            break;
          default:
            skipName(reader);
        }
      }
      reader.endObject();
      return data;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
      // kindOf runs even when dataAdapter is set, so writing a value whose class is outside KINDS
      // throws IllegalArgumentException. For example, a Comment is written as
      // {"kind":"t1","data":{...}}.
      String kind = kindOf(value);
      writer.beginObject();
      writer.name("kind").value(kind);
      writer.name("data");
      (dataAdapter != null ? dataAdapter : moshi.<Object>adapter((Type) KINDS.get(kind))).toJson(writer, value);
      writer.endObject();
    }

    /**
     * Throws JsonDataException when the kind is not in KINDS. That includes the case where "data"
     * came before any "kind", which leaves kind null.
     */
    private JsonAdapter<Object> adapterFor(String kind, JsonReader reader) {
      Class<?> type = KINDS.get(kind);
      if (type == null) {
        throw new JsonDataException("Unknown kind " + kind + " at " + reader.getPath());
      }
      return moshi.adapter((Type) type);
    }

    private static String kindOf(Object value) {
      for (Map.Entry<String, Class<?>> entry : KINDS.entrySet()) {
        if (entry.getValue().isInstance(value)) {
          return entry.getKey();
        }
      }
      throw new IllegalArgumentException("No kind for " + value.getClass().getName());
    }

  }

  private static final class ListAdapter extends JsonAdapter<List<Object>> {

    private final JsonAdapter<Object> elementAdapter;

    ListAdapter(JsonAdapter<Object> elementAdapter) {
      this.elementAdapter = elementAdapter;
    }

    @Override
    public List<Object> fromJson(JsonReader reader) throws IOException {
      // An empty JSON array gives an empty list, not null.
      List<Object> list = new ArrayList<>();
      reader.beginArray();
      while (reader.hasNext()) {
        list.add(elementAdapter.fromJson(reader));
      }
      reader.endArray();
      return list;
    }

    @Override
    public void toJson(JsonWriter writer, List<Object> value) throws IOException {
      writer.beginArray();
      for (Object element : value) {
        elementAdapter.toJson(writer, element);
      }
      writer.endArray();
    }

  }

  private static final class ListingAdapter extends JsonAdapter<Listing<Object>> {

    private final ListAdapter childrenAdapter;

    ListingAdapter(ListAdapter childrenAdapter) {
      this.childrenAdapter = childrenAdapter;
    }

    @Override
    public Listing<Object> fromJson(JsonReader reader) throws IOException {
      // The site sends "" where a listing has no items, e.g. "replies": "" on a comment.
      if (reader.peek() == JsonReader.Token.STRING) {
        reader.nextString();
        return new Listing<>(null, new ArrayList<>());
      }
      // The outer "kind" is skipped without checking that it says Listing. If "data" is missing,
      // the result is null.
      Listing<Object> listing = null;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(ENVELOPE_OPTIONS)) {
          case 0:
            reader.skipValue();
            break;
          case 1:
            listing = readData(reader);
            break;
          default:
            skipName(reader);
        }
      }
      reader.endObject();
      return listing;
    }

    private Listing<Object> readData(JsonReader reader) throws IOException {
      String nextName = null;
      List<Object> children = null;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(LISTING_OPTIONS)) {
          case 0:
            // A null token is read through nextNull, since nextString rejects it; the next name
            // then stays null.
            nextName = reader.peek() == JsonReader.Token.NULL ? reader.<String>nextNull() : reader.nextString();
            break;
          case 1:
            children = childrenAdapter.fromJson(reader);
            break;
          default:
            skipName(reader);
        }
      }
      reader.endObject();
      // If "children" is missing, the Listing gets null children.
      return new Listing<>(nextName, children);
    }

    @Override
    public void toJson(JsonWriter writer, Listing<Object> value) throws IOException {
      // Only a listing with no next name and no children is written as "", which is what fromJson
      // reads back as empty. A Listing with next name "abc" and no children is still written as
      // the full object.
      if (value.getNextName() == null && value.getChildren().isEmpty()) {
        writer.value("");
        return;
      }
      writer.beginObject();
      writer.name("kind").value("Listing");
      writer.name("data").beginObject();
      writer.name("after").value(value.getNextName());
      writer.name("children");
      childrenAdapter.toJson(writer, value.getChildren());
      writer.endObject();
      writer.endObject();
    }

  }

}
