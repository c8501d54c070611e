/*
 * Holds four media values, each of which may be absent, in an immutable type and converts it to
 * and from a JSON object with Moshi. Every property uses a null-safe adapter on read and is
 * omitted on write when null, so an empty object and an object of nulls both read back as all-null
 * values.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_EmbeddedMedia extends $AutoValue_EmbeddedMedia {
    AutoValue_EmbeddedMedia(
            String type,
            EmbeddedMedia.OEmbed oembed,
            String liveThreadId,
            EmbeddedMedia.RedditVideo redditVideo) {
        super(
                type,
                oembed,
                liveThreadId,
                redditVideo);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<EmbeddedMedia> {
        private static final String[] NAMES = new String[] {"type", "oembed", "event_id", "reddit_video"};
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
        private final JsonAdapter<String> typeAdapter;
        private final JsonAdapter<EmbeddedMedia.OEmbed> oembedAdapter;
        private final JsonAdapter<String> liveThreadIdAdapter;
        private final JsonAdapter<EmbeddedMedia.RedditVideo> redditVideoAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // nullSafe lets a JSON null pass as a Java null; for the two nested types this also
            // keeps their own adapters from seeing the null.
            this.typeAdapter = adapter(moshi, String.class).nullSafe();
            this.oembedAdapter = adapter(moshi, EmbeddedMedia.OEmbed.class).nullSafe();
            this.liveThreadIdAdapter = adapter(moshi, String.class).nullSafe();
            this.redditVideoAdapter = adapter(moshi, EmbeddedMedia.RedditVideo.class).nullSafe();
        }

        /**
         * Expects the reader at an object's start; the locals start as null, so any key not
         * present stays null, and a repeated key keeps its last value.
         */
        public EmbeddedMedia fromJson(JsonReader reader) throws IOException {
            String type = null;
            EmbeddedMedia.OEmbed oembed = null;
            String liveThreadId = null;
            EmbeddedMedia.RedditVideo redditVideo = null;
            reader.beginObject();

            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case -1:
                        // selectName leaves an unknown key unread, so it is consumed here and its
                        // value skipped whole, including nested objects.
                        reader.nextName();
                        reader.skipValue();
                        break;
                    case 0:
                        type = this.typeAdapter.fromJson(reader);
                        break;
                    case 1:
                        oembed = this.oembedAdapter.fromJson(reader);
                        break;
                    case 2:
                        liveThreadId = this.liveThreadIdAdapter.fromJson(reader);
                        break;
                    case 3:
                        redditVideo = this.redditVideoAdapter.fromJson(reader);
                }
            }

            // Consumes the closing brace so the caller's reader continues after this object.
            reader.endObject();
            return new AutoValue_EmbeddedMedia(type, oembed, liveThreadId, redditVideo);
        }

        /**
         * Writes only the non-null properties, in NAMES order; a value with all four null becomes
         * an empty object.
         */
        public void toJson(JsonWriter writer, EmbeddedMedia value) throws IOException {
            writer.beginObject();
            String type = value.getType();
            if(type != null) {
                writer.name("type");
                this.typeAdapter.toJson(writer, type);
            }

            // The JSON key is oembed while the getter is getOEmbed; the key literal, not the
            // getter name, must match NAMES for a round trip.
            EmbeddedMedia.OEmbed oembed = value.getOEmbed();
            if(oembed != null) {
                writer.name("oembed");
                this.oembedAdapter.toJson(writer, oembed);
            }

            String liveThreadId = value.getLiveThreadId();
            if(liveThreadId != null) {
                writer.name("event_id");
                this.liveThreadIdAdapter.toJson(writer, liveThreadId);
            }

            EmbeddedMedia.RedditVideo redditVideo = value.getRedditVideo();
            if(redditVideo != null) {
                writer.name("reddit_video");
                this.redditVideoAdapter.toJson(writer, redditVideo);
            }

            writer.endObject();
        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }
    }
}
