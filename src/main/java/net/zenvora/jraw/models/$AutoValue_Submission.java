/*
 * Holds one submission as 42 final fields: 17 primitives, 13 references that must not be null and
 * 12 that may be null. The constructor sets each field once and the getters return the stored
 * values. Several getters are tagged with Moshi @Json key names. The class is abstract, so an
 * instance needs a subclass. equals, hashCode and toString all walk the same 42 fields in
 * declaration order. equals reads the other object only through its getters, so any Submission can
 * be compared with this one.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Date;

import net.zenvora.jraw.databind.UnixTime;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

abstract class $AutoValue_Submission extends Submission {

    /**
     * Kept as a primitive, so it is never null and equals compares it with ==; the same holds for
     * every boolean field and for gilded.
     */
    private final int score;

    private final @Nullable String body;

    private final boolean saved;

    private final boolean stickied;

    private final String author;

    private final @Nullable String authorFlairText;

    private final boolean archived;

    private final boolean gildable;

    /**
     * Required non-null; equals compares it with Date.equals, which matches only on the exact same
     * millisecond.
     */
    private final Date created;

    private final boolean contestMode;

    private final DistinguishedStatus distinguished;

    private final String domain;

    private final @Nullable Date edited;

    private final @Nullable EmbeddedMedia embeddedMedia;

    private final String fullName;

    private final short gilded;

    private final boolean hidden;

    private final boolean scoreHidden;

    private final String id;

    private final boolean selfPost;

    private final @Nullable String linkFlairText;

    private final @Nullable String linkFlairCssClass;

    private final boolean locked;

    private final boolean nsfw;

    private final String permalink;

    private final @Nullable String postHint;

    /**
     * Nested preview record, nullable; when set, its own equals and hashCode decide how this
     * submission compares and hashes.
     */
    private final @Nullable SubmissionPreview preview;

    private final boolean quarantine;

    /**
     * Null is allowed here, and equals treats two nulls as equal, while commentCount uses the same
     * boxed type but must be non-null.
     */
    private final @Nullable Integer reports;

    private final @Nullable String selfText;

    private final boolean spam;

    private final boolean spoiler;

    private final String subreddit;

    private final String subredditFullName;

    private final @Nullable CommentSort suggestedSort;

    private final @Nullable String thumbnail;

    private final String title;

    private final String url;

    private final boolean visited;

    private final boolean removed;

    /**
     * Required non-null, so a submission with no vote must still hold some VoteDirection value
     * rather than null.
     */
    private final VoteDirection vote;

    private final Integer commentCount;

    /**
     * Takes all 42 values in field order, and callers must pass them in exactly this sequence:
     * many adjacent parameters share a type (runs of booleans and Strings), so a swap still
     * compiles and silently stores values in the wrong fields.
     */
    $AutoValue_Submission(
            int score,
            @Nullable String body,
            boolean saved,
            boolean stickied,
            String author,
            @Nullable String authorFlairText,
            boolean archived,
            boolean gildable,
            Date created,
            boolean contestMode,
            DistinguishedStatus distinguished,
            String domain,
            @Nullable Date edited,
            @Nullable EmbeddedMedia embeddedMedia,
            String fullName,
            short gilded,
            boolean hidden,
            boolean scoreHidden,
            String id,
            boolean selfPost,
            @Nullable String linkFlairText,
            @Nullable String linkFlairCssClass,
            boolean locked,
            boolean nsfw,
            String permalink,
            @Nullable String postHint,
            @Nullable SubmissionPreview preview,
            boolean quarantine,
            @Nullable Integer reports,
            @Nullable String selfText,
            boolean spam,
            boolean spoiler,
            String subreddit,
            String subredditFullName,
            @Nullable CommentSort suggestedSort,
            @Nullable String thumbnail,
            String title,
            String url,
            boolean visited,
            boolean removed,
            VoteDirection vote,
            Integer commentCount) {
        // Primitive and nullable parameters are stored without checks; only the required
        // references are tested before assignment.
        this.score = score;
        this.body = body;
        this.saved = saved;
        this.stickied = stickied;
        // The null checks run in parameter order, so when several required values are null only
        // the first is named in the NullPointerException; for example, a null author is reported
        // before a null title. The message is the word Null followed by the field name.
        if (author == null) {
            throw new NullPointerException("Null author");
        }
        this.author = author;
        this.authorFlairText = authorFlairText;
        this.archived = archived;
        this.gildable = gildable;
        if (created == null) {
            throw new NullPointerException("Null created");
        }
        this.created = created;
        this.contestMode = contestMode;
        if (distinguished == null) {
            throw new NullPointerException("Null distinguished");
        }
        this.distinguished = distinguished;
        if (domain == null) {
            throw new NullPointerException("Null domain");
        }
        this.domain = domain;
        this.edited = edited;
        this.embeddedMedia = embeddedMedia;
        if (fullName == null) {
            throw new NullPointerException("Null fullName");
        }
        this.fullName = fullName;
        // gilded is a short, so a caller holding an int count must cast it, and a cast of any int
        // above 32767 wraps to a different number.
        this.gilded = gilded;
        this.hidden = hidden;
        this.scoreHidden = scoreHidden;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.selfPost = selfPost;
        this.linkFlairText = linkFlairText;
        this.linkFlairCssClass = linkFlairCssClass;
        this.locked = locked;
        this.nsfw = nsfw;
        if (permalink == null) {
            throw new NullPointerException("Null permalink");
        }
        this.permalink = permalink;
        this.postHint = postHint;
        this.preview = preview;
        this.quarantine = quarantine;
        this.reports = reports;
        this.selfText = selfText;
        this.spam = spam;
        this.spoiler = spoiler;
        if (subreddit == null) {
            throw new NullPointerException("Null subreddit");
        }
        this.subreddit = subreddit;
        if (subredditFullName == null) {
            throw new NullPointerException("Null subredditFullName");
        }
        this.subredditFullName = subredditFullName;
        this.suggestedSort = suggestedSort;
        this.thumbnail = thumbnail;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        this.visited = visited;
        this.removed = removed;
        if (vote == null) {
            throw new NullPointerException("Null vote");
        }
        this.vote = vote;
        // commentCount is boxed yet required, so a null count fails here with Null commentCount
        // instead of being stored.
        if (commentCount == null) {
            throw new NullPointerException("Null commentCount");
        }
        this.commentCount = commentCount;
    }

    @Override
    public int getScore() {
        return score;
    }

    @Override
    @Nullable
    public String getBody() {
        return body;
    }

    @Override
    public boolean isSaved() {
        return saved;
    }

    @Override
    public boolean isStickied() {
        return stickied;
    }

    @Json(name = "author")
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

    @Json(name = "archived")
    @Override
    public boolean isArchived() {
        return archived;
    }

    /**
     * The key string, not the method name, decides which JSON field maps here, for example
     * can_gild for isGildable.
     */
    @Json(name = "can_gild")
    @Override
    public boolean isGildable() {
        return gildable;
    }

    @Json(name = "created_utc")
    @UnixTime
    @NotNull
    @Override
    public Date getCreated() {
        return created;
    }

    @Json(name = "contest_mode")
    @Override
    public boolean isContestMode() {
        return contestMode;
    }

    @Json(name = "distinguished")
    @NotNull
    @Override
    public DistinguishedStatus getDistinguished() {
        return distinguished;
    }

    @Override
    public String getDomain() {
        return domain;
    }

    @UnixTime
    @Nullable
    @Override
    public Date getEdited() {
        return edited;
    }

    /**
     * Bound to the secure_media key; returns null when the constructor received no media.
     */
    @Json(name = "secure_media")
    @Nullable
    @Override
    public EmbeddedMedia getEmbeddedMedia() {
        return embeddedMedia;
    }

    /**
     * fullName is read from the key name and is a separate field from id; both are required and
     * both take part in equals.
     */
    @Json(name = "name")
    @NotNull
    @Override
    public String getFullName() {
        return fullName;
    }

    @Json(name = "gilded")
    @Override
    public short getGilded() {
        return gilded;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Json(name = "hide_score")
    @Override
    public boolean isScoreHidden() {
        return scoreHidden;
    }

    @NotNull
    @Override
    public String getId() {
        return id;
    }

    @Json(name = "is_self")
    @Override
    public boolean isSelfPost() {
        return selfPost;
    }

    @Json(name = "link_flair_text")
    @Nullable
    @Override
    public String getLinkFlairText() {
        return linkFlairText;
    }

    @Json(name = "link_flair_css_class")
    @Nullable
    @Override
    public String getLinkFlairCssClass() {
        return linkFlairCssClass;
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    @Json(name = "over_18")
    @Override
    public boolean isNsfw() {
        return nsfw;
    }

    @Override
    public String getPermalink() {
        return permalink;
    }

    @Json(name = "post_hint")
    @Nullable
    @Override
    public String getPostHint() {
        return postHint;
    }

    @Nullable
    @Override
    public SubmissionPreview getPreview() {
        return preview;
    }

    @Override
    public boolean isQuarantine() {
        return quarantine;
    }

    /**
     * Reads num_reports into a boxed Integer, so an absent count can stay null instead of becoming
     * 0.
     */
    @Json(name = "num_reports")
    @Nullable
    @Override
    public Integer getReports() {
        return reports;
    }

    @Json(name = "selftext")
    @Nullable
    @Override
    public String getSelfText() {
        return selfText;
    }

    @Override
    public boolean isSpam() {
        return spam;
    }

    @Override
    public boolean isSpoiler() {
        return spoiler;
    }

    /**
     * subreddit and subredditFullName are both required; only the second is tied to a key,
     * subreddit_id.
     */
    @Override
    public String getSubreddit() {
        return subreddit;
    }

    @Json(name = "subreddit_id")
    @Override
    public String getSubredditFullName() {
        return subredditFullName;
    }

    /**
     * May be null, and then it counts as equal only to another null suggestedSort.
     */
    @Json(name = "suggested_sort")
    @Nullable
    @Override
    public CommentSort getSuggestedSort() {
        return suggestedSort;
    }

    @Nullable
    @Override
    public String getThumbnail() {
        return thumbnail;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean isVisited() {
        return visited;
    }

    @Override
    public boolean isRemoved() {
        return removed;
    }

    @Json(name = "likes")
    @NotNull
    @Override
    public VoteDirection getVote() {
        return vote;
    }

    /**
     * Returns the boxed count, which the constructor never lets be null, so unboxing it does not
     * throw.
     */
    @Json(name = "num_comments")
    @Override
    public Integer getCommentCount() {
        return commentCount;
    }

    /**
     * Lists every field as name=value in declaration order; string concatenation prints null
     * fields as the word null, and nested values such as preview use their own toString.
     */
    @Override
    public String toString() {
        return "Submission{"
                + "score=" + score + ", "
                + "body=" + body + ", "
                + "saved=" + saved + ", "
                + "stickied=" + stickied + ", "
                + "author=" + author + ", "
                + "authorFlairText=" + authorFlairText + ", "
                + "archived=" + archived + ", "
                + "gildable=" + gildable + ", "
                + "created=" + created + ", "
                + "contestMode=" + contestMode + ", "
                + "distinguished=" + distinguished + ", "
                + "domain=" + domain + ", "
                + "edited=" + edited + ", "
                + "embeddedMedia=" + embeddedMedia + ", "
                + "fullName=" + fullName + ", "
                + "gilded=" + gilded + ", "
                + "hidden=" + hidden + ", "
                + "scoreHidden=" + scoreHidden + ", "
                + "id=" + id + ", "
                + "selfPost=" + selfPost + ", "
                + "linkFlairText=" + linkFlairText + ", "
                + "linkFlairCssClass=" + linkFlairCssClass + ", "
                + "locked=" + locked + ", "
                + "nsfw=" + nsfw + ", "
                + "permalink=" + permalink + ", "
                + "postHint=" + postHint + ", "
                + "preview=" + preview + ", "
                + "quarantine=" + quarantine + ", "
                + "reports=" + reports + ", "
                + "selfText=" + selfText + ", "
                + "spam=" + spam + ", "
                + "spoiler=" + spoiler + ", "
                + "subreddit=" + subreddit + ", "
                + "subredditFullName=" + subredditFullName + ", "
                + "suggestedSort=" + suggestedSort + ", "
                + "thumbnail=" + thumbnail + ", "
                + "title=" + title + ", "
                + "url=" + url + ", "
                + "visited=" + visited + ", "
                + "removed=" + removed + ", "
                + "vote=" + vote + ", "
                + "commentCount=" + commentCount
                + "}";
    }

    /**
     * The identity check skips all 42 comparisons when an object is compared with itself.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Submission, not only this class, so a different Submission implementation
        // holding the same values is equal.
        if (o instanceof Submission) {
            Submission that = (Submission) o;
            // Primitives compare with ==, and required references call equals on this side's
            // field, which the constructor keeps non-null. Each nullable field matches only when
            // both sides are null or the values are equal, and the && chain stops at the first
            // mismatch.
            return (this.score == that.getScore())
                    && ((this.body == null) ? (that.getBody() == null) : this.body.equals(that.getBody()))
                    && (this.saved == that.isSaved())
                    && (this.stickied == that.isStickied())
                    && (this.author.equals(that.getAuthor()))
                    && ((this.authorFlairText == null) ? (that.getAuthorFlairText() == null) : this.authorFlairText.equals(that.getAuthorFlairText()))
                    && (this.archived == that.isArchived())
                    && (this.gildable == that.isGildable())
                    && (this.created.equals(that.getCreated()))
                    && (this.contestMode == that.isContestMode())
                    && (this.distinguished.equals(that.getDistinguished()))
                    && (this.domain.equals(that.getDomain()))
                    && ((this.edited == null) ? (that.getEdited() == null) : this.edited.equals(that.getEdited()))
                    && ((this.embeddedMedia == null) ? (that.getEmbeddedMedia() == null) : this.embeddedMedia.equals(that.getEmbeddedMedia()))
                    && (this.fullName.equals(that.getFullName()))
                    && (this.gilded == that.getGilded())
                    && (this.hidden == that.isHidden())
                    && (this.scoreHidden == that.isScoreHidden())
                    && (this.id.equals(that.getId()))
                    && (this.selfPost == that.isSelfPost())
                    && ((this.linkFlairText == null) ? (that.getLinkFlairText() == null) : this.linkFlairText.equals(that.getLinkFlairText()))
                    && ((this.linkFlairCssClass == null) ? (that.getLinkFlairCssClass() == null) : this.linkFlairCssClass.equals(that.getLinkFlairCssClass()))
                    && (this.locked == that.isLocked())
                    && (this.nsfw == that.isNsfw())
                    && (this.permalink.equals(that.getPermalink()))
                    && ((this.postHint == null) ? (that.getPostHint() == null) : this.postHint.equals(that.getPostHint()))
                    && ((this.preview == null) ? (that.getPreview() == null) : this.preview.equals(that.getPreview()))
                    && (this.quarantine == that.isQuarantine())
                    && ((this.reports == null) ? (that.getReports() == null) : this.reports.equals(that.getReports()))
                    && ((this.selfText == null) ? (that.getSelfText() == null) : this.selfText.equals(that.getSelfText()))
                    && (this.spam == that.isSpam())
                    && (this.spoiler == that.isSpoiler())
                    && (this.subreddit.equals(that.getSubreddit()))
                    && (this.subredditFullName.equals(that.getSubredditFullName()))
                    && ((this.suggestedSort == null) ? (that.getSuggestedSort() == null) : this.suggestedSort.equals(that.getSuggestedSort()))
                    && ((this.thumbnail == null) ? (that.getThumbnail() == null) : this.thumbnail.equals(that.getThumbnail()))
                    && (this.title.equals(that.getTitle()))
                    && (this.url.equals(that.getUrl()))
                    && (this.visited == that.isVisited())
                    && (this.removed == that.isRemoved())
                    && (this.vote.equals(that.getVote()))
                    && (this.commentCount.equals(that.getCommentCount()));
        }
        return false;
    }

    /**
     * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
     * that field's hash, with int overflow wrapping. Two equal instances of this class therefore
     * always hash alike. For example, with score 5, h$ becomes 1 * 1000003 = 1000003 and then
     * 1000003 ^ 5 = 1000006.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // score is an int and is XORed in directly, with no hashCode call.
        h$ ^= score;
        h$ *= 1000003;
        // A null nullable field contributes 0 instead of calling hashCode on it.
        h$ ^= (body == null) ? 0 : body.hashCode();
        h$ *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // returns.
        h$ ^= saved ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= stickied ? 1231 : 1237;
        h$ *= 1000003;
        // Required fields call hashCode with no null guard, relying on the constructor's checks.
        h$ ^= author.hashCode();
        h$ *= 1000003;
        h$ ^= (authorFlairText == null) ? 0 : authorFlairText.hashCode();
        h$ *= 1000003;
        h$ ^= archived ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= gildable ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= created.hashCode();
        h$ *= 1000003;
        h$ ^= contestMode ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= distinguished.hashCode();
        h$ *= 1000003;
        h$ ^= domain.hashCode();
        h$ *= 1000003;
        h$ ^= (edited == null) ? 0 : edited.hashCode();
        h$ *= 1000003;
        h$ ^= (embeddedMedia == null) ? 0 : embeddedMedia.hashCode();
        h$ *= 1000003;
        h$ ^= fullName.hashCode();
        h$ *= 1000003;
        // gilded is a short widened to int before the XOR, so a negative value brings in
        // sign-extended high bits.
        h$ ^= gilded;
        h$ *= 1000003;
        h$ ^= hidden ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= scoreHidden ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= selfPost ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (linkFlairText == null) ? 0 : linkFlairText.hashCode();
        h$ *= 1000003;
        h$ ^= (linkFlairCssClass == null) ? 0 : linkFlairCssClass.hashCode();
        h$ *= 1000003;
        h$ ^= locked ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= nsfw ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= permalink.hashCode();
        h$ *= 1000003;
        h$ ^= (postHint == null) ? 0 : postHint.hashCode();
        h$ *= 1000003;
        h$ ^= (preview == null) ? 0 : preview.hashCode();
        h$ *= 1000003;
        h$ ^= quarantine ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (reports == null) ? 0 : reports.hashCode();
        h$ *= 1000003;
        h$ ^= (selfText == null) ? 0 : selfText.hashCode();
        h$ *= 1000003;
        h$ ^= spam ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= spoiler ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= subreddit.hashCode();
        h$ *= 1000003;
        h$ ^= subredditFullName.hashCode();
        h$ *= 1000003;
        h$ ^= (suggestedSort == null) ? 0 : suggestedSort.hashCode();
        h$ *= 1000003;
        h$ ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= url.hashCode();
        h$ *= 1000003;
        h$ ^= visited ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= removed ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= vote.hashCode();
        h$ *= 1000003;
        h$ ^= commentCount.hashCode();
        // The result may be negative because the repeated multiplications overflow and wrap.
        return h$;
    }

}
