package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * The children are required and the list is held as given, so changes made through the caller's
 * reference show through getChildren. The next name is null on the last page.
 */
abstract class $AutoValue_NonEnvelopedListing<T> extends NonEnvelopedListing<T> {

  private final @Nullable String nextName;
  private final List<T> children;

  $AutoValue_NonEnvelopedListing(
      @Nullable String nextName,
      List<T> children) {
    this.nextName = nextName;
    if (children == null) {
      throw new NullPointerException("Null children");
    }
    this.children = children;
  }

  /**
   * The fullname of the next item.
   */
  @Override
  @Json(name = "after")  public @Nullable String getNextName() {
    return nextName;
  }

  /**
   * The list of children in this listing
   */
  @Override
  @Json(name = "children")  public List<T> getChildren() {
    return children;
  }

  @Override
  public String toString() {
    return "NonEnvelopedListing{"
        + "nextName=" + nextName + ", "
        + "children=" + children
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Type arguments are not compared; listings of different element types with equal contents are
    // equal.
    if (o instanceof NonEnvelopedListing) {
      NonEnvelopedListing that = (NonEnvelopedListing) o;
      return ((this.nextName == null) ? (that.getNextName() == null) : this.nextName.equals(that.getNextName()))
           && (this.children.equals(that.getChildren()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Properties are mixed in declaration order, so swapping nextName and children would change
    // every hash.
    int h = 1;
    h *= 1000003;
    h ^= (nextName == null) ? 0 : nextName.hashCode();
    h *= 1000003;
    h ^= this.children.hashCode();
    return h;
  }

}
