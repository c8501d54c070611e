/*
 * Immutable holder of a comment's fields, filled only through its constructor. The constructor
 * rejects null for every reference field not marked @Nullable. The getters carry the JSON mapping:
 * @Json renames a key, and @UnixTime and @Enveloped make ModelAdapterFactory supply
 * UnixTimeAdapter and the enveloped listing adapters. DistinguishedStatus and VoteDirection get
 * their own adapters, which turn a JSON null into a constant. equals accepts any Comment and
 * compares it field by field through its getters, and hashCode mixes the same fields.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Date;

import net.zenvora.jraw.databind.Enveloped;
import net.zenvora.jraw.databind.UnixTime;

import org.jetbrains.annotations.Nullable;

/**
 * Value class for Comment. replies is required: a comment without replies holds an empty
 * Listing.
 */
abstract class $AutoValue_Comment extends Comment {

    private final short gilded;

    private final String id;

    private final int score;

    private final boolean saved;

    private final boolean stickied;

    private final String subreddit;

    private final boolean archived;

    private final String author;

    private final @Nullable String authorFlairText;

    private final boolean gildable;

    private final int controversiality;

    /**
     * Never null; it is filled from "created_utc" seconds, rounded to whole milliseconds.
     */
    private final Date created;

    /**
     * Never null even when the JSON holds null, because DistinguishedStatusAdapter turns null into
     * NORMAL.
     */
    private final DistinguishedStatus distinguished;

    /**
     * Null when the JSON has "edited": false, a boolean that UnixTimeAdapter reads as null.
     */
    private final @Nullable Date edited;

    private final String fullName;

    private final String body;

    /**
     * Holds nested replies as Comment or MoreChildren values, chosen by each child's kind "t1" or
     * "more".
     */
    private final Listing<NestedIdentifiable> replies;

    private final String parentFullName;

    private final String submissionFullName;

    private final @Nullable String submissionTitle;

    private final @Nullable String url;

    private final String subredditFullName;

    private final Subreddit.Access subredditType;

    private final boolean scoreHidden;

    /**
     * Never null, because a JSON null for "likes" becomes NONE.
     */
    private final VoteDirection vote;

    $AutoValue_Comment(
            short gilded,
            String id,
            int score,
            boolean saved,
            boolean stickied,
            String subreddit,
            boolean archived,
            String author,
            @Nullable String authorFlairText,
            boolean gildable,
            int controversiality,
            Date created,
            DistinguishedStatus distinguished,
            @Nullable Date edited,
            String fullName,
            String body,
            Listing<NestedIdentifiable> replies,
            String parentFullName,
            String submissionFullName,
            @Nullable String submissionTitle,
            @Nullable String url,
            String subredditFullName,
            Subreddit.Access subredditType,
            boolean scoreHidden,
            VoteDirection vote) {
        this.gilded = gilded;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.score = score;
        this.saved = saved;
        this.stickied = stickied;
        if (subreddit == null) {
            throw new NullPointerException("Null subreddit");
        }
        this.subreddit = subreddit;
        this.archived = archived;
        if (author == null) {
            throw new NullPointerException("Null author");
        }
        this.author = author;
        this.authorFlairText = authorFlairText;
        this.gildable = gildable;
        this.controversiality = controversiality;
        if (created == null) {
            throw new NullPointerException("Null created");
        }
        this.created = created;
        if (distinguished == null) {
            throw new NullPointerException("Null distinguished");
        }
        this.distinguished = distinguished;
        this.edited = edited;
        if (fullName == null) {
            throw new NullPointerException("Null fullName");
        }
        this.fullName = fullName;
        if (body == null) {
            throw new NullPointerException("Null body");
        }
        this.body = body;
        // ListingAdapter turns the JSON "" into an empty Listing rather than null, which is what
        // lets a comment with no replies pass this check.
        if (replies == null) {
            throw new NullPointerException("Null replies");
        }
        this.replies = replies;
        if (parentFullName == null) {
            throw new NullPointerException("Null parentFullName");
        }
        this.parentFullName = parentFullName;
        if (submissionFullName == null) {
            throw new NullPointerException("Null submissionFullName");
        }
        this.submissionFullName = submissionFullName;
        this.submissionTitle = submissionTitle;
        this.url = url;
        if (subredditFullName == null) {
            throw new NullPointerException("Null subredditFullName");
        }
        this.subredditFullName = subredditFullName;
        if (subredditType == null) {
            throw new NullPointerException("Null subredditType");
        }
        this.subredditType = subredditType;
        this.scoreHidden = scoreHidden;
        if (vote == null) {
            throw new NullPointerException("Null vote");
        }
        this.vote = vote;
    }

    @Override
    public short getGilded() {
        return gilded;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getScore() {
        return score;
    }

    @Override
    public boolean isSaved() {
        return saved;
    }

    @Override
    public boolean isStickied() {
        return stickied;
    }

    @Override
    public String getSubreddit() {
        return subreddit;
    }

    @Override
    public boolean isArchived() {
        return archived;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    @Json(name = "author_flair_text")
    @Nullable
    @Override
    public String getAuthorFlairText() {
        return authorFlairText;
    }

    @Json(name = "can_gild")
    @Override
    public boolean isGildable() {
        return gildable;
    }

    @Override
    public int getControversiality() {
        return controversiality;
    }

    @Json(name = "created_utc")
    @UnixTime
    @Override
    public Date getCreated() {
        return created;
    }

    /**
     * No qualifier is needed here, because ModelAdapterFactory picks DistinguishedStatusAdapter by
     * type alone. That adapter reads "moderator" by its uppercased constant name and writes NORMAL
     * as an explicit null.
     */
    @Override
    public DistinguishedStatus getDistinguished() {
        return distinguished;
    }

    @UnixTime
    @Nullable
    @Override
    public Date getEdited() {
        return edited;
    }

    @Json(name = "name")
    @Override
    public String getFullName() {
        return fullName;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Enveloped
    @Override
    public Listing<NestedIdentifiable> getReplies() {
        return replies;
    }

    @Json(name = "parent_id")
    @Override
    public String getParentFullName() {
        return parentFullName;
    }

    @Json(name = "link_id")
    @Override
    public String getSubmissionFullName() {
        return submissionFullName;
    }

    @Json(name = "link_title")
    @Nullable
    @Override
    public String getSubmissionTitle() {
        return submissionTitle;
    }

    @Json(name = "link_url")
    @Nullable
    @Override
    public String getUrl() {
        return url;
    }

    @Json(name = "subreddit_id")
    @Override
    public String getSubredditFullName() {
        return subredditFullName;
    }

    @Json(name = "subreddit_type")
    @Override
    public Subreddit.Access getSubredditType() {
        return subredditType;
    }

    @Json(name = "score_hidden")
    @Override
    public boolean isScoreHidden() {
        return scoreHidden;
    }

    /**
     * The VoteDirection type alone routes "likes" through VoteDirectionAdapter. When writing NONE,
     * that adapter uses NullWriting, so the key survives even when the writer drops nulls.
     */
    @Json(name = "likes")
    @Override
    public VoteDirection getVote() {
        return vote;
    }

    @Override
    public String toString() {
        // Prints every field, including the body and the whole replies listing, and starts with
        // "Comment{" rather than this class's name.
        return "Comment{"
                + "gilded=" + gilded + ", "
                + "id=" + id + ", "
                + "score=" + score + ", "
                + "saved=" + saved + ", "
                + "stickied=" + stickied + ", "
                + "subreddit=" + subreddit + ", "
                + "archived=" + archived + ", "
                + "author=" + author + ", "
                + "authorFlairText=" + authorFlairText + ", "
                + "gildable=" + gildable + ", "
                + "controversiality=" + controversiality + ", "
                + "created=" + created + ", "
                + "distinguished=" + distinguished + ", "
                + "edited=" + edited + ", "
                + "fullName=" + fullName + ", "
                + "body=" + body + ", "
                + "replies=" + replies + ", "
                + "parentFullName=" + parentFullName + ", "
                + "submissionFullName=" + submissionFullName + ", "
                + "submissionTitle=" + submissionTitle + ", "
                + "url=" + url + ", "
                + "subredditFullName=" + subredditFullName + ", "
                + "subredditType=" + subredditType + ", "
                + "scoreHidden=" + scoreHidden + ", "
                + "vote=" + vote
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Comment implementation can be equal to this one, since the other side is read
        // through its getters rather than its fields.
        if (o instanceof Comment) {
            Comment that = (Comment) o;
            // Non-null fields use equals directly, while the four @Nullable ones use a null-safe
            // form. Date fields compare by their millisecond value.
            return (this.gilded == that.getGilded())
                    && (this.id.equals(that.getId()))
                    && (this.score == that.getScore())
                    && (this.saved == that.isSaved())
                    && (this.stickied == that.isStickied())
                    && (this.subreddit.equals(that.getSubreddit()))
                    && (this.archived == that.isArchived())
                    && (this.author.equals(that.getAuthor()))
                    && ((this.authorFlairText == null) ? (that.getAuthorFlairText() == null) : this.authorFlairText.equals(that.getAuthorFlairText()))
                    && (this.gildable == that.isGildable())
                    && (this.controversiality == that.getControversiality())
                    && (this.created.equals(that.getCreated()))
                    && (this.distinguished.equals(that.getDistinguished()))
                    && ((this.edited == null) ? (that.getEdited() == null) : this.edited.equals(that.getEdited()))
                    && (this.fullName.equals(that.getFullName()))
                    && (this.body.equals(that.getBody()))
                    && (this.replies.equals(that.getReplies()))
                    && (this.parentFullName.equals(that.getParentFullName()))
                    && (this.submissionFullName.equals(that.getSubmissionFullName()))
                    && ((this.submissionTitle == null) ? (that.getSubmissionTitle() == null) : this.submissionTitle.equals(that.getSubmissionTitle()))
                    && ((this.url == null) ? (that.getUrl() == null) : this.url.equals(that.getUrl()))
                    && (this.subredditFullName.equals(that.getSubredditFullName()))
                    && (this.subredditType.equals(that.getSubredditType()))
                    && (this.scoreHidden == that.isScoreHidden())
                    && (this.vote.equals(that.getVote()));
        }
        // A non-Comment object or a null o ends here, since instanceof is false for null.
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
        // that field's hash. For example, with gilded = 2, 1 * 1000003 = 1000003, and 1000003 ^ 2
        // = 1000001. Int overflow simply wraps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= gilded;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= score;
        h$ *= 1000003;
        // A boolean contributes 1231 or 1237, the same values Boolean.hashCode uses.
        h$ ^= saved ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= stickied ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= subreddit.hashCode();
        h$ *= 1000003;
        h$ ^= archived ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= author.hashCode();
        h$ *= 1000003;
        // A null nullable field contributes 0, matching equals, where two nulls count as equal.
        h$ ^= (authorFlairText == null) ? 0 : authorFlairText.hashCode();
        h$ *= 1000003;
        h$ ^= gildable ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= controversiality;
        h$ *= 1000003;
        h$ ^= created.hashCode();
        h$ *= 1000003;
        h$ ^= distinguished.hashCode();
        h$ *= 1000003;
        h$ ^= (edited == null) ? 0 : edited.hashCode();
        h$ *= 1000003;
        h$ ^= fullName.hashCode();
        h$ *= 1000003;
        h$ ^= body.hashCode();
        h$ *= 1000003;
        h$ ^= replies.hashCode();
        h$ *= 1000003;
        h$ ^= parentFullName.hashCode();
        h$ *= 1000003;
        h$ ^= submissionFullName.hashCode();
        h$ *= 1000003;
        h$ ^= (submissionTitle == null) ? 0 : submissionTitle.hashCode();
        h$ *= 1000003;
        h$ ^= (url == null) ? 0 : url.hashCode();
        h$ *= 1000003;
        h$ ^= subredditFullName.hashCode();
        h$ *= 1000003;
        h$ ^= subredditType.hashCode();
        h$ *= 1000003;
        h$ ^= scoreHidden ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= vote.hashCode();
        // Mixes the same field set that equals compares, so two equal instances of this class get
        // the same hash.
        return h$;
    }

}
