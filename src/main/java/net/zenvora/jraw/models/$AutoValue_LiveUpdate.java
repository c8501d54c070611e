/*
 * Holds one update posted to a live thread as an immutable value: id, author, body, creation time,
 * full name, a list of embeds and a stricken flag. Every reference argument must be non-null, so
 * an update with no embeds must pass an empty list. The embeds list is kept as the reference
 * passed in. equals and hashCode delegate to that list's own methods, which for java.util lists
 * depend on element order and on each element's equality.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Date;
import java.util.List;

import net.zenvora.jraw.databind.UnixTime;

abstract class $AutoValue_LiveUpdate extends LiveUpdate {

    private final String id;

    private final String author;

    private final String body;

    private final Date created;

    private final String fullName;

    private final List<Embed> embeds;

    private final boolean stricken;

    $AutoValue_LiveUpdate(
            String id,
            String author,
            String body,
            Date created,
            String fullName,
            List<Embed> embeds,
            boolean stricken) {
        // The first null argument throws before any later field is assigned, and the message names
        // that argument.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (author == null) {
            throw new NullPointerException("Null author");
        }
        this.author = author;
        if (body == null) {
            throw new NullPointerException("Null body");
        }
        this.body = body;
        if (created == null) {
            throw new NullPointerException("Null created");
        }
        this.created = created;
        if (fullName == null) {
            throw new NullPointerException("Null fullName");
        }
        this.fullName = fullName;
        if (embeds == null) {
            throw new NullPointerException("Null embeds");
        }
        // No copy is made; the instance shares the list object it was given.
        this.embeds = embeds;
        this.stricken = stricken;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Json(name = "created_utc")
    @UnixTime
    @Override
    public Date getCreated() {
        return created;
    }

    @Json(name = "name")
    @Override
    public String getFullName() {
        return fullName;
    }

    @Override
    public List<Embed> getEmbeds() {
        return embeds;
    }

    @Override
    public boolean isStricken() {
        return stricken;
    }

    @Override
    public String toString() {
        return "LiveUpdate{"
                + "id=" + id + ", "
                + "author=" + author + ", "
                + "body=" + body + ", "
                + "created=" + created + ", "
                + "fullName=" + fullName + ", "
                + "embeds=" + embeds + ", "
                + "stricken=" + stricken
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LiveUpdate) {
            LiveUpdate that = (LiveUpdate) o;
            // All reference fields are non-null after construction, so none needs a null branch.
            return (this.id.equals(that.getId()))
                    && (this.author.equals(that.getAuthor()))
                    && (this.body.equals(that.getBody()))
                    && (this.created.equals(that.getCreated()))
                    && (this.fullName.equals(that.getFullName()))
                    && (this.embeds.equals(that.getEmbeds()))
                    && (this.stricken == that.isStricken());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= author.hashCode();
        h$ *= 1000003;
        h$ ^= body.hashCode();
        h$ *= 1000003;
        h$ ^= created.hashCode();
        h$ *= 1000003;
        h$ ^= fullName.hashCode();
        h$ *= 1000003;
        h$ ^= embeds.hashCode();
        h$ *= 1000003;
        // Hashes the flag as Boolean.hashCode would, 1231 for true and 1237 for false.
        h$ ^= stricken ? 1231 : 1237;
        return h$;
    }

}
