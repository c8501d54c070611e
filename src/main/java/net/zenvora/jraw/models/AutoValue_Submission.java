/*
 * Converts Submission values to and from JSON objects with Moshi. The outer class only forwards
 * its constructor arguments to its parent, and the nested MoshiJsonAdapter does the JSON work.
 * That adapter's constructor asks Moshi for one adapter per property; the two date adapters are
 * chosen by the JSON qualifier annotations on the matching Submission getters. fromJson reads the
 * keys in any order into locals, matching each key through a shared name table, and then builds
 * one Submission. toJson writes the same keys back, leaving out the nullable ones whose value is
 * null.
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

/**
 * Concrete Submission type that the adapter instantiates; every property value is held and exposed
 * by the parent class.
 */
final class AutoValue_Submission extends $AutoValue_Submission {
  /**
   * Parameters are positional and forwarded unchanged, so their order must match both the parent
   * constructor and the argument list in fromJson; swapping two parameters of the same type, such
   * as two Strings, would compile but store values under the wrong properties.
   */
  AutoValue_Submission(
      int score,
      String body,
      boolean saved,
      boolean stickied,
      String authorName,
      String authorFlair,
      boolean archived,
      boolean gildable,
      Date createdUtc,
      boolean contestMode,
      DistinguishedStatus distinguishedStatus,
      String domain,
      Date edited,
      EmbeddedMedia mediaEmbed,
      String fullName,
      short gilded,
      boolean hidden,
      boolean scoreHidden,
      String id,
      boolean selfPost,
      String linkFlair,
      String linkFlairClass,
      boolean locked,
      boolean nsfw,
      String permalink,
      String postHint,
      SubmissionPreview preview,
      boolean quarantine,
      Integer reports,
      String selfText,
      boolean spam,
      boolean spoiler,
      String subreddit,
      String subredditFullName,
      CommentSort sort,
      String thumbnail,
      String title,
      String url,
      boolean visited,
      boolean removed,
      VoteDirection likes,
      Integer commentCount) {
    super(score, body, saved, stickied, authorName, authorFlair, archived, gildable, createdUtc, contestMode, distinguishedStatus, domain, edited, mediaEmbed, fullName, gilded, hidden, scoreHidden, id, selfPost, linkFlair, linkFlairClass, locked, nsfw, permalink, postHint, preview, quarantine, reports, selfText, spam, spoiler, subreddit, subredditFullName, sort, thumbnail, title, url, visited, removed, likes, commentCount);
  }

  /**
   * Reads and writes a Submission as a flat JSON object. All its fields are final and set in its
   * constructor, so one instance can be reused for any number of calls.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<Submission> {
    /**
     * The position of each key here is the case number used in fromJson's switch. For example,
     * "author" sits at index 4 and so lands in case 4 as authorName. A key added or moved here
     * must be matched by the case with the same index. Several JSON keys differ from the property
     * names, such as "over_18" for nsfw and "name" for fullName.
     */
    private static final String[] NAMES = new String[] {"score", "body", "saved", "stickied", "author", "author_flair_text", "archived", "can_gild", "created_utc", "contest_mode", "distinguished", "domain", "edited", "secure_media", "name", "gilded", "hidden", "hide_score", "id", "is_self", "link_flair_text", "link_flair_css_class", "locked", "over_18", "permalink", "post_hint", "preview", "quarantine", "num_reports", "selftext", "spam", "spoiler", "subreddit", "subreddit_id", "suggested_sort", "thumbnail", "title", "url", "visited", "removed", "likes", "num_comments"};

    /**
     * Precomputed from NAMES so that selectName can match a key against the whole table and return
     * its index.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    /**
     * One delegate per property. Each is looked up once in the constructor and then reused by both
     * fromJson and toJson.
     */
    private final JsonAdapter<Integer> scoreAdapter;

    private final JsonAdapter<String> bodyAdapter;

    private final JsonAdapter<Boolean> savedAdapter;

    private final JsonAdapter<Boolean> stickiedAdapter;

    private final JsonAdapter<String> authorNameAdapter;

    private final JsonAdapter<String> authorFlairAdapter;

    private final JsonAdapter<Boolean> archivedAdapter;

    private final JsonAdapter<Boolean> gildableAdapter;

    private final JsonAdapter<Date> createdUtcAdapter;

    private final JsonAdapter<Boolean> contestModeAdapter;

    private final JsonAdapter<DistinguishedStatus> distinguishedStatusAdapter;

    private final JsonAdapter<String> domainAdapter;

    private final JsonAdapter<Date> editedAdapter;

    private final JsonAdapter<EmbeddedMedia> mediaEmbedAdapter;

    private final JsonAdapter<String> fullNameAdapter;

    private final JsonAdapter<Short> gildedAdapter;

    private final JsonAdapter<Boolean> hiddenAdapter;

    private final JsonAdapter<Boolean> scoreHiddenAdapter;

    private final JsonAdapter<String> idAdapter;

    private final JsonAdapter<Boolean> selfPostAdapter;

    private final JsonAdapter<String> linkFlairAdapter;

    private final JsonAdapter<String> linkFlairClassAdapter;

    private final JsonAdapter<Boolean> lockedAdapter;

    private final JsonAdapter<Boolean> nsfwAdapter;

    private final JsonAdapter<String> permalinkAdapter;

    private final JsonAdapter<String> postHintAdapter;

    private final JsonAdapter<SubmissionPreview> previewAdapter;

    private final JsonAdapter<Boolean> quarantineAdapter;

    private final JsonAdapter<Integer> reportsAdapter;

    private final JsonAdapter<String> selfTextAdapter;

    private final JsonAdapter<Boolean> spamAdapter;

    private final JsonAdapter<Boolean> spoilerAdapter;

    private final JsonAdapter<String> subredditAdapter;

    private final JsonAdapter<String> subredditFullNameAdapter;

    private final JsonAdapter<CommentSort> sortAdapter;

    private final JsonAdapter<String> thumbnailAdapter;

    private final JsonAdapter<String> titleAdapter;

    private final JsonAdapter<String> urlAdapter;

    private final JsonAdapter<Boolean> visitedAdapter;

    private final JsonAdapter<Boolean> removedAdapter;

    private final JsonAdapter<VoteDirection> likesAdapter;

    private final JsonAdapter<Integer> commentCountAdapter;

    /**
     * Builds all delegates eagerly, so a type Moshi cannot adapt, or a getter that
     * adapterWithQualifier cannot find, makes construction fail rather than a later read.
     */
    public MoshiJsonAdapter(Moshi moshi) {
      // Primitive class tokens are requested for the int, boolean and short properties, and their
      // results are unboxed in fromJson; no nullSafe() call is added for them.
      this.scoreAdapter = adapter(moshi, int.class);
      // nullSafe() lets a JSON null be read as a Java null and written as null. Only the
      // properties that toJson may leave out are wrapped this way.
      this.bodyAdapter = adapter(moshi, String.class).nullSafe();
      this.savedAdapter = adapter(moshi, boolean.class);
      this.stickiedAdapter = adapter(moshi, boolean.class);
      this.authorNameAdapter = adapter(moshi, String.class);
      this.authorFlairAdapter = adapter(moshi, String.class).nullSafe();
      this.archivedAdapter = adapter(moshi, boolean.class);
      this.gildableAdapter = adapter(moshi, boolean.class);
      // The delegate comes from the getter's declared type plus any qualifier annotations on it.
      // The qualifier therefore decides which Date adapter Moshi returns.
      this.createdUtcAdapter = adapterWithQualifier(moshi, "getCreated", null);
      this.contestModeAdapter = adapter(moshi, boolean.class);
      this.distinguishedStatusAdapter = adapter(moshi, DistinguishedStatus.class);
      this.domainAdapter = adapter(moshi, String.class);
      // Same qualifier lookup as for the creation date, then wrapped so that a JSON null for
      // "edited" becomes a null Date.
      this.editedAdapter = adapterWithQualifier(moshi, "getEdited", null).nullSafe();
      this.mediaEmbedAdapter = adapter(moshi, EmbeddedMedia.class).nullSafe();
      this.fullNameAdapter = adapter(moshi, String.class);
      this.gildedAdapter = adapter(moshi, short.class);
      this.hiddenAdapter = adapter(moshi, boolean.class);
      this.scoreHiddenAdapter = adapter(moshi, boolean.class);
      this.idAdapter = adapter(moshi, String.class);
      this.selfPostAdapter = adapter(moshi, boolean.class);
      this.linkFlairAdapter = adapter(moshi, String.class).nullSafe();
      this.linkFlairClassAdapter = adapter(moshi, String.class).nullSafe();
      this.lockedAdapter = adapter(moshi, boolean.class);
      this.nsfwAdapter = adapter(moshi, boolean.class);
      this.permalinkAdapter = adapter(moshi, String.class);
      this.postHintAdapter = adapter(moshi, String.class).nullSafe();
      this.previewAdapter = adapter(moshi, SubmissionPreview.class).nullSafe();
      this.quarantineAdapter = adapter(moshi, boolean.class);
      this.reportsAdapter = adapter(moshi, Integer.class).nullSafe();
      this.selfTextAdapter = adapter(moshi, String.class).nullSafe();
      this.spamAdapter = adapter(moshi, boolean.class);
      this.spoilerAdapter = adapter(moshi, boolean.class);
      this.subredditAdapter = adapter(moshi, String.class);
      this.subredditFullNameAdapter = adapter(moshi, String.class);
      this.sortAdapter = adapter(moshi, CommentSort.class).nullSafe();
      this.thumbnailAdapter = adapter(moshi, String.class).nullSafe();
      this.titleAdapter = adapter(moshi, String.class);
      this.urlAdapter = adapter(moshi, String.class);
      this.visitedAdapter = adapter(moshi, boolean.class);
      this.removedAdapter = adapter(moshi, boolean.class);
      this.likesAdapter = adapter(moshi, VoteDirection.class);
      this.commentCountAdapter = adapter(moshi, Integer.class);
    }

    /**
     * Expects the reader to be positioned at the start of a JSON object, and consumes that whole
     * object. A key that is absent leaves its local at the default set below. For a property with
     * a primitive local, the constructor then receives that default.
     */
    @Override
    public Submission fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Defaults for keys that never appear: 0 and false for primitives, null for references. For
      // example, {"title":"x"} gives score 0, saved false, body null and title "x".
      int score = 0;
      String body = null;
      boolean saved = false;
      boolean stickied = false;
      String authorName = null;
      String authorFlair = null;
      boolean archived = false;
      boolean gildable = false;
      Date createdUtc = null;
      boolean contestMode = false;
      DistinguishedStatus distinguishedStatus = null;
      String domain = null;
      Date edited = null;
      EmbeddedMedia mediaEmbed = null;
      String fullName = null;
      short gilded = 0;
      boolean hidden = false;
      boolean scoreHidden = false;
      String id = null;
      boolean selfPost = false;
      String linkFlair = null;
      String linkFlairClass = null;
      boolean locked = false;
      boolean nsfw = false;
      String permalink = null;
      String postHint = null;
      SubmissionPreview preview = null;
      boolean quarantine = false;
      Integer reports = null;
      String selfText = null;
      boolean spam = false;
      boolean spoiler = false;
      String subreddit = null;
      String subredditFullName = null;
      CommentSort sort = null;
      String thumbnail = null;
      String title = null;
      String url = null;
      boolean visited = false;
      boolean removed = false;
      VoteDirection likes = null;
      Integer commentCount = null;
      // Each pass handles one key/value pair. If a key appears twice, the later value overwrites
      // the earlier one.
      while (reader.hasNext()) {
        // Returns the index of the next key in OPTIONS, or -1 for a key not in the table. On -1
        // the name is left unconsumed, which is why the default branch reads it.
        switch (reader.selectName(OPTIONS)) {
          case 0: {
            // The adapter returns an Integer that is unboxed into the int local. If that delegate
            // produced null, the unboxing would throw NullPointerException. The same applies to
            // every primitive local below.
            score = scoreAdapter.fromJson(reader);
            break;
          }
          case 1: {
            body = bodyAdapter.fromJson(reader);
            break;
          }
          case 2: {
            saved = savedAdapter.fromJson(reader);
            break;
          }
          case 3: {
            stickied = stickiedAdapter.fromJson(reader);
            break;
          }
          case 4: {
            authorName = authorNameAdapter.fromJson(reader);
            break;
          }
          case 5: {
            authorFlair = authorFlairAdapter.fromJson(reader);
            break;
          }
          case 6: {
            archived = archivedAdapter.fromJson(reader);
            break;
          }
          case 7: {
            gildable = gildableAdapter.fromJson(reader);
            break;
          }
          case 8: {
            createdUtc = createdUtcAdapter.fromJson(reader);
            break;
          }
          case 9: {
            contestMode = contestModeAdapter.fromJson(reader);
            break;
          }
          case 10: {
            distinguishedStatus = distinguishedStatusAdapter.fromJson(reader);
            break;
          }
          case 11: {
            domain = domainAdapter.fromJson(reader);
            break;
          }
          case 12: {
            edited = editedAdapter.fromJson(reader);
            break;
          }
          case 13: {
            mediaEmbed = mediaEmbedAdapter.fromJson(reader);
            break;
          }
          case 14: {
            fullName = fullNameAdapter.fromJson(reader);
            break;
          }
          case 15: {
            gilded = gildedAdapter.fromJson(reader);
            break;
          }
          case 16: {
            hidden = hiddenAdapter.fromJson(reader);
            break;
          }
          case 17: {
            scoreHidden = scoreHiddenAdapter.fromJson(reader);
            break;
          }
          case 18: {
            id = idAdapter.fromJson(reader);
            break;
          }
          case 19: {
            selfPost = selfPostAdapter.fromJson(reader);
            break;
          }
          case 20: {
            linkFlair = linkFlairAdapter.fromJson(reader);
            break;
          }
          case 21: {
            linkFlairClass = linkFlairClassAdapter.fromJson(reader);
            break;
          }
          case 22: {
            locked = lockedAdapter.fromJson(reader);
            break;
          }
          case 23: {
            nsfw = nsfwAdapter.fromJson(reader);
            break;
          }
          case 24: {
            permalink = permalinkAdapter.fromJson(reader);
            break;
          }
          case 25: {
            postHint = postHintAdapter.fromJson(reader);
            break;
          }
          case 26: {
            preview = previewAdapter.fromJson(reader);
            break;
          }
          case 27: {
            quarantine = quarantineAdapter.fromJson(reader);
            break;
          }
          case 28: {
            reports = reportsAdapter.fromJson(reader);
            break;
          }
          case 29: {
            selfText = selfTextAdapter.fromJson(reader);
            break;
          }
          case 30: {
            spam = spamAdapter.fromJson(reader);
            break;
          }
          case 31: {
            spoiler = spoilerAdapter.fromJson(reader);
            break;
          }
          case 32: {
            subreddit = subredditAdapter.fromJson(reader);
            break;
          }
          case 33: {
            subredditFullName = subredditFullNameAdapter.fromJson(reader);
            break;
          }
          case 34: {
            sort = sortAdapter.fromJson(reader);
            break;
          }
          case 35: {
            thumbnail = thumbnailAdapter.fromJson(reader);
            break;
          }
          case 36: {
            title = titleAdapter.fromJson(reader);
            break;
          }
          case 37: {
            url = urlAdapter.fromJson(reader);
            break;
          }
          case 38: {
            visited = visitedAdapter.fromJson(reader);
            break;
          }
          case 39: {
            removed = removedAdapter.fromJson(reader);
            break;
          }
          case 40: {
            likes = likesAdapter.fromJson(reader);
            break;
          }
          case 41: {
            commentCount = commentCountAdapter.fromJson(reader);
            break;
          }
          // Unknown keys, such as any field not listed in NAMES, are consumed by name and then
          // skipped with their whole value, nested objects included, so the reader stays aligned
          // for the next key.
          default: {
            reader.nextName();
            reader.skipValue();
          }
        }
      }
      // Consumes the closing brace. This leaves the reader after the object, ready for the
      // caller's next token.
      reader.endObject();
      // No field is checked for presence here; whatever the loop collected, including nulls for
      // missing keys, is passed straight to the constructor.
      return new AutoValue_Submission(
          score,
          body,
          saved,
          stickied,
          authorName,
          authorFlair,
          archived,
          gildable,
          createdUtc,
          contestMode,
          distinguishedStatus,
          domain,
          edited,
          mediaEmbed,
          fullName,
          gilded,
          hidden,
          scoreHidden,
          id,
          selfPost,
          linkFlair,
          linkFlairClass,
          locked,
          nsfw,
          permalink,
          postHint,
          preview,
          quarantine,
          reports,
          selfText,
          spam,
          spoiler,
          subreddit,
          subredditFullName,
          sort,
          thumbnail,
          title,
          url,
          visited,
          removed,
          likes,
          commentCount);
    }

    /**
     * Writes keys in the same order as NAMES. Properties whose readers are null-safe are omitted
     * entirely when null. All others are written unconditionally, whatever their delegate emits
     * for the value.
     */
    @Override
    public void toJson(JsonWriter writer, Submission value) throws IOException {
      writer.beginObject();
      writer.name("score");
      scoreAdapter.toJson(writer, value.getScore());
      String body = value.getBody();
      // A null body produces no "body" key at all, rather than "body": null. Reading the output
      // back still yields null, because the default for a missing key is also null.
      if (body != null) {
        writer.name("body");
        bodyAdapter.toJson(writer, body);
      }
      writer.name("saved");
      savedAdapter.toJson(writer, value.isSaved());
      writer.name("stickied");
      stickiedAdapter.toJson(writer, value.isStickied());
      writer.name("author");
      authorNameAdapter.toJson(writer, value.getAuthor());
      String authorFlair = value.getAuthorFlairText();
      if (authorFlair != null) {
        writer.name("author_flair_text");
        authorFlairAdapter.toJson(writer, authorFlair);
      }
      writer.name("archived");
      archivedAdapter.toJson(writer, value.isArchived());
      writer.name("can_gild");
      gildableAdapter.toJson(writer, value.isGildable());
      writer.name("created_utc");
      // Written through the qualifier-selected adapter, so the output format of the creation date
      // matches what fromJson accepts for "created_utc".
      createdUtcAdapter.toJson(writer, value.getCreated());
      writer.name("contest_mode");
      contestModeAdapter.toJson(writer, value.isContestMode());
      writer.name("distinguished");
      distinguishedStatusAdapter.toJson(writer, value.getDistinguished());
      writer.name("domain");
      domainAdapter.toJson(writer, value.getDomain());
      Date edited = value.getEdited();
      if (edited != null) {
        writer.name("edited");
        editedAdapter.toJson(writer, edited);
      }
      EmbeddedMedia mediaEmbed = value.getEmbeddedMedia();
      if (mediaEmbed != null) {
        writer.name("secure_media");
        mediaEmbedAdapter.toJson(writer, mediaEmbed);
      }
      writer.name("name");
      fullNameAdapter.toJson(writer, value.getFullName());
      writer.name("gilded");
      gildedAdapter.toJson(writer, value.getGilded());
      writer.name("hidden");
      hiddenAdapter.toJson(writer, value.isHidden());
      writer.name("hide_score");
      scoreHiddenAdapter.toJson(writer, value.isScoreHidden());
      writer.name("id");
      idAdapter.toJson(writer, value.getId());
      writer.name("is_self");
      selfPostAdapter.toJson(writer, value.isSelfPost());
      String linkFlair = value.getLinkFlairText();
      if (linkFlair != null) {
        writer.name("link_flair_text");
        linkFlairAdapter.toJson(writer, linkFlair);
      }
      String linkFlairClass = value.getLinkFlairCssClass();
      if (linkFlairClass != null) {
        writer.name("link_flair_css_class");
        linkFlairClassAdapter.toJson(writer, linkFlairClass);
      }
      writer.name("locked");
      lockedAdapter.toJson(writer, value.isLocked());
      writer.name("over_18");
      nsfwAdapter.toJson(writer, value.isNsfw());
      writer.name("permalink");
      permalinkAdapter.toJson(writer, value.getPermalink());
      String postHint = value.getPostHint();
      if (postHint != null) {
        writer.name("post_hint");
        postHintAdapter.toJson(writer, postHint);
      }
      SubmissionPreview preview = value.getPreview();
      if (preview != null) {
        writer.name("preview");
        previewAdapter.toJson(writer, preview);
      }
      writer.name("quarantine");
      quarantineAdapter.toJson(writer, value.isQuarantine());
      Integer reports = value.getReports();
      if (reports != null) {
        writer.name("num_reports");
        reportsAdapter.toJson(writer, reports);
      }
      String selfText = value.getSelfText();
      if (selfText != null) {
        writer.name("selftext");
        selfTextAdapter.toJson(writer, selfText);
      }
      writer.name("spam");
      spamAdapter.toJson(writer, value.isSpam());
      writer.name("spoiler");
      spoilerAdapter.toJson(writer, value.isSpoiler());
      writer.name("subreddit");
      subredditAdapter.toJson(writer, value.getSubreddit());
      writer.name("subreddit_id");
      subredditFullNameAdapter.toJson(writer, value.getSubredditFullName());
      CommentSort sort = value.getSuggestedSort();
      if (sort != null) {
        writer.name("suggested_sort");
        sortAdapter.toJson(writer, sort);
      }
      String thumbnail = value.getThumbnail();
      if (thumbnail != null) {
        writer.name("thumbnail");
        thumbnailAdapter.toJson(writer, thumbnail);
      }
      writer.name("title");
      titleAdapter.toJson(writer, value.getTitle());
      writer.name("url");
      urlAdapter.toJson(writer, value.getUrl());
      writer.name("visited");
      visitedAdapter.toJson(writer, value.isVisited());
      writer.name("removed");
      removedAdapter.toJson(writer, value.isRemoved());
      writer.name("likes");
      likesAdapter.toJson(writer, value.getVote());
      writer.name("num_comments");
      commentCountAdapter.toJson(writer, value.getCommentCount());
      writer.endObject();
    }

    /**
     * Returns a raw JsonAdapter so that one helper can fill fields of every element type. Each
     * field's declared type is what the rest of the class relies on.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    /**
     * Builds a delegate whose type and qualifiers come from a Submission getter, so annotations on
     * that getter steer which adapter Moshi picks. Both calls in this class pass a null type.
     */
    private JsonAdapter adapterWithQualifier(Moshi moshi,
        String getterName, Type type) {
      try {
        // getMethod finds only public methods, inherited ones included. The getter must take no
        // arguments.
        Method method = Submission.class.getMethod(getterName);
        Set<Annotation> qualifiers = new LinkedHashSet<>();
        for (Annotation annotation : method.getAnnotations()) {
          // Keeps only annotations whose own type carries @JsonQualifier. Other annotations on the
          // getter have no effect on the lookup.
          if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
            qualifiers.add(annotation);
          }
        }
        Type methodReturnType = method.getGenericReturnType();
        Type typeToResolve;
        // With a non-null type, a parameterized return type keeps its raw type but takes the given
        // type as its argument: a List<T> getter with String yields List<String>. A bare type
        // variable is replaced outright. With null, the declared return type is used as is.
        if (type != null) {
          if (methodReturnType instanceof ParameterizedType) {
            typeToResolve = Types.newParameterizedType(((ParameterizedType) methodReturnType).getRawType(), type);
          } else if (methodReturnType instanceof TypeVariable) {
            typeToResolve = type;
          } else {
            typeToResolve = methodReturnType;
          }
        } else {
          typeToResolve = methodReturnType;
        }
        return moshi.adapter(typeToResolve, qualifiers);
      } catch (NoSuchMethodException e) {
        // A missing getter surfaces as an unchecked exception from the adapter's constructor, with
        // the getter name in the message.
        throw new RuntimeException("No method named " + getterName, e);
      }
    }
  }
}
