/*
 * Immutable pairing of a kind string with a payload of generic type T; both are required, and two
 * envelopes match only when the kinds are equal and the payloads are equal by T's own equals.
 */
package net.zenvora.jraw.models.internal;

abstract class $AutoValue_RedditModelEnvelope<T> extends RedditModelEnvelope<T> {

  private final String kind;
  private final T data;

  $AutoValue_RedditModelEnvelope(
      String kind,
      T data) {
    if (kind == null) {
      throw new NullPointerException("Null kind");
    }
    this.kind = kind;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public String getKind() {
    return kind;
  }

  @Override
  public T getData() {
    return data;
  }

  @Override
  public String toString() {
    return "RedditModelEnvelope{"
        + "kind=" + kind + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The raw type check accepts an envelope with any type argument; a mismatch is caught by the
    // data comparison.
    if (o instanceof RedditModelEnvelope) {
      RedditModelEnvelope that = (RedditModelEnvelope) o;
      return (this.kind.equals(that.getKind()))
           && (this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.kind.hashCode();
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

}
