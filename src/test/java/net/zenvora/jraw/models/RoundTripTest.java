/*
 * Runs one round trip for each model type listed in models(). The JSON is read, written back and
 * read again, and the two values must agree on equals, hashCode and toString. Each row pairs a
 * Type with JSON. The Type is a class, or a parameterized type built with Types for generic
 * wrappers. The JSON is an example file or an inline literal. Shared fragments compose the nested
 * ones; for example, IMAGE_SET embeds VARIATION as both its source and its one resolution.
 */
package net.zenvora.jraw.models;

import static org.junit.Assert.assertEquals;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import net.zenvora.jraw.databind.ModelAdapterFactory;
import net.zenvora.jraw.models.internal.FlairSelector;
import net.zenvora.jraw.models.internal.GenericJsonResponse;
import net.zenvora.jraw.models.internal.LabeledMultiDescription;
import net.zenvora.jraw.models.internal.NonEnvelopedListing;
import net.zenvora.jraw.models.internal.OAuthDataJson;
import net.zenvora.jraw.models.internal.ObjectBasedApiExceptionStub;
import net.zenvora.jraw.models.internal.RedditModelEnvelope;
import net.zenvora.jraw.models.internal.SubredditSearchResultContainer;
import net.zenvora.jraw.models.internal.TrophyList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/**
 * Each model read from JSON, written and read again through the factory comes back equal, with an
 * equal hash code and string.
 */
@RunWith(Parameterized.class)
public class RoundTripTest {

    /**
     * Used as a standalone CurrentFlair and as the current value of a FlairSelector.
     */
    private static final String FLAIR = "{'flair_css_class': 'mod', 'flair_template_id': '4f1c2b9e', 'flair_text': 'Librarian', 'flair_position': 'right'}";
    /**
     * Tested alone and inside the embed lists of LiveUpdate and EmbedsReady.
     */
    private static final String EMBED = "{'url': 'https://video.example.com/e/1', 'width': 640, 'height': 360}";
    private static final String VARIATION = "{'url': 'https://img.example.com/a.jpg', 'width': 1080, 'height': 720}";
    /**
     * Tested alone, inside SubmissionPreview and inside the Submission preview.
     */
    private static final String IMAGE_SET = "{'source': " + VARIATION + ", 'resolutions': [" + VARIATION + "], 'id': 'Xq3v'}";
    /**
     * Tested alone, as the child of both NonEnvelopedListing rows and as the data of the
     * RedditModelEnvelope.
     */
    private static final String MORE = "{'name': 't1_dv0v8zp', 'id': 'dv0v8zp', 'parent_id': 't1_dv0tw1k', 'children': ['dv0v8zp', 'dv0wq1c']}";
    /**
     * Also nested as latest inside PersistedAuthData, next to the same refresh token.
     */
    private static final String OAUTH = "{'accessToken': 'tok', 'scopes': ['read', 'identity'], 'refreshToken': 'ref', 'expiration': 1520277316}";

    /**
     * The name pattern puts each case's Type in the test report, so a failing case names its
     * model.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> models() throws IOException {
        // Rows are {Type, JSON}. Generic wrappers are given as Types.newParameterizedType with
        // MoreChildren as the element type, so the adapter knows what the children or data hold.
        // The two NonEnvelopedListing rows cover a before of null and a missing before.
        return Arrays.asList(new Object[][] {
                {Comment.class, file("comment.json")},
                {Subreddit.class, file("subreddit.json")},
                {CurrentFlair.class, FLAIR},
                {EmbeddedMedia.class, "{'type': 'youtube.com', 'oembed': {'provider_name': 'YouTube', 'title': 'Trailer', 'html': '<iframe></iframe>', 'thumbnail_url': 'https://i.example.com/t.jpg'}}"},
                {LiveThread.class, "{'id': '10kl2xq', 'created_utc': 1520273716.0, 'description': 'Updates', 'name': 'LiveUpdateEvent_10kl2xq', 'nsfw': false, 'state': 'live', 'title': 'Launch day', 'viewer_count': 120, 'viewer_count_fuzzed': true, 'websocket_url': 'wss://ws.example.com/live/10kl2xq', 'resources': 'Links'}"},
                {LiveUpdate.class, "{'id': '5c1e', 'author': 'reporter', 'body': 'Liftoff.', 'created_utc': 1520273800.0, 'name': 'LiveUpdate_5c1e', 'embeds': [" + EMBED + "], 'stricken': false}"},
                {LiveUpdate.Embed.class, EMBED},
                {LiveWebSocketUpdate.Activity.class, "{'usersActive': 42, 'fuzzed': true}"},
                {LiveWebSocketUpdate.EmbedsReady.class, "{'media_embeds': [" + EMBED + "], 'mobile_embeds': [{'provider_name': 'Video'}], 'liveupdate_id': 'LiveUpdate_5c1e'}"},
                {LiveWebSocketUpdate.Settings.class, "{'description': 'Updates', 'title': 'Launch day', 'nsfw': false, 'resources': 'Links'}"},
                {Message.class, "{'distinguished': null, 'id': '9x2k1', 'score': 0, 'first_message_name': null, 'author': 'bookbot', 'body': 'Thanks!', 'context': '', 'created_utc': 1520273716.0, 'dest': 'marginalia_fan', 'name': 't4_9x2k1', 'was_comment': false, 'new': true, 'subject': 'Hello', 'likes': null}"},
                {MoreChildren.class, MORE},
                {Multireddit.class, "{'can_edit': true, 'copied_from': null, 'created_utc': 1520273716.0, 'name': 'reads', 'description_md': 'Books', 'display_name': 'reads', 'icon_name': 'books', 'key_color': '#cee3f8', 'icon_url': null, 'path': '/user/marginalia_fan/m/reads', 'subreddits': [{'name': 'books'}], 'visibility': 'private', 'weighting_scheme': 'classic'}"},
                {MultiredditPatch.class, "{'description_md': 'Books', 'display_name': 'reads', 'subreddits': [{'name': 'books'}], 'visibility': 'public'}"},
                {OAuthData.class, OAUTH},
                {PersistedAuthData.class, "{'latest': " + OAUTH + ", 'refreshToken': 'ref'}"},
                {Ruleset.class, "{'rules': [{'kind': 'all', 'short_name': 'Stay on topic', 'description': 'Posts must be about books.'}], 'site_rules': ['Spam', 'Personal information']}"},
                {SimpleFlairInfo.class, "{'user': 'marginalia_fan', 'flair_css_class': 'mod', 'flair_text': 'Librarian'}"},
                {Submission.class, "{'score': 5012, 'saved': false, 'stickied': false, 'author': 'quietkettle', 'author_flair_text': null, 'archived': false, 'can_gild': true, 'created_utc': 1520270000.0, 'contest_mode': false, 'distinguished': null, 'domain': 'self.books', 'edited': false, 'name': 't3_824b3y', 'gilded': 2, 'hidden': false, 'hide_score': false, 'id': '824b3y', 'is_self': true, 'locked': false, 'over_18': false, 'permalink': '/r/books/comments/824b3y/what_book/', 'preview': {'images': [" + IMAGE_SET + "], 'enabled': false}, 'quarantine': false, 'selftext': 'Asking for a friend.', 'spam': false, 'spoiler': false, 'subreddit': 'books', 'subreddit_id': 't5_2qh4i', 'thumbnail': 'self', 'title': 'What book got you back into reading?', 'url': 'https://www.example.com/r/books/comments/824b3y/', 'visited': false, 'removed': false, 'likes': false, 'num_comments': 2310}"},
                {SubmissionPreview.class, "{'images': [" + IMAGE_SET + "], 'enabled': true}"},
                {SubmissionPreview.ImageSet.class, IMAGE_SET},
                {SubmissionPreview.Variation.class, VARIATION},
                {FlairSelector.class, "{'current': " + FLAIR + ", 'choices': []}"},
                {GenericJsonResponse.class, "{'json': {'errors': [['RATELIMIT', 'take a break', 'ratelimit']]}}"},
                {LabeledMultiDescription.class, "{'body_md': 'Books *and* more'}"},
                {Types.newParameterizedType(NonEnvelopedListing.class, MoreChildren.class), "{'after': 't1_x', 'before': null, 'children': [" + MORE + "]}"},
                // The last page has no next item.
                {Types.newParameterizedType(NonEnvelopedListing.class, MoreChildren.class), "{'after': null, 'children': [" + MORE + "]}"},
                {OAuthDataJson.class, "{'access_token': 'tok', 'token_type': 'bearer', 'expires_in': 3600, 'scope': 'read identity', 'refresh_token': 'ref'}"},
                {ObjectBasedApiExceptionStub.class, "{'fields': ['sr'], 'explanation': 'that name is taken', 'message': 'Bad Request', 'reason': 'SUBREDDIT_EXISTS', 'error': 400}"},
                {Types.newParameterizedType(RedditModelEnvelope.class, MoreChildren.class), "{'kind': 'more', 'data': " + MORE + "}"},
                {SubredditSearchResultContainer.class, "{'subreddits': [{'name': 'books', 'subscriber_count': 21034117, 'active_user_count': 6312}]}"},
                {TrophyList.class, "{'trophies': [{'kind': 't6', 'data': {'name': 'Verified Email', 'description': null, 'icon_70': 'https://img.example.com/v.png'}}]}"},
        });
    }

    /**
     * A Type rather than a Class, so parameterized wrappers can be tested.
     */
    private final Type type;
    private final String json;

    public RoundTripTest(Type type, String json) {
        this.type = type;
        // Every single quote becomes a double quote, in file contents as well as inline literals,
        // so no string value in either may hold an apostrophe.
        this.json = json.replace('\'', '"');
    }

    /**
     * Read as UTF-8 from the examples folder, relative to the working directory.
     */
    private static String file(String name) throws IOException {
        return new String(Files.readAllBytes(Paths.get("src/test/resources/examples", name)), StandardCharsets.UTF_8);
    }

    @Test
    public void writeThenReadGivesAnEqualValue() throws IOException {
        // A new Moshi per case, with the factory ahead of the built-in adapters.
        JsonAdapter<Object> adapter = new Moshi.Builder().add(new ModelAdapterFactory()).build().adapter(type);
        Object value = adapter.fromJson(json);
        // The second read parses what the adapter wrote, so a field written under another name or
        // format than it is read shows up as a mismatch.
        Object again = adapter.fromJson(adapter.toJson(value));
        assertEquals(value, again);
        // Equal values must also hash alike, or the model breaks the hashCode contract.
        assertEquals(value.hashCode(), again.hashCode());
        // Equal strings mean every field the string shows also survived the trip.
        assertEquals(value.toString(), again.toString());
    }

}
