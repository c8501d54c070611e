/*
 * Holds one immutable message record of seventeen properties behind the getters that override
 * Message's abstract methods. The constructor rejects null for nine reference properties and
 * stores firstMessage, author, numComments, parentId and subreddit as given, so only those five
 * getters may return null. Because of that, equals, hashCode and toString can dereference the
 * required fields without checks. Several getters carry Moshi @Json names that bind them to
 * differently named JSON keys, such as was_comment for isComment and new for isUnread. equals and
 * hashCode cover the same seventeen properties in the same order, so equal objects hash alike.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Date;

import net.zenvora.jraw.databind.UnixTime;

import org.jetbrains.annotations.Nullable;

abstract class $AutoValue_Message extends Message {

    private final DistinguishedStatus distinguished;

    private final String id;

    private final int score;

    private final @Nullable String firstMessage;

    private final @Nullable String author;

    private final String body;

    private final String context;

    private final Date created;

    private final String dest;

    private final String fullName;

    private final boolean comment;

    private final boolean unread;

    private final @Nullable Integer numComments;

    private final @Nullable String parentId;

    private final String subject;

    private final @Nullable String subreddit;

    private final VoteDirection vote;

    $AutoValue_Message(
            DistinguishedStatus distinguished,
            String id,
            int score,
            @Nullable String firstMessage,
            @Nullable String author,
            String body,
            String context,
            Date created,
            String dest,
            String fullName,
            boolean comment,
            boolean unread,
            @Nullable Integer numComments,
            @Nullable String parentId,
            String subject,
            @Nullable String subreddit,
            VoteDirection vote) {
        if (distinguished == null) {
            throw new NullPointerException("Null distinguished");
        }
        this.distinguished = distinguished;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.score = score;
        this.firstMessage = firstMessage;
        this.author = author;
        if (body == null) {
            throw new NullPointerException("Null body");
        }
        this.body = body;
        if (context == null) {
            throw new NullPointerException("Null context");
        }
        this.context = context;
        if (created == null) {
            throw new NullPointerException("Null created");
        }
        this.created = created;
        if (dest == null) {
            throw new NullPointerException("Null dest");
        }
        this.dest = dest;
        if (fullName == null) {
            throw new NullPointerException("Null fullName");
        }
        this.fullName = fullName;
        this.comment = comment;
        this.unread = unread;
        this.numComments = numComments;
        this.parentId = parentId;
        if (subject == null) {
            throw new NullPointerException("Null subject");
        }
        this.subject = subject;
        this.subreddit = subreddit;
        if (vote == null) {
            throw new NullPointerException("Null vote");
        }
        this.vote = vote;
    }

    @Override
    public DistinguishedStatus getDistinguished() {
        return distinguished;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getScore() {
        return score;
    }

    /**
     * Bound to the JSON key first_message_name rather than the property name; may be null.
     */
    @Json(name = "first_message_name")
    @Nullable
    @Override
    public String getFirstMessage() {
        return firstMessage;
    }

    @Nullable
    @Override
    public String getAuthor() {
        return author;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getContext() {
        return context;
    }

    /**
     * Bound to the created_utc key and marked with the UnixTime qualifier from the databind
     * package.
     */
    @Json(name = "created_utc")
    @UnixTime
    @Override
    public Date getCreated() {
        return created;
    }

    @Override
    public String getDest() {
        return dest;
    }

    /**
     * The key name supplies fullName, while id comes from its own key, so the two are held as
     * separate strings.
     */
    @Json(name = "name")
    @Override
    public String getFullName() {
        return fullName;
    }

    @Json(name = "was_comment")
    @Override
    public boolean isComment() {
        return comment;
    }

    /**
     * The key new feeds isUnread, so a true value under new means the message is unread.
     */
    @Json(name = "new")
    @Override
    public boolean isUnread() {
        return unread;
    }

    @Nullable
    @Override
    public Integer getNumComments() {
        return numComments;
    }

    @Nullable
    @Override
    public String getParentId() {
        return parentId;
    }

    @Override
    public String getSubject() {
        return subject;
    }

    @Nullable
    @Override
    public String getSubreddit() {
        return subreddit;
    }

    /**
     * The likes key supplies the vote direction, which the constructor guarantees is non-null.
     */
    @Json(name = "likes")
    @Override
    public VoteDirection getVote() {
        return vote;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; a null optional field prints as the text null.
        return "Message{"
                + "distinguished=" + distinguished + ", "
                + "id=" + id + ", "
                + "score=" + score + ", "
                + "firstMessage=" + firstMessage + ", "
                + "author=" + author + ", "
                + "body=" + body + ", "
                + "context=" + context + ", "
                + "created=" + created + ", "
                + "dest=" + dest + ", "
                + "fullName=" + fullName + ", "
                + "comment=" + comment + ", "
                + "unread=" + unread + ", "
                + "numComments=" + numComments + ", "
                + "parentId=" + parentId + ", "
                + "subject=" + subject + ", "
                + "subreddit=" + subreddit + ", "
                + "vote=" + vote
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Uses instanceof rather than a class match, so any Message whose seventeen getter values
        // match compares equal. A null o fails instanceof and falls through to return false.
        if (o instanceof Message) {
            Message that = (Message) o;
            // Required fields call equals directly because the constructor made them non-null.
            // Nullable fields use the ternary, so two nulls count as equal and null against a
            // value does not. score, comment and unread compare with ==.
            return (this.distinguished.equals(that.getDistinguished()))
                    && (this.id.equals(that.getId()))
                    && (this.score == that.getScore())
                    && ((this.firstMessage == null) ? (that.getFirstMessage() == null) : this.firstMessage.equals(that.getFirstMessage()))
                    && ((this.author == null) ? (that.getAuthor() == null) : this.author.equals(that.getAuthor()))
                    && (this.body.equals(that.getBody()))
                    && (this.context.equals(that.getContext()))
                    && (this.created.equals(that.getCreated()))
                    && (this.dest.equals(that.getDest()))
                    && (this.fullName.equals(that.getFullName()))
                    && (this.comment == that.isComment())
                    && (this.unread == that.isUnread())
                    && ((this.numComments == null) ? (that.getNumComments() == null) : this.numComments.equals(that.getNumComments()))
                    && ((this.parentId == null) ? (that.getParentId() == null) : this.parentId.equals(that.getParentId()))
                    && (this.subject.equals(that.getSubject()))
                    && ((this.subreddit == null) ? (that.getSubreddit() == null) : this.subreddit.equals(that.getSubreddit()))
                    && (this.vote.equals(that.getVote()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1; for each field in declaration order it multiplies by 1000003, then XORs in
        // that field's hash. Moving a value to another field changes the result, and int overflow
        // simply wraps. A null field contributes 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= distinguished.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        // score is XORed in as its own int value, the same value Integer.hashCode would give.
        h$ ^= score;
        h$ *= 1000003;
        h$ ^= (firstMessage == null) ? 0 : firstMessage.hashCode();
        h$ *= 1000003;
        h$ ^= (author == null) ? 0 : author.hashCode();
        h$ *= 1000003;
        h$ ^= body.hashCode();
        h$ *= 1000003;
        h$ ^= context.hashCode();
        h$ *= 1000003;
        h$ ^= created.hashCode();
        h$ *= 1000003;
        h$ ^= dest.hashCode();
        h$ *= 1000003;
        h$ ^= fullName.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h$ ^= comment ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= unread ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (numComments == null) ? 0 : numComments.hashCode();
        h$ *= 1000003;
        h$ ^= (parentId == null) ? 0 : parentId.hashCode();
        h$ *= 1000003;
        h$ ^= subject.hashCode();
        h$ *= 1000003;
        h$ ^= (subreddit == null) ? 0 : subreddit.hashCode();
        h$ *= 1000003;
        h$ ^= vote.hashCode();
        return h$;
    }

}
