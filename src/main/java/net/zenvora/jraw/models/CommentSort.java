package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

/**
 * An order for a submission's comments, as the site names it in "suggested_sort" and
 * "suggested_comment_sort". CONFIDENCE is the one the site shows as "best".
 */
public enum CommentSort {
    @Json(name = "confidence") CONFIDENCE,
    @Json(name = "top") TOP,
    @Json(name = "new") NEW,
    @Json(name = "controversial") CONTROVERSIAL,
    @Json(name = "old") OLD,
    @Json(name = "random") RANDOM,
    @Json(name = "qa") QA,
    @Json(name = "live") LIVE
}
