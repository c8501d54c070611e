/*
 * Holds a trophy's name and description, filled by Moshi by reflection and compared by value.
 */
package net.zenvora.jraw.models;

import java.util.Objects;

/**
 * A trophy on a user's profile. Read by Moshi's own class adapter.
 */
public final class Trophy {

    private String name;
    private String description;

    @Override
    public String toString() {
        return "Trophy{name=" + name + ", description=" + description + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Trophy)) {
            return false;
        }
        Trophy that = (Trophy) o;
        // Both fields may be null, and Objects.equals treats two nulls as equal.
        return Objects.equals(name, that.name) && Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, description);
    }

}
