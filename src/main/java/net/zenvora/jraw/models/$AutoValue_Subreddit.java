/*
 * Holds one subreddit's properties in final fields. The constructor stores all thirty values once
 * and rejects null for the seven that may not be null. Each getter returns its field unchanged,
 * and its @Json annotation names the JSON key the property corresponds to. equals, hashCode and
 * toString all walk the fields in the same declaration order. equals reads the other object only
 * through the Subreddit getters, so it can compare against any Subreddit, not just this class.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Date;

import net.zenvora.jraw.databind.UnixTime;

import org.jetbrains.annotations.Nullable;

/**
 * Value class for Subreddit. Only id, created, fullName, name, publicDescription, title and url
 * are required.
 */
abstract class $AutoValue_Subreddit extends Subreddit {

    /**
     * Required: the constructor throws NullPointerException when it is null, so equals and
     * hashCode call its methods without a null check.
     */
    private final String id;

    /**
     * May be null, which is kept apart from 0: in equals two nulls match, but null and 0 do not.
     */
    private final @Nullable Integer accountsActive;

    /**
     * A primitive, so it can never be null. equals compares it with ==, and hashCode mixes in 1231
     * for true and 1237 for false, the same values Boolean.hashCode gives.
     */
    private final boolean accountsActiveFuzzed;

    private final @Nullable String bannerImage;

    private final @Nullable Integer commentScoreHideMinsNullable;

    /**
     * Required, like id. It is compared with Date.equals, which matches two dates only when they
     * fall on the same millisecond.
     */
    private final Date created;

    private final @Nullable Boolean hideAds;

    /**
     * Required. It is filled from the JSON key "name"; the short name in the name field comes from
     * "display_name" instead.
     */
    private final String fullName;

    private final @Nullable String keyColor;

    private final String name;

    private final @Nullable Boolean nsfw;

    /**
     * Required, unlike sidebar, which holds the separate "description" text and may be null.
     */
    private final String publicDescription;

    private final @Nullable Boolean quarantined;

    private final @Nullable String sidebar;

    private final @Nullable Boolean spoilersEnabled;

    /**
     * May be null; equals compares the enum with equals only when this side is non-null.
     */
    private final @Nullable Subreddit.SubmissionType submissionType;

    private final @Nullable String submitLinkLabel;

    private final @Nullable String submitTextLabel;

    /**
     * May be null rather than 0 when no count is given, so callers must check before unboxing.
     */
    private final @Nullable Integer subscribersNullable;

    private final @Nullable CommentSort suggestedCommentSort;

    private final String title;

    private final String url;

    private final @Nullable Boolean userIsMuted;

    private final @Nullable Boolean userIsBanned;

    private final @Nullable Boolean userIsContributor;

    private final @Nullable Boolean userIsModerator;

    private final @Nullable Boolean userIsSubscriber;

    private final @Nullable String userFlairText;

    private final @Nullable Boolean userFlairGenerallyEnabled;

    private final @Nullable Boolean userFlairEnabled;

    /**
     * Stores each argument as given and checks only id, created, fullName, name,
     * publicDescription, title and url for null; every other reference may be null. The checks run
     * in parameter order, so the exception names the first null among them: with title and url
     * both null, the message is "Null title".
     */
    $AutoValue_Subreddit(
            String id,
            @Nullable Integer accountsActive,
            boolean accountsActiveFuzzed,
            @Nullable String bannerImage,
            @Nullable Integer commentScoreHideMinsNullable,
            Date created,
            @Nullable Boolean hideAds,
            String fullName,
            @Nullable String keyColor,
            String name,
            @Nullable Boolean nsfw,
            String publicDescription,
            @Nullable Boolean quarantined,
            @Nullable String sidebar,
            @Nullable Boolean spoilersEnabled,
            @Nullable Subreddit.SubmissionType submissionType,
            @Nullable String submitLinkLabel,
            @Nullable String submitTextLabel,
            @Nullable Integer subscribersNullable,
            @Nullable CommentSort suggestedCommentSort,
            String title,
            String url,
            @Nullable Boolean userIsMuted,
            @Nullable Boolean userIsBanned,
            @Nullable Boolean userIsContributor,
            @Nullable Boolean userIsModerator,
            @Nullable Boolean userIsSubscriber,
            @Nullable String userFlairText,
            @Nullable Boolean userFlairGenerallyEnabled,
            @Nullable Boolean userFlairEnabled) {
        // Each check sits right before its assignment. A throw abandons the half-built object, so
        // no instance ever holds a null required field.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.accountsActive = accountsActive;
        this.accountsActiveFuzzed = accountsActiveFuzzed;
        this.bannerImage = bannerImage;
        this.commentScoreHideMinsNullable = commentScoreHideMinsNullable;
        if (created == null) {
            throw new NullPointerException("Null created");
        }
        this.created = created;
        this.hideAds = hideAds;
        if (fullName == null) {
            throw new NullPointerException("Null fullName");
        }
        this.fullName = fullName;
        this.keyColor = keyColor;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.nsfw = nsfw;
        if (publicDescription == null) {
            throw new NullPointerException("Null publicDescription");
        }
        this.publicDescription = publicDescription;
        this.quarantined = quarantined;
        this.sidebar = sidebar;
        this.spoilersEnabled = spoilersEnabled;
        this.submissionType = submissionType;
        this.submitLinkLabel = submitLinkLabel;
        this.submitTextLabel = submitTextLabel;
        this.subscribersNullable = subscribersNullable;
        this.suggestedCommentSort = suggestedCommentSort;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        this.userIsMuted = userIsMuted;
        this.userIsBanned = userIsBanned;
        this.userIsContributor = userIsContributor;
        this.userIsModerator = userIsModerator;
        this.userIsSubscriber = userIsSubscriber;
        this.userFlairText = userFlairText;
        this.userFlairGenerallyEnabled = userFlairGenerallyEnabled;
        this.userFlairEnabled = userFlairEnabled;
    }

    @Override
    public String getId() {
        return id;
    }

    @Json(name = "accounts_active")
    @Nullable
    @Override
    public Integer getAccountsActive() {
        return accountsActive;
    }

    @Json(name = "accounts_active_fuzzed")
    @Override
    public boolean isAccountsActiveFuzzed() {
        return accountsActiveFuzzed;
    }

    @Json(name = "banner_img")
    @Nullable
    @Override
    public String getBannerImage() {
        return bannerImage;
    }

    @Json(name = "comment_score_hide_mins")
    @Nullable
    @Override
    public Integer getCommentScoreHideMinsNullable() {
        return commentScoreHideMinsNullable;
    }

    @Json(name = "created_utc")
    @UnixTime
    @Override
    public Date getCreated() {
        return created;
    }

    @Json(name = "hide_ads")
    @Nullable
    @Override
    public Boolean getHideAds() {
        return hideAds;
    }

    /**
     * The keys cross over the getter names: "name" holds the full name here, while getName reads
     * "display_name".
     */
    @Json(name = "name")
    @Override
    public String getFullName() {
        return fullName;
    }

    @Json(name = "key_color")
    @Nullable
    @Override
    public String getKeyColor() {
        return keyColor;
    }

    @Json(name = "display_name")
    @Override
    public String getName() {
        return name;
    }

    /**
     * The key "over18" feeds nsfw; null means the value was not given, not false.
     */
    @Json(name = "over18")
    @Nullable
    @Override
    public Boolean getNsfw() {
        return nsfw;
    }

    @Json(name = "public_description")
    @Override
    public String getPublicDescription() {
        return publicDescription;
    }

    @Json(name = "quarantine")
    @Nullable
    @Override
    public Boolean getQuarantined() {
        return quarantined;
    }

    /**
     * The sidebar text is read from "description", not from "public_description", which feeds
     * getPublicDescription.
     */
    @Json(name = "description")
    @Nullable
    @Override
    public String getSidebar() {
        return sidebar;
    }

    @Json(name = "spoilers_enabled")
    @Nullable
    @Override
    public Boolean getSpoilersEnabled() {
        return spoilersEnabled;
    }

    @Json(name = "submission_type")
    @Nullable
    @Override
    public Subreddit.SubmissionType getSubmissionType() {
        return submissionType;
    }

    @Json(name = "submit_link_label")
    @Nullable
    @Override
    public String getSubmitLinkLabel() {
        return submitLinkLabel;
    }

    @Json(name = "submit_text_label")
    @Nullable
    @Override
    public String getSubmitTextLabel() {
        return submitTextLabel;
    }

    @Json(name = "subscribers")
    @Nullable
    @Override
    public Integer getSubscribersNullable() {
        return subscribersNullable;
    }

    @Json(name = "suggested_comment_sort")
    @Nullable
    @Override
    public CommentSort getSuggestedCommentSort() {
        return suggestedCommentSort;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Json(name = "user_is_muted")
    @Nullable
    @Override
    public Boolean getUserIsMuted() {
        return userIsMuted;
    }

    @Json(name = "user_is_banned")
    @Nullable
    @Override
    public Boolean getUserIsBanned() {
        return userIsBanned;
    }

    @Json(name = "user_is_contributor")
    @Nullable
    @Override
    public Boolean getUserIsContributor() {
        return userIsContributor;
    }

    @Json(name = "user_is_moderator")
    @Nullable
    @Override
    public Boolean getUserIsModerator() {
        return userIsModerator;
    }

    @Json(name = "user_is_subscriber")
    @Nullable
    @Override
    public Boolean getUserIsSubscriber() {
        return userIsSubscriber;
    }

    @Json(name = "user_flair_text")
    @Nullable
    @Override
    public String getUserFlairText() {
        return userFlairText;
    }

    /**
     * Read from "user_flair_enabled_in_sr". This is easily swapped with "user_sr_flair_enabled",
     * which feeds getUserFlairEnabled below.
     */
    @Json(name = "user_flair_enabled_in_sr")
    @Nullable
    @Override
    public Boolean getUserFlairGenerallyEnabled() {
        return userFlairGenerallyEnabled;
    }

    /**
     * Read from "user_sr_flair_enabled", the counterpart of the key above.
     */
    @Json(name = "user_sr_flair_enabled")
    @Nullable
    @Override
    public Boolean getUserFlairEnabled() {
        return userFlairEnabled;
    }

    /**
     * Lists every field in declaration order. Null fields print as "null", and created prints
     * through Date.toString.
     */
    @Override
    public String toString() {
        return "Subreddit{"
                + "id=" + id + ", "
                + "accountsActive=" + accountsActive + ", "
                + "accountsActiveFuzzed=" + accountsActiveFuzzed + ", "
                + "bannerImage=" + bannerImage + ", "
                + "commentScoreHideMinsNullable=" + commentScoreHideMinsNullable + ", "
                + "created=" + created + ", "
                + "hideAds=" + hideAds + ", "
                + "fullName=" + fullName + ", "
                + "keyColor=" + keyColor + ", "
                + "name=" + name + ", "
                + "nsfw=" + nsfw + ", "
                + "publicDescription=" + publicDescription + ", "
                + "quarantined=" + quarantined + ", "
                + "sidebar=" + sidebar + ", "
                + "spoilersEnabled=" + spoilersEnabled + ", "
                + "submissionType=" + submissionType + ", "
                + "submitLinkLabel=" + submitLinkLabel + ", "
                + "submitTextLabel=" + submitTextLabel + ", "
                + "subscribersNullable=" + subscribersNullable + ", "
                + "suggestedCommentSort=" + suggestedCommentSort + ", "
                + "title=" + title + ", "
                + "url=" + url + ", "
                + "userIsMuted=" + userIsMuted + ", "
                + "userIsBanned=" + userIsBanned + ", "
                + "userIsContributor=" + userIsContributor + ", "
                + "userIsModerator=" + userIsModerator + ", "
                + "userIsSubscriber=" + userIsSubscriber + ", "
                + "userFlairText=" + userFlairText + ", "
                + "userFlairGenerallyEnabled=" + userFlairGenerallyEnabled + ", "
                + "userFlairEnabled=" + userFlairEnabled
                + "}";
    }

    /**
     * Two objects match when the other one is any Subreddit whose getters return equal values for
     * all thirty properties. That side is read only through its getters, so other Subreddit
     * subclasses compare correctly too.
     */
    @Override
    public boolean equals(Object o) {
        // This identity shortcut skips the thirty comparisons when both sides are one object.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) falls through to false.
        if (o instanceof Subreddit) {
            Subreddit that = (Subreddit) o;
            // Required fields are compared with equals directly, since the constructor made them
            // non-null. Each nullable field goes through the ternary: both null match, and one
            // null alone does not. The && chain stops at the first difference.
            return (this.id.equals(that.getId()))
                    && ((this.accountsActive == null) ? (that.getAccountsActive() == null) : this.accountsActive.equals(that.getAccountsActive()))
                    && (this.accountsActiveFuzzed == that.isAccountsActiveFuzzed())
                    && ((this.bannerImage == null) ? (that.getBannerImage() == null) : this.bannerImage.equals(that.getBannerImage()))
                    && ((this.commentScoreHideMinsNullable == null) ? (that.getCommentScoreHideMinsNullable() == null) : this.commentScoreHideMinsNullable.equals(that.getCommentScoreHideMinsNullable()))
                    && (this.created.equals(that.getCreated()))
                    && ((this.hideAds == null) ? (that.getHideAds() == null) : this.hideAds.equals(that.getHideAds()))
                    && (this.fullName.equals(that.getFullName()))
                    && ((this.keyColor == null) ? (that.getKeyColor() == null) : this.keyColor.equals(that.getKeyColor()))
                    && (this.name.equals(that.getName()))
                    && ((this.nsfw == null) ? (that.getNsfw() == null) : this.nsfw.equals(that.getNsfw()))
                    && (this.publicDescription.equals(that.getPublicDescription()))
                    && ((this.quarantined == null) ? (that.getQuarantined() == null) : this.quarantined.equals(that.getQuarantined()))
                    && ((this.sidebar == null) ? (that.getSidebar() == null) : this.sidebar.equals(that.getSidebar()))
                    && ((this.spoilersEnabled == null) ? (that.getSpoilersEnabled() == null) : this.spoilersEnabled.equals(that.getSpoilersEnabled()))
                    && ((this.submissionType == null) ? (that.getSubmissionType() == null) : this.submissionType.equals(that.getSubmissionType()))
                    && ((this.submitLinkLabel == null) ? (that.getSubmitLinkLabel() == null) : this.submitLinkLabel.equals(that.getSubmitLinkLabel()))
                    && ((this.submitTextLabel == null) ? (that.getSubmitTextLabel() == null) : this.submitTextLabel.equals(that.getSubmitTextLabel()))
                    && ((this.subscribersNullable == null) ? (that.getSubscribersNullable() == null) : this.subscribersNullable.equals(that.getSubscribersNullable()))
                    && ((this.suggestedCommentSort == null) ? (that.getSuggestedCommentSort() == null) : this.suggestedCommentSort.equals(that.getSuggestedCommentSort()))
                    && (this.title.equals(that.getTitle()))
                    && (this.url.equals(that.getUrl()))
                    && ((this.userIsMuted == null) ? (that.getUserIsMuted() == null) : this.userIsMuted.equals(that.getUserIsMuted()))
                    && ((this.userIsBanned == null) ? (that.getUserIsBanned() == null) : this.userIsBanned.equals(that.getUserIsBanned()))
                    && ((this.userIsContributor == null) ? (that.getUserIsContributor() == null) : this.userIsContributor.equals(that.getUserIsContributor()))
                    && ((this.userIsModerator == null) ? (that.getUserIsModerator() == null) : this.userIsModerator.equals(that.getUserIsModerator()))
                    && ((this.userIsSubscriber == null) ? (that.getUserIsSubscriber() == null) : this.userIsSubscriber.equals(that.getUserIsSubscriber()))
                    && ((this.userFlairText == null) ? (that.getUserFlairText() == null) : this.userFlairText.equals(that.getUserFlairText()))
                    && ((this.userFlairGenerallyEnabled == null) ? (that.getUserFlairGenerallyEnabled() == null) : this.userFlairGenerallyEnabled.equals(that.getUserFlairGenerallyEnabled()))
                    && ((this.userFlairEnabled == null) ? (that.getUserFlairEnabled() == null) : this.userFlairEnabled.equals(that.getUserFlairEnabled()));
        }
        return false;
    }

    /**
     * Folds the fields in the same order as equals. Each step multiplies the running value by
     * 1000003, then XORs in the field's hash, using 0 for a null field. Equal objects therefore
     * hash alike, and int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        // Worked example: starting from 1, the first multiply gives 1000003. With id "a" (hash
        // 97), the XOR yields 999970, and each later field repeats the multiply-then-XOR.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (accountsActive == null) ? 0 : accountsActive.hashCode();
        h$ *= 1000003;
        // Uses the same 1231/1237 values as Boolean.hashCode, so a primitive field hashes as a
        // boxed one would.
        h$ ^= accountsActiveFuzzed ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (bannerImage == null) ? 0 : bannerImage.hashCode();
        h$ *= 1000003;
        h$ ^= (commentScoreHideMinsNullable == null) ? 0 : commentScoreHideMinsNullable.hashCode();
        h$ *= 1000003;
        h$ ^= created.hashCode();
        h$ *= 1000003;
        h$ ^= (hideAds == null) ? 0 : hideAds.hashCode();
        h$ *= 1000003;
        h$ ^= fullName.hashCode();
        h$ *= 1000003;
        h$ ^= (keyColor == null) ? 0 : keyColor.hashCode();
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= (nsfw == null) ? 0 : nsfw.hashCode();
        h$ *= 1000003;
        h$ ^= publicDescription.hashCode();
        h$ *= 1000003;
        h$ ^= (quarantined == null) ? 0 : quarantined.hashCode();
        h$ *= 1000003;
        h$ ^= (sidebar == null) ? 0 : sidebar.hashCode();
        h$ *= 1000003;
        h$ ^= (spoilersEnabled == null) ? 0 : spoilersEnabled.hashCode();
        h$ *= 1000003;
        h$ ^= (submissionType == null) ? 0 : submissionType.hashCode();
        h$ *= 1000003;
        h$ ^= (submitLinkLabel == null) ? 0 : submitLinkLabel.hashCode();
        h$ *= 1000003;
        h$ ^= (submitTextLabel == null) ? 0 : submitTextLabel.hashCode();
        h$ *= 1000003;
        h$ ^= (subscribersNullable == null) ? 0 : subscribersNullable.hashCode();
        h$ *= 1000003;
        h$ ^= (suggestedCommentSort == null) ? 0 : suggestedCommentSort.hashCode();
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= url.hashCode();
        h$ *= 1000003;
        h$ ^= (userIsMuted == null) ? 0 : userIsMuted.hashCode();
        h$ *= 1000003;
        h$ ^= (userIsBanned == null) ? 0 : userIsBanned.hashCode();
        h$ *= 1000003;
        h$ ^= (userIsContributor == null) ? 0 : userIsContributor.hashCode();
        h$ *= 1000003;
        h$ ^= (userIsModerator == null) ? 0 : userIsModerator.hashCode();
        h$ *= 1000003;
        h$ ^= (userIsSubscriber == null) ? 0 : userIsSubscriber.hashCode();
        h$ *= 1000003;
        h$ ^= (userFlairText == null) ? 0 : userFlairText.hashCode();
        h$ *= 1000003;
        h$ ^= (userFlairGenerallyEnabled == null) ? 0 : userFlairGenerallyEnabled.hashCode();
        h$ *= 1000003;
        h$ ^= (userFlairEnabled == null) ? 0 : userFlairEnabled.hashCode();
        // Reordering the steps changes every hash value, though equal objects still hash alike.
        return h$;
    }

}
