/*
 * Describes one embed of a live update: a required URL plus an optional width and height. Width
 * and height are boxed Integers so that a missing size can be null. Only url is checked in the
 * constructor. That check lets equals and hashCode call url's methods directly, while width and
 * height take null-aware paths.
 */
package net.zenvora.jraw.models;

import org.jetbrains.annotations.Nullable;

abstract class $AutoValue_LiveUpdate_Embed extends LiveUpdate.Embed {

    private final String url;

    private final @Nullable Integer width;

    private final @Nullable Integer height;

    $AutoValue_LiveUpdate_Embed(
            String url,
            @Nullable Integer width,
            @Nullable Integer height) {
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Nullable
    @Override
    public Integer getWidth() {
        return width;
    }

    @Nullable
    @Override
    public Integer getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "Embed{"
                + "url=" + url + ", "
                + "width=" + width + ", "
                + "height=" + height
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LiveUpdate.Embed) {
            LiveUpdate.Embed that = (LiveUpdate.Embed) o;
            // Width and height are compared with Integer.equals, so two separately boxed 640
            // values are equal and null equals only null.
            return (this.url.equals(that.getUrl()))
                    && ((this.width == null) ? (that.getWidth() == null) : this.width.equals(that.getWidth()))
                    && ((this.height == null) ? (that.getHeight() == null) : this.height.equals(that.getHeight()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= url.hashCode();
        h$ *= 1000003;
        // A null width hashes as 0, the same as a width of 0, so the two collide in the hash even
        // though equals still tells them apart.
        h$ ^= (width == null) ? 0 : width.hashCode();
        h$ *= 1000003;
        h$ ^= (height == null) ? 0 : height.hashCode();
        return h$;
    }

}
