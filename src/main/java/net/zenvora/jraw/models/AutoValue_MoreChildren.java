/*
 * Reads and writes a MoreChildren object as a JSON object with the keys name, id, parent_id and
 * children, the last one a JSON array of strings. MoshiJsonAdapter resolves four delegate adapters
 * once in its constructor. Its fromJson maps each recognised key to a local variable and passes
 * the four values to the package-private constructor, which hands them on to
 * $AutoValue_MoreChildren. Its toJson writes the same keys in the same order through the getters.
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

final class AutoValue_MoreChildren extends $AutoValue_MoreChildren {
    AutoValue_MoreChildren(
            String fullName,
            String id,
            String parentFullName,
            List<String> childrenIds) {
        super(fullName, id, parentFullName, childrenIds);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<MoreChildren> {

        /**
         * parent_id fills parentFullName and children fills childrenIds. A key's index here is the
         * selectName result that the case labels in fromJson rely on.
         */
        private static final String[] NAMES =
                new String[] {"name", "id", "parent_id", "children"};

        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        private final JsonAdapter<String> fullNameAdapter;
        private final JsonAdapter<String> idAdapter;
        private final JsonAdapter<String> parentFullNameAdapter;
        private final JsonAdapter<List<String>> childrenIdsAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            this.fullNameAdapter = adapter(moshi, String.class);
            this.idAdapter = adapter(moshi, String.class);
            this.parentFullNameAdapter = adapter(moshi, String.class);
            // The adapter is requested for the parameterized type List<String>, so Moshi resolves
            // a collection adapter that reads the JSON array element by element as strings.
            this.childrenIdsAdapter = adapter(moshi, Types.newParameterizedType(List.class, String.class));
        }

        @Override
        public MoreChildren fromJson(JsonReader reader) throws IOException {
            String fullName = null;
            String id = null;
            String parentFullName = null;
            // If children is missing from the input, childrenIds stays null, not an empty list.
            // The same applies to the three strings.
            List<String> childrenIds = null;

            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                case 0:
                    fullName = fullNameAdapter.fromJson(reader);
                    break;
                case 1:
                    id = idAdapter.fromJson(reader);
                    break;
                case 2:
                    parentFullName = parentFullNameAdapter.fromJson(reader);
                    break;
                case 3:
                    childrenIds = childrenIdsAdapter.fromJson(reader);
                    break;
                // Unrecognised keys must be consumed as a name and then a value, or the loop would
                // keep meeting the same name.
                case -1:
                    reader.nextName();
                    reader.skipValue();
                    break;
                default:
                    break;
                }
            }
            reader.endObject();

            // The arguments follow the constructor's parameter order, which matches the order of
            // NAMES.
            return new AutoValue_MoreChildren(
                    fullName,
                    id,
                    parentFullName,
                    childrenIds
            );
        }

        @Override
        public void toJson(JsonWriter writer, MoreChildren value) throws IOException {
            writer.beginObject();
            writer.name("name");
            fullNameAdapter.toJson(writer, value.getFullName());
            writer.name("id");
            idAdapter.toJson(writer, value.getId());
            writer.name("parent_id");
            parentFullNameAdapter.toJson(writer, value.getParentFullName());
            writer.name("children");
            // All four fields are always written, with no null check; Moshi's String and List
            // adapters write a null as JSON null.
            childrenIdsAdapter.toJson(writer, value.getChildrenIds());
            writer.endObject();
        }

        private JsonAdapter adapter(Moshi moshi, Type type) { return moshi.adapter(type); }
    }

}
