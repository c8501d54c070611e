/*
 * Pairs a page of items with the full name of the item after it. The constructor rejects a null
 * item list but allows a null nextName. equals and hashCode use both values, nextName null-safely,
 * with the same multiply-by-1000003-then-XOR mix as the Subreddit value class.
 */
package net.zenvora.jraw.models;

import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * A page of items and the fullname of the item after it, null on the last page. Read and written
 * through an {@link net.zenvora.jraw.databind.Enveloped} property.
 */
public final class Listing<T> {

    private final String nextName;
    private final List<T> children;

    public Listing(@Nullable String nextName, List<T> children) {
        // The list is required, but an empty list is allowed.
        if (children == null) {
            throw new NullPointerException("Null children");
        }
        this.nextName = nextName;
        this.children = children;
    }

    @Nullable
    public String getNextName() {
        return nextName;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in equals and hashCode.
     */
    public List<T> getChildren() {
        return children;
    }

    @Override
    public String toString() {
        return "Listing{"
                + "nextName=" + nextName + ", "
                + "children=" + children
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Listing) {
            Listing<?> that = (Listing<?>) o;
            // Item order matters, since List.equals compares position by position. The type
            // argument is not checked, so listings of different T with equal content match.
            return ((this.nextName == null) ? (that.nextName == null) : this.nextName.equals(that.nextName))
                    && this.children.equals(that.children);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (nextName == null) ? 0 : nextName.hashCode();
        h *= 1000003;
        h ^= children.hashCode();
        return h;
    }

}
