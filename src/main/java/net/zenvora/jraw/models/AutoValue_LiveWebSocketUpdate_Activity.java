/*
 * Converts LiveWebSocketUpdate.Activity values, an active-user count with a fuzzed flag, to and
 * from JSON objects with Moshi. The adapter resolves its two delegate adapters once. fromJson
 * reads the known keys into locals and builds the value through this class's constructor, and
 * toJson writes both keys back.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_LiveWebSocketUpdate_Activity extends $AutoValue_LiveWebSocketUpdate_Activity {
    AutoValue_LiveWebSocketUpdate_Activity(
            int usersActive,
            boolean fuzzed) {
        super(usersActive, fuzzed);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<LiveWebSocketUpdate.Activity> {
        /**
         * These keys are camelCase, unlike the snake_case keys of the other models; index order
         * must match the switch cases.
         */
        private static final String[] NAMES = new String[] {"usersActive", "fuzzed"};
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        private final JsonAdapter<Integer> usersActiveAdapter;
        private final JsonAdapter<Boolean> fuzzedAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // Primitive adapters are used because both fields are primitives; their boxed results
            // are unboxed on assignment in fromJson.
            usersActiveAdapter = adapter(moshi, int.class);
            fuzzedAdapter = adapter(moshi, boolean.class);
        }

        @Override
        public LiveWebSocketUpdate.Activity fromJson(JsonReader reader) throws IOException {
            reader.beginObject();
            // A missing usersActive key leaves the count at 0, and a missing fuzzed key leaves it
            // false, so an empty object yields 0 and false.
            int usersActive = 0;
            boolean fuzzed = false;
            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case 0: usersActive = usersActiveAdapter.fromJson(reader); break;
                    case 1: fuzzed = fuzzedAdapter.fromJson(reader); break;
                    // Any other key is skipped, name and value alike.
                    case -1: reader.nextName(); reader.skipValue();
                }
            }
            reader.endObject();
            return new AutoValue_LiveWebSocketUpdate_Activity(usersActive, fuzzed);
        }

        @Override
        public void toJson(JsonWriter writer, LiveWebSocketUpdate.Activity value) throws IOException {
            writer.beginObject();
            writer.name("usersActive"); usersActiveAdapter.toJson(writer, value.getUsersActive());
            writer.name("fuzzed"); fuzzedAdapter.toJson(writer, value.isFuzzed());
            writer.endObject();
        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

    }
}
