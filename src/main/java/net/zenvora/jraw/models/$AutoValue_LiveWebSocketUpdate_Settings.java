/*
 * Holds a live thread's settings as an immutable value: description, title, NSFW flag and
 * resources. The three strings must be non-null and are checked in parameter order; nsfw is a
 * primitive. Because nothing here can be null after construction, equals and hashCode work on
 * every field directly without null branches. Both methods cover the same four fields in the same
 * order, so equal instances hash alike.
 */
package net.zenvora.jraw.models;

abstract class $AutoValue_LiveWebSocketUpdate_Settings extends LiveWebSocketUpdate.Settings {

    private final String description;

    private final String title;

    private final boolean nsfw;

    private final String resources;

    $AutoValue_LiveWebSocketUpdate_Settings(
            String description,
            String title,
            boolean nsfw,
            String resources) {
        // Only null is rejected; an empty description is stored as given.
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.nsfw = nsfw;
        if (resources == null) {
            throw new NullPointerException("Null resources");
        }
        this.resources = resources;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isNsfw() {
        return nsfw;
    }

    @Override
    public String getResources() {
        return resources;
    }

    @Override
    public String toString() {
        return "Settings{"
                + "description=" + description + ", "
                + "title=" + title + ", "
                + "nsfw=" + nsfw + ", "
                + "resources=" + resources
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LiveWebSocketUpdate.Settings) {
            LiveWebSocketUpdate.Settings that = (LiveWebSocketUpdate.Settings) o;
            // Strings compare by content and nsfw by ==, so two separately built Settings with the
            // same values are equal.
            return (this.description.equals(that.getDescription()))
                    && (this.title.equals(that.getTitle()))
                    && (this.nsfw == that.isNsfw())
                    && (this.resources.equals(that.getResources()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field's hash in declaration order, so reordering
        // the fields changes the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= description.hashCode();
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        // Hashes the flag as Boolean.hashCode would, 1231 for true and 1237 for false.
        h$ ^= nsfw ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= resources.hashCode();
        return h$;
    }

}
