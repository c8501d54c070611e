/*
 * Checks how a Moshi built with ModelAdapterFactory binds model JSON. It covers nested comment
 * replies that mix comments and more stubs, Unix times in seconds for dates qualified with
 * UnixTime, vote direction from the likes value, a null distinguished status, and the error raised
 * when a required field is absent. Each test gets its adapter from the shared instance. Two tests
 * read the sample comment file.
 */
package net.zenvora.jraw.databind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Date;

import net.zenvora.jraw.models.Comment;
import net.zenvora.jraw.models.DistinguishedStatus;
import net.zenvora.jraw.models.Listing;
import net.zenvora.jraw.models.MoreChildren;
import net.zenvora.jraw.models.NestedIdentifiable;
import net.zenvora.jraw.models.VoteDirection;
import org.junit.Test;

public class ModelAdapterFactoryTest {

    /**
     * Moshi.Builder.add places the factory ahead of Moshi's built-in adapters, so its adapters win
     * for the model types.
     */
    private final Moshi moshi = new Moshi.Builder().add(new ModelAdapterFactory()).build();

    /**
     * Relative paths resolve against the working directory; bytes are decoded as UTF-8.
     */
    static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    @Test
    public void readsNestedRepliesOfCommentsAndMoreStubs() throws IOException {
        JsonAdapter<Comment> adapter = moshi.adapter(Comment.class);
        Comment comment = adapter.fromJson(read("src/test/resources/examples/comment.json"));

        Listing<NestedIdentifiable> replies = comment.getReplies();
        // The replies hold a Comment first and a MoreChildren stub second; the casts below depend
        // on that order.
        assertEquals(2, replies.getChildren().size());
        Comment reply = (Comment) replies.getChildren().get(0);
        MoreChildren more = (MoreChildren) replies.getChildren().get(1);
        assertEquals("t1_dv0u3kq", reply.getFullName());
        // The stub lists bare ids, without the t1_ prefix the reply's full name carries.
        assertEquals(Arrays.asList("dv0v8zp", "dv0wq1c", "dv0x2ra"), more.getChildrenIds());
        // "replies": "" is an empty listing.
        assertEquals(new Listing<NestedIdentifiable>(null, Arrays.asList()), reply.getReplies());
    }

    @Test
    public void readsAndWritesUnixTimeInSeconds() throws IOException {
        // The UnixTime qualifier selects the seconds-based adapter for Date.
        JsonAdapter<Date> adapter = moshi.adapter(Date.class, UnixTime.class);
        // Seconds become milliseconds: 1.5E9 s gives 1500000000000 ms, and the .5 in 1520273716.5
        // keeps its 500 ms.
        assertEquals(new Date(1500000000000L), adapter.fromJson("1.5E9"));
        assertEquals(new Date(1520273716500L), adapter.fromJson("1520273716.5"));
        // Whole seconds are written with no fraction; the round trip below shows a half second
        // survives writing.
        assertEquals("1500000000", adapter.toJson(new Date(1500000000000L)));
        assertEquals(new Date(1520273716500L), adapter.fromJson(adapter.toJson(new Date(1520273716500L))));
    }

    @Test
    public void readsVoteDirectionFromLikes() throws IOException {
        JsonAdapter<VoteDirection> adapter = moshi.adapter(VoteDirection.class);
        // Parallel arrays: true reads as UP, false as DOWN and null as NONE, and each vote writes
        // back to the same literal.
        String[] likes = {"true", "false", "null"};
        VoteDirection[] votes = {VoteDirection.UP, VoteDirection.DOWN, VoteDirection.NONE};
        for (int i = 0; i < likes.length; i++) {
            assertEquals(votes[i], adapter.fromJson(likes[i]));
            assertEquals(likes[i], adapter.toJson(votes[i]));
        }
    }

    @Test
    public void readsDistinguishedNullAsNormal() throws IOException {
        JsonAdapter<DistinguishedStatus> adapter = moshi.adapter(DistinguishedStatus.class);
        // A JSON null reads as NORMAL rather than a null value, and NORMAL writes back as null,
        // while MODERATOR uses its quoted lowercase name.
        assertEquals(DistinguishedStatus.NORMAL, adapter.fromJson("null"));
        assertEquals("null", adapter.toJson(DistinguishedStatus.NORMAL));
        assertEquals(DistinguishedStatus.MODERATOR, adapter.fromJson("\"moderator\""));
        assertEquals("\"moderator\"", adapter.toJson(DistinguishedStatus.MODERATOR));
    }

    @Test
    public void missingRequiredValueFailsInTheConstructor() throws IOException {
        // Removing the author pair with its trailing comma keeps the JSON valid while leaving
        // author absent.
        String json = read("src/test/resources/examples/comment.json")
                .replace("\"author\": \"marginalia_fan\",", "");
        try {
            moshi.adapter(Comment.class).fromJson(json);
            fail();
        } catch (NullPointerException e) {
            // The failure is a NullPointerException with the message Null author, raised when the
            // model is constructed.
            assertEquals("Null author", e.getMessage());
        }
    }

}
