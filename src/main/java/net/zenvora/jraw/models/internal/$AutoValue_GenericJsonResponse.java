/*
 * Immutable holder for an optional inner response object; a null inner value is allowed, and two
 * holders that both carry null compare equal.
 */
package net.zenvora.jraw.models.internal;

import org.jetbrains.annotations.Nullable;

abstract class $AutoValue_GenericJsonResponse extends GenericJsonResponse {

  private final GenericJsonResponse.Inner json;

  /**
   * The json field may be null, so equals and hashCode guard for it.
   */
  $AutoValue_GenericJsonResponse(
      @Nullable GenericJsonResponse.Inner json) {
    this.json = json;
  }

  /**
   * The contents of the response.
   */
  @Override
  @Nullable public GenericJsonResponse.Inner getJson() {
    return json;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any GenericJsonResponse, comparing through its getter rather than its field.
    if (o instanceof GenericJsonResponse) {
      GenericJsonResponse that = (GenericJsonResponse) o;
      return ((this.json == null) ? (that.getJson() == null) : this.json.equals(that.getJson()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null inner value contributes 0, so a holder with no inner object always hashes to 1000003.
    h ^= (json == null) ? 0 : this.json.hashCode();
    return h;
  }

}
