/*
 * Maps a Subreddit to and from a flat JSON object with thirty keys, several of which differ from
 * the Java field names; for example, JSON "name" feeds fullName and "display_name" feeds name. The
 * adapter's constructor fetches one child adapter per field from Moshi. It wraps the optional ones
 * in nullSafe and resolves the created date through the qualifier annotations found on
 * Subreddit.getCreated. fromJson fills thirty locals from whichever keys are present and passes
 * them by position to the constructor, while toJson writes the keys back in NAMES order and leaves
 * out optional ones whose value is null.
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
import java.util.Set;

final class AutoValue_Subreddit extends $AutoValue_Subreddit {

    /**
     * Arguments are passed on unchanged in the same positional order. The call at the end of
     * fromJson must keep this order, because many neighbouring parameters share a type (String or
     * Boolean) and a swap would still compile.
     */
    AutoValue_Subreddit(
            String id,
            Integer accountsActive,
            boolean accountsActiveFuzzed,
            String bannerImage,
            Integer commentScoreHideMinsNullable,
            Date created,
            Boolean hideAds,
            String fullName,
            String keyColor,
            String name,
            Boolean nsfw,
            String publicDescription,
            Boolean quarantined,
            String sidebar,
            Boolean spoilersEnabled,
            Subreddit.SubmissionType submissionType,
            String submitLinkLabel,
            String submitTextLabel,
            Integer subscribersNullable,
            CommentSort suggestedCommentSort,
            String title,
            String url,
            Boolean userIsMuted,
            Boolean userIsBanned,
            Boolean userIsContributor,
            Boolean userIsModerator,
            Boolean userIsSubscriber,
            String userFlairText,
            Boolean userFlairGenerallyEnabled,
            Boolean userFlairEnabled) {
        super(id, accountsActive, accountsActiveFuzzed, bannerImage, commentScoreHideMinsNullable, created, hideAds, fullName, keyColor, name, nsfw, publicDescription, quarantined, sidebar, spoilersEnabled, submissionType, submitLinkLabel, submitTextLabel, subscribersNullable, suggestedCommentSort, title, url, userIsMuted, userIsBanned, userIsContributor, userIsModerator, userIsSubscriber, userFlairText, userFlairGenerallyEnabled, userFlairEnabled);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<Subreddit> {

        /**
         * Each index is a case label in fromJson, so entry 7 "name" goes to fullName and entry 9
         * "display_name" goes to name. The other renamed keys are banner_img to bannerImage,
         * created_utc to created, over18 to nsfw, quarantine to quarantined, description to
         * sidebar, user_flair_enabled_in_sr to userFlairGenerallyEnabled and user_sr_flair_enabled
         * to userFlairEnabled. Adding a key means appending it here and adding a case with the new
         * index, a field, a local and a constructor argument.
         */
        private static final String[] NAMES = new String[] {"id", "accounts_active", "accounts_active_fuzzed", "banner_img", "comment_score_hide_mins", "created_utc", "hide_ads", "name", "key_color", "display_name", "over18", "public_description", "quarantine", "description", "spoilers_enabled", "submission_type", "submit_link_label", "submit_text_label", "subscribers", "suggested_comment_sort", "title", "url", "user_is_muted", "user_is_banned", "user_is_contributor", "user_is_moderator", "user_is_subscriber", "user_flair_text", "user_flair_enabled_in_sr", "user_sr_flair_enabled"};
        /**
         * Built once from NAMES and shared by every adapter instance and every fromJson call.
         */
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        private final JsonAdapter<String> idAdapter;
        private final JsonAdapter<Integer> accountsActiveAdapter;
        private final JsonAdapter<Boolean> accountsActiveFuzzedAdapter;
        private final JsonAdapter<String> bannerImageAdapter;
        private final JsonAdapter<Integer> commentScoreHideMinsNullableAdapter;
        private final JsonAdapter<Date> createdAdapter;
        private final JsonAdapter<Boolean> hideAdsAdapter;
        private final JsonAdapter<String> fullNameAdapter;
        private final JsonAdapter<String> keyColorAdapter;
        private final JsonAdapter<String> nameAdapter;
        private final JsonAdapter<Boolean> nsfwAdapter;
        private final JsonAdapter<String> publicDescriptionAdapter;
        private final JsonAdapter<Boolean> quarantinedAdapter;
        private final JsonAdapter<String> sidebarAdapter;
        private final JsonAdapter<Boolean> spoilersEnabledAdapter;
        private final JsonAdapter<Subreddit.SubmissionType> submissionTypeAdapter;
        private final JsonAdapter<String> submitLinkLabelAdapter;
        private final JsonAdapter<String> submitTextLabelAdapter;
        private final JsonAdapter<Integer> subscribersNullableAdapter;
        private final JsonAdapter<CommentSort> suggestedCommentSortAdapter;
        private final JsonAdapter<String> titleAdapter;
        private final JsonAdapter<String> urlAdapter;
        private final JsonAdapter<Boolean> userIsMutedAdapter;
        private final JsonAdapter<Boolean> userIsBannedAdapter;
        private final JsonAdapter<Boolean> userIsContributorAdapter;
        private final JsonAdapter<Boolean> userIsModeratorAdapter;
        private final JsonAdapter<Boolean> userIsSubscriberAdapter;
        private final JsonAdapter<String> userFlairTextAdapter;
        private final JsonAdapter<Boolean> userFlairGenerallyEnabledAdapter;
        private final JsonAdapter<Boolean> userFlairEnabledAdapter;

        /**
         * Twenty-two of the adapters are wrapped with nullSafe, so for those keys a JSON null
         * reads as a Java null and a null value writes as JSON null. id, fullName, name,
         * publicDescription, title, url and the created adapter are used as Moshi returns them,
         * and accountsActiveFuzzed is read through the primitive boolean adapter.
         */
        public MoshiJsonAdapter(Moshi moshi) {
            this.idAdapter = adapter(moshi, String.class);
            this.accountsActiveAdapter = adapter(moshi, Integer.class).nullSafe();
            // The primitive boolean type matches the boolean constructor parameter; its Boolean
            // result is unboxed at case 2.
            this.accountsActiveFuzzedAdapter = adapter(moshi, boolean.class);
            this.bannerImageAdapter = adapter(moshi, String.class).nullSafe();
            this.commentScoreHideMinsNullableAdapter = adapter(moshi, Integer.class).nullSafe();
            // created is the only field whose adapter depends on annotations. Any JsonQualifier
            // annotations on Subreddit.getCreated are handed to Moshi, so a qualified Date goes
            // through the adapter registered for that qualifier. Passing null skips the type
            // substitution in adapterWithQualifier.
            this.createdAdapter = adapterWithQualifier(moshi, "getCreated", null);
            this.hideAdsAdapter = adapter(moshi, Boolean.class).nullSafe();
            this.fullNameAdapter = adapter(moshi, String.class);
            this.keyColorAdapter = adapter(moshi, String.class).nullSafe();
            this.nameAdapter = adapter(moshi, String.class);
            this.nsfwAdapter = adapter(moshi, Boolean.class).nullSafe();
            this.publicDescriptionAdapter = adapter(moshi, String.class);
            this.quarantinedAdapter = adapter(moshi, Boolean.class).nullSafe();
            this.sidebarAdapter = adapter(moshi, String.class).nullSafe();
            this.spoilersEnabledAdapter = adapter(moshi, Boolean.class).nullSafe();
            this.submissionTypeAdapter = adapter(moshi, Subreddit.SubmissionType.class).nullSafe();
            this.submitLinkLabelAdapter = adapter(moshi, String.class).nullSafe();
            this.submitTextLabelAdapter = adapter(moshi, String.class).nullSafe();
            this.subscribersNullableAdapter = adapter(moshi, Integer.class).nullSafe();
            this.suggestedCommentSortAdapter = adapter(moshi, CommentSort.class).nullSafe();
            this.titleAdapter = adapter(moshi, String.class);
            this.urlAdapter = adapter(moshi, String.class);
            this.userIsMutedAdapter = adapter(moshi, Boolean.class).nullSafe();
            this.userIsBannedAdapter = adapter(moshi, Boolean.class).nullSafe();
            this.userIsContributorAdapter = adapter(moshi, Boolean.class).nullSafe();
            this.userIsModeratorAdapter = adapter(moshi, Boolean.class).nullSafe();
            this.userIsSubscriberAdapter = adapter(moshi, Boolean.class).nullSafe();
            this.userFlairTextAdapter = adapter(moshi, String.class).nullSafe();
            this.userFlairGenerallyEnabledAdapter = adapter(moshi, Boolean.class).nullSafe();
            this.userFlairEnabledAdapter = adapter(moshi, Boolean.class).nullSafe();
        }

        /**
         * Keys may arrive in any order, and each case overwrites its local, so a repeated key
         * keeps its last value. Any key absent from the input leaves its local at null, or at
         * false for accountsActiveFuzzed.
         */
        public Subreddit fromJson(JsonReader reader) throws IOException {
            String id = null;
            Integer accountsActive = null;
            // This is primitive because the constructor takes a boolean, so an object without
            // accounts_active_fuzzed yields false rather than null.
            boolean accountsActiveFuzzed = false;
            String bannerImage = null;
            Integer commentScoreHideMinsNullable = null;
            Date created = null;
            Boolean hideAds = null;
            String fullName = null;
            String keyColor = null;
            String name = null;
            Boolean nsfw = null;
            String publicDescription = null;
            Boolean quarantined = null;
            String sidebar = null;
            Boolean spoilersEnabled = null;
            Subreddit.SubmissionType submissionType = null;
            String submitLinkLabel = null;
            String submitTextLabel = null;
            Integer subscribersNullable = null;
            CommentSort suggestedCommentSort = null;
            String title = null;
            String url = null;
            Boolean userIsMuted = null;
            Boolean userIsBanned = null;
            Boolean userIsContributor = null;
            Boolean userIsModerator = null;
            Boolean userIsSubscriber = null;
            String userFlairText = null;
            Boolean userFlairGenerallyEnabled = null;
            Boolean userFlairEnabled = null;
            reader.beginObject();
            while (reader.hasNext()) {
                // For {"display_name":"abc","name":"xyz","extra":[1,2]}, selectName returns 9,
                // then 7, then -1. The result is name "abc" and fullName "xyz", and the array is
                // skipped.
                switch (reader.selectName(OPTIONS)) {
                    case -1:
                        // Unknown name, skip it
                        reader.nextName();
                        // selectName does not consume an unmatched name, so nextName reads it
                        // first. skipValue then discards the value together with any nested
                        // content, leaving the reader at the next key or at the closing brace.
                        reader.skipValue();
                        continue;
                    case 0:
                        id = idAdapter.fromJson(reader);
                        continue;
                    case 1:
                        accountsActive = accountsActiveAdapter.fromJson(reader);
                        continue;
                    case 2:
                        accountsActiveFuzzed = accountsActiveFuzzedAdapter.fromJson(reader);
                        continue;
                    case 3:
                        bannerImage = bannerImageAdapter.fromJson(reader);
                        continue;
                    case 4:
                        commentScoreHideMinsNullable = commentScoreHideMinsNullableAdapter.fromJson(reader);
                        continue;
                    case 5:
                        // The created value goes through the qualifier-resolved adapter and,
                        // unlike the optional fields, is not wrapped in nullSafe.
                        created = createdAdapter.fromJson(reader);
                        continue;
                    case 6:
                        hideAds = hideAdsAdapter.fromJson(reader);
                        continue;
                    case 7:
                        // JSON "name" is stored as fullName here, while case 9 stores
                        // "display_name" as name.
                        fullName = fullNameAdapter.fromJson(reader);
                        continue;
                    case 8:
                        keyColor = keyColorAdapter.fromJson(reader);
                        continue;
                    case 9:
                        name = nameAdapter.fromJson(reader);
                        continue;
                    case 10:
                        nsfw = nsfwAdapter.fromJson(reader);
                        continue;
                    case 11:
                        publicDescription = publicDescriptionAdapter.fromJson(reader);
                        continue;
                    case 12:
                        quarantined = quarantinedAdapter.fromJson(reader);
                        continue;
                    case 13:
                        sidebar = sidebarAdapter.fromJson(reader);
                        continue;
                    case 14:
                        spoilersEnabled = spoilersEnabledAdapter.fromJson(reader);
                        continue;
                    case 15:
                        submissionType = submissionTypeAdapter.fromJson(reader);
                        continue;
                    case 16:
                        submitLinkLabel = submitLinkLabelAdapter.fromJson(reader);
                        continue;
                    case 17:
                        submitTextLabel = submitTextLabelAdapter.fromJson(reader);
                        continue;
                    case 18:
                        subscribersNullable = subscribersNullableAdapter.fromJson(reader);
                        continue;
                    case 19:
                        suggestedCommentSort = suggestedCommentSortAdapter.fromJson(reader);
                        continue;
                    case 20:
                        title = titleAdapter.fromJson(reader);
                        continue;
                    case 21:
                        url = urlAdapter.fromJson(reader);
                        continue;
                    case 22:
                        userIsMuted = userIsMutedAdapter.fromJson(reader);
                        continue;
                    case 23:
                        userIsBanned = userIsBannedAdapter.fromJson(reader);
                        continue;
                    case 24:
                        userIsContributor = userIsContributorAdapter.fromJson(reader);
                        continue;
                    case 25:
                        userIsModerator = userIsModeratorAdapter.fromJson(reader);
                        continue;
                    case 26:
                        userIsSubscriber = userIsSubscriberAdapter.fromJson(reader);
                        continue;
                    case 27:
                        userFlairText = userFlairTextAdapter.fromJson(reader);
                        continue;
                    case 28:
                        userFlairGenerallyEnabled = userFlairGenerallyEnabledAdapter.fromJson(reader);
                        continue;
                    case 29:
                        userFlairEnabled = userFlairEnabledAdapter.fromJson(reader);
                        continue;
                }
            }
            // endObject consumes the closing brace, which lets an enclosing adapter that reads
            // this Subreddit inside an array or object carry on from the right position.
            reader.endObject();
            // fromJson does no presence check of its own, so how an incomplete object is handled
            // depends on what the constructor does with null arguments.
            return new AutoValue_Subreddit(id, accountsActive, accountsActiveFuzzed, bannerImage, commentScoreHideMinsNullable, created, hideAds, fullName, keyColor, name, nsfw, publicDescription, quarantined, sidebar, spoilersEnabled, submissionType, submitLinkLabel, submitTextLabel, subscribersNullable, suggestedCommentSort, title, url, userIsMuted, userIsBanned, userIsContributor, userIsModerator, userIsSubscriber, userFlairText, userFlairGenerallyEnabled, userFlairEnabled);
        }

        /**
         * Keys are written under the same names, and in the same order, that fromJson matches.
         * object must be non-null, because its getters are called directly.
         */
        public void toJson(JsonWriter writer, Subreddit object) throws IOException {
            writer.beginObject();
            writer.name("id");
            idAdapter.toJson(writer, object.getId());
            // Each of the 22 nullSafe fields is guarded like this, so a null value omits its key
            // entirely instead of writing JSON null. Reading that output back leaves the local
            // null, just as an explicit null would.
            if (object.getAccountsActive() != null) {
                writer.name("accounts_active");
                accountsActiveAdapter.toJson(writer, object.getAccountsActive());
            }
            // accounts_active_fuzzed, created_utc, id, name, display_name, public_description,
            // title and url are written unconditionally, passing whatever the getter returns to an
            // unwrapped adapter.
            writer.name("accounts_active_fuzzed");
            accountsActiveFuzzedAdapter.toJson(writer, object.isAccountsActiveFuzzed());
            if (object.getBannerImage() != null) {
                writer.name("banner_img");
                bannerImageAdapter.toJson(writer, object.getBannerImage());
            }
            if (object.getCommentScoreHideMinsNullable() != null) {
                writer.name("comment_score_hide_mins");
                commentScoreHideMinsNullableAdapter.toJson(writer, object.getCommentScoreHideMinsNullable());
            }
            writer.name("created_utc");
            createdAdapter.toJson(writer, object.getCreated());
            if (object.getHideAds() != null) {
                writer.name("hide_ads");
                hideAdsAdapter.toJson(writer, object.getHideAds());
            }
            writer.name("name");
            fullNameAdapter.toJson(writer, object.getFullName());
            if (object.getKeyColor() != null) {
                writer.name("key_color");
                keyColorAdapter.toJson(writer, object.getKeyColor());
            }
            writer.name("display_name");
            nameAdapter.toJson(writer, object.getName());
            if (object.getNsfw() != null) {
                writer.name("over18");
                nsfwAdapter.toJson(writer, object.getNsfw());
            }
            writer.name("public_description");
            publicDescriptionAdapter.toJson(writer, object.getPublicDescription());
            if (object.getQuarantined() != null) {
                writer.name("quarantine");
                quarantinedAdapter.toJson(writer, object.getQuarantined());
            }
            if (object.getSidebar() != null) {
                writer.name("description");
                sidebarAdapter.toJson(writer, object.getSidebar());
            }
            if (object.getSpoilersEnabled() != null) {
                writer.name("spoilers_enabled");
                spoilersEnabledAdapter.toJson(writer, object.getSpoilersEnabled());
            }
            if (object.getSubmissionType() != null) {
                writer.name("submission_type");
                submissionTypeAdapter.toJson(writer, object.getSubmissionType());
            }
            if (object.getSubmitLinkLabel() != null) {
                writer.name("submit_link_label");
                submitLinkLabelAdapter.toJson(writer, object.getSubmitLinkLabel());
            }
            if (object.getSubmitTextLabel() != null) {
                writer.name("submit_text_label");
                submitTextLabelAdapter.toJson(writer, object.getSubmitTextLabel());
            }
            if (object.getSubscribersNullable() != null) {
                writer.name("subscribers");
                subscribersNullableAdapter.toJson(writer, object.getSubscribersNullable());
            }
            if (object.getSuggestedCommentSort() != null) {
                writer.name("suggested_comment_sort");
                suggestedCommentSortAdapter.toJson(writer, object.getSuggestedCommentSort());
            }
            writer.name("title");
            titleAdapter.toJson(writer, object.getTitle());
            writer.name("url");
            urlAdapter.toJson(writer, object.getUrl());
            if (object.getUserIsMuted() != null) {
                writer.name("user_is_muted");
                userIsMutedAdapter.toJson(writer, object.getUserIsMuted());
            }
            if (object.getUserIsBanned() != null) {
                writer.name("user_is_banned");
                userIsBannedAdapter.toJson(writer, object.getUserIsBanned());
            }
            if (object.getUserIsContributor() != null) {
                writer.name("user_is_contributor");
                userIsContributorAdapter.toJson(writer, object.getUserIsContributor());
            }
            if (object.getUserIsModerator() != null) {
                writer.name("user_is_moderator");
                userIsModeratorAdapter.toJson(writer, object.getUserIsModerator());
            }
            if (object.getUserIsSubscriber() != null) {
                writer.name("user_is_subscriber");
                userIsSubscriberAdapter.toJson(writer, object.getUserIsSubscriber());
            }
            if (object.getUserFlairText() != null) {
                writer.name("user_flair_text");
                userFlairTextAdapter.toJson(writer, object.getUserFlairText());
            }
            if (object.getUserFlairGenerallyEnabled() != null) {
                // Getter getUserFlairGenerallyEnabled maps to user_flair_enabled_in_sr, and
                // getUserFlairEnabled below maps to user_sr_flair_enabled; the two names are easy
                // to swap.
                writer.name("user_flair_enabled_in_sr");
                userFlairGenerallyEnabledAdapter.toJson(writer, object.getUserFlairGenerallyEnabled());
            }
            if (object.getUserFlairEnabled() != null) {
                writer.name("user_sr_flair_enabled");
                userFlairEnabledAdapter.toJson(writer, object.getUserFlairEnabled());
            }
            writer.endObject();
        }

        /**
         * This returns a raw JsonAdapter so one helper can be assigned to each differently
         * parameterized field without a cast. The assignments are unchecked conversions, so a
         * wrong Type argument only surfaces as a ClassCastException when a value is used.
         */
        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        private JsonAdapter adapterWithQualifier(Moshi moshi, String methodName, Type nullableType) {
            try {
                // getMethod finds public methods only, including inherited ones. A missing or
                // non-public method raises NoSuchMethodException, which is rethrown below while
                // the adapter is being constructed.
                Method method = Subreddit.class.getMethod(methodName);
                // The LinkedHashSet keeps the annotations in the order getAnnotations returns them
                // and drops duplicates; an empty set makes Moshi use the unqualified adapter for
                // the type.
                Set<Annotation> qualifiers = new LinkedHashSet<>();
                for (Annotation annotation : method.getAnnotations()) {
                    // Only annotations whose own annotation type carries @JsonQualifier are
                    // counted; all other annotations on the getter are ignored.
                    if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                        qualifiers.add(annotation);
                    }
                }
                Type type = method.getGenericReturnType();
                // With the null passed for created, this block is skipped and the return type is
                // used as declared. With a non-null type, a return type of List<T> and
                // nullableType String would become List<String>.
                if (nullableType != null) {
                    // Parameterize generic return types with the given type; a bare type variable is replaced by it.
                    if (type instanceof ParameterizedType) {
                        type = Types.newParameterizedType(((ParameterizedType) type).getRawType(), nullableType);
                    } else if (type instanceof TypeVariable) {
                        type = nullableType;
                    }
                }
                // Moshi picks the adapter matching both the type and the qualifier set; if none
                // exists, this throws when MoshiJsonAdapter is constructed, not when JSON is first
                // read.
                return moshi.adapter(type, qualifiers);
            } catch (NoSuchMethodException e) {
                // Failing here means a getter named in the constructor no longer exists as a
                // public method, so the mismatch shows up as soon as the adapter is created.
                throw new RuntimeException("No method named " + methodName, e);
            }
        }
    }
}
