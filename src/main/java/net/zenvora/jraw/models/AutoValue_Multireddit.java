/*
 * Reads and writes a Multireddit as a JSON object with the thirteen keys listed in NAMES, one per
 * constructor argument of AutoValue_Multireddit, which passes them on to $AutoValue_Multireddit.
 * MoshiJsonAdapter builds its delegate adapters once when it is constructed; the one for created
 * comes from adapterWithQualifier, which applies the qualifier annotations on
 * Multireddit.getCreated. The subreddits key is read as a list through an adapter for
 * List<SubredditElement>. In toJson, copied_from and icon_url are written only when non-null;
 * every other key is always written.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.zenvora.jraw.models.internal.SubredditElement;

final class AutoValue_Multireddit extends $AutoValue_Multireddit {
    AutoValue_Multireddit(
            boolean isEditable,
            String copiedFrom,
            Date created,
            String name,
            String description,
            String displayName,
            String iconName,
            String color,
            String iconUrl,
            String path,
            List<SubredditElement> subredditElements,
            String visibility,
            String weightingScheme) {
        super(
                isEditable,
                copiedFrom,
                created,
                name,
                description,
                displayName,
                iconName,
                color,
                iconUrl,
                path,
                subredditElements,
                visibility,
                weightingScheme
        );
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<Multireddit> {

        /**
         * Several keys differ from the field they fill: can_edit fills isEditable, created_utc
         * fills created, description_md fills description, key_color fills color and subreddits
         * fills subredditElements. A key's index is what selectName returns, so it must match the
         * case labels in fromJson.
         */
        private static final String[] NAMES =
                new String[] {"can_edit", "copied_from", "created_utc", "name", "description_md", "display_name", "icon_name", "key_color", "icon_url", "path", "subreddits", "visibility", "weighting_scheme"};

        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        private final JsonAdapter<Boolean> editableAdapter;
        private final JsonAdapter<String> copiedFromAdapter;
        private final JsonAdapter<Date> createdAdapter;
        private final JsonAdapter<String> codeNameAdapter;
        private final JsonAdapter<String> descriptionAdapter;
        private final JsonAdapter<String> displayNameAdapter;
        private final JsonAdapter<String> iconNameAdapter;
        private final JsonAdapter<String> keyColorAdapter;
        private final JsonAdapter<String> iconUrlAdapter;
        private final JsonAdapter<String> pathAdapter;
        private final JsonAdapter<List<SubredditElement>> subredditElementsAdapter;
        private final JsonAdapter<String> visibilityAdapter;
        private final JsonAdapter<String> weightingSchemeAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // Built for the primitive boolean type, so a JSON null under can_edit makes this
            // adapter throw instead of giving false.
            this.editableAdapter = adapter(moshi, boolean.class);
            // nullSafe lets a JSON null for copied_from read as null. toJson also skips the key
            // when the value is null, as it does for icon_url.
            this.copiedFromAdapter = adapter(moshi, String.class).nullSafe();
            // A null type makes adapterWithQualifier use getCreated's declared return type
            // together with any JsonQualifier annotations on that getter.
            this.createdAdapter = adapterWithQualifier(moshi, "getCreated", null);
            this.codeNameAdapter = adapter(moshi, String.class);
            this.descriptionAdapter = adapter(moshi, String.class);
            this.displayNameAdapter = adapter(moshi, String.class);
            this.iconNameAdapter = adapter(moshi, String.class);
            this.keyColorAdapter = adapter(moshi, String.class);
            this.iconUrlAdapter = adapter(moshi, String.class).nullSafe();
            this.pathAdapter = adapter(moshi, String.class);
            // Requesting the parameterized type List<SubredditElement> makes Moshi read the
            // subreddits array element by element through whatever adapter it has for
            // SubredditElement.
            this.subredditElementsAdapter = adapter(moshi, Types.newParameterizedType(List.class, SubredditElement.class));
            this.visibilityAdapter = adapter(moshi, String.class);
            this.weightingSchemeAdapter = adapter(moshi, String.class);
        }

        @Override
        public Multireddit fromJson(JsonReader reader) throws IOException {
            // Keys missing from the input keep these values, so an absent can_edit reads as false
            // and absent strings or lists stay null. A repeated key keeps its last value.
            boolean isEditable = false;
            String copiedFrom = null;
            Date created = null;
            String name = null;
            String description = null;
            String displayName = null;
            String iconName = null;
            String color = null;
            String iconUrl = null;
            String path = null;
            List<SubredditElement> subredditElements = null;
            String visibility = null;
            String weightingScheme = null;

            reader.beginObject();
            while (reader.hasNext()) {
                // For example, the key key_color sits at index 7 in NAMES, so selectName returns 7
                // and keyColorAdapter fills color.
                switch (reader.selectName(OPTIONS)) {
                case 0:
                    isEditable = editableAdapter.fromJson(reader);
                    break;
                case 1:
                    copiedFrom = copiedFromAdapter.fromJson(reader);
                    break;
                case 2:
                    created = createdAdapter.fromJson(reader);
                    break;
                case 3:
                    name = codeNameAdapter.fromJson(reader);
                    break;
                case 4:
                    description = descriptionAdapter.fromJson(reader);
                    break;
                case 5:
                    displayName = displayNameAdapter.fromJson(reader);
                    break;
                case 6:
                    iconName = iconNameAdapter.fromJson(reader);
                    break;
                case 7:
                    color = keyColorAdapter.fromJson(reader);
                    break;
                case 8:
                    iconUrl = iconUrlAdapter.fromJson(reader);
                    break;
                case 9:
                    path = pathAdapter.fromJson(reader);
                    break;
                case 10:
                    subredditElements = subredditElementsAdapter.fromJson(reader);
                    break;
                case 11:
                    visibility = visibilityAdapter.fromJson(reader);
                    break;
                case 12:
                    weightingScheme = weightingSchemeAdapter.fromJson(reader);
                    break;
                // Unknown keys are read and their values skipped, so extra fields in the input are
                // ignored instead of failing the parse.
                case -1:
                    reader.nextName();
                    reader.skipValue();
                    break;
                default:
                    break;
                }
            }
            reader.endObject();

            // The arguments are positional in constructor order. Many are Strings, so a
            // misordering would compile and silently swap fields.
            return new AutoValue_Multireddit(
                    isEditable,
                    copiedFrom,
                    created,
                    name,
                    description,
                    displayName,
                    iconName,
                    color,
                    iconUrl,
                    path,
                    subredditElements,
                    visibility,
                    weightingScheme
            );
        }

        @Override
        public void toJson(JsonWriter writer, Multireddit value) throws IOException {
            writer.beginObject();
            writer.name("can_edit");
            editableAdapter.toJson(writer, value.isEditable());
            // Omitting null copied_from and icon_url keeps the output free of those keys. Reading
            // it back still leaves both fields null, since missing keys keep their null start
            // values.
            if (value.getCopiedFrom() != null) {
                writer.name("copied_from");
                copiedFromAdapter.toJson(writer, value.getCopiedFrom());
            }
            writer.name("created_utc");
            createdAdapter.toJson(writer, value.getCreated());
            writer.name("name");
            // The name key is filled in fromJson into the constructor's name argument and written
            // here from getCodeName, so the value round-trips under the same key.
            codeNameAdapter.toJson(writer, value.getCodeName());
            writer.name("description_md");
            descriptionAdapter.toJson(writer, value.getDescription());
            writer.name("display_name");
            displayNameAdapter.toJson(writer, value.getDisplayName());
            writer.name("icon_name");
            iconNameAdapter.toJson(writer, value.getIconName());
            writer.name("key_color");
            keyColorAdapter.toJson(writer, value.getKeyColor());
            if (value.getIconUrl() != null) {
                writer.name("icon_url");
                iconUrlAdapter.toJson(writer, value.getIconUrl());
            }
            writer.name("path");
            pathAdapter.toJson(writer, value.getPath());
            writer.name("subreddits");
            subredditElementsAdapter.toJson(writer, value.getSubredditElements());
            writer.name("visibility");
            visibilityAdapter.toJson(writer, value.getVisibility());
            writer.name("weighting_scheme");
            weightingSchemeAdapter.toJson(writer, value.getWeightingScheme());
            writer.endObject();
        }

        /**
         * The raw JsonAdapter result goes into the typed fields through an unchecked assignment.
         */
        private JsonAdapter adapter(Moshi moshi, Type type) { return moshi.adapter(type); }

        // Builds an adapter that honours the JsonQualifier annotations on the named getter
        private JsonAdapter adapterWithQualifier(Moshi moshi, String methodName, Type type) {
            try {
                // getMethod sees only public methods; if getCreated cannot be found, the
                // constructor fails with a RuntimeException wrapping NoSuchMethodException.
                Method method = Multireddit.class.getMethod(methodName);
                Set<Annotation> annotations = new LinkedHashSet<>();
                for (Annotation annotation : method.getAnnotations()) {
                    // Only annotations meta-annotated with @JsonQualifier are collected, because
                    // Moshi uses that set as part of the adapter lookup key.
                    if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                        annotations.add(annotation);
                    }
                }
                Type genericReturnType = method.getGenericReturnType();
                // Every call in this file passes null, which takes the else branch and uses the
                // getter's return type directly. The other branch adapts a given type to a
                // parameterized return type; for example, a List<T> return type and String give
                // List<String>.
                if (type != null) {
                    if (genericReturnType instanceof ParameterizedType) {
                        ParameterizedType typeToConvert = (ParameterizedType) genericReturnType;
                        type = Types.newParameterizedType(typeToConvert.getRawType(), type);
                    } else if (!(genericReturnType instanceof TypeVariable)) {
                        type = genericReturnType;
                    }
                } else {
                    type = genericReturnType;
                }
                // If Moshi has no adapter for this type with this qualifier set, it throws here,
                // during construction of MoshiJsonAdapter.
                return moshi.adapter(type, annotations);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("No method named " + methodName, e);
            }
        }
    }

}
