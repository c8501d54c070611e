/*
 * Immutable holder for one required description string, mapped to the JSON key body_md, whose
 * equality and hash follow that string alone.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;

abstract class $AutoValue_LabeledMultiDescription extends LabeledMultiDescription {

  private final String body;

  $AutoValue_LabeledMultiDescription(
      String body) {
    // The null check keeps body non-null, so equals and hashCode can call its methods directly.
    if (body == null) {
      throw new NullPointerException("Null body");
    }
    this.body = body;
  }

  /**
   * The description, with the original markdown
   */
  @Override
  @Json(name = "body_md")  public String getBody() {
    return body;
  }

  @Override
  public String toString() {
    return "LabeledMultiDescription{"
        + "body=" + body
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LabeledMultiDescription) {
      LabeledMultiDescription that = (LabeledMultiDescription) o;
      return (this.body.equals(that.getBody()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Example: a body of "a" has hash 97, giving 1000003 XOR 97 = 999970.
    h ^= this.body.hashCode();
    return h;
  }

}
