/*
 * Holds an immutable record of four required properties: fullName, id, parentFullName and
 * childrenIds. Each is rejected at construction when null. Moshi @Json names bind three of them to
 * the keys name, parent_id and children. equals and hashCode cover all four in the same order,
 * with the id list compared and hashed element by element through List's own equals and hashCode.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.List;

abstract class $AutoValue_MoreChildren extends MoreChildren {

    private final String fullName;

    private final String id;

    private final String parentFullName;

    private final List<String> childrenIds;

    $AutoValue_MoreChildren(
            String fullName,
            String id,
            String parentFullName,
            List<String> childrenIds) {
        if (fullName == null) {
            throw new NullPointerException("Null fullName");
        }
        this.fullName = fullName;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (parentFullName == null) {
            throw new NullPointerException("Null parentFullName");
        }
        this.parentFullName = parentFullName;
        if (childrenIds == null) {
            throw new NullPointerException("Null childrenIds");
        }
        // The list is stored as passed, with no copy, so equals and hashCode reflect its contents
        // at the moment they are called.
        this.childrenIds = childrenIds;
    }

    @Json(name = "name")
    @Override
    public String getFullName() {
        return fullName;
    }

    @Override
    public String getId() {
        return id;
    }

    @Json(name = "parent_id")
    @Override
    public String getParentFullName() {
        return parentFullName;
    }

    @Json(name = "children")
    @Override
    public List<String> getChildrenIds() {
        return childrenIds;
    }

    @Override
    public String toString() {
        return "MoreChildren{"
                + "fullName=" + fullName + ", "
                + "id=" + id + ", "
                + "parentFullName=" + parentFullName + ", "
                + "childrenIds=" + childrenIds
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any MoreChildren through its getters. An empty childrenIds list equals
        // only another empty list, and lists with the same ids in a different order are unequal.
        if (o instanceof MoreChildren) {
            MoreChildren that = (MoreChildren) o;
            return (this.fullName.equals(that.getFullName()))
                    && (this.id.equals(that.getId()))
                    && (this.parentFullName.equals(that.getParentFullName()))
                    && (this.childrenIds.equals(that.getChildrenIds()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same multiply-then-XOR fold as the other value classes, over fullName, id,
        // parentFullName and childrenIds; no field can be null, so no zero substitution is needed.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= fullName.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= parentFullName.hashCode();
        h$ *= 1000003;
        h$ ^= childrenIds.hashCode();
        return h$;
    }

}
