/*
 * Immutable description of an error body whose five parts, a list of field names, an explanation,
 * a message, a code and a status number, may each be absent. Three getters map to the JSON keys
 * fields, reason and error. Because none of the parts is required, equals and hashCode treat every
 * field null-aware: two nulls match, and a null adds 0 to the hash.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;

import java.util.List;

import org.jetbrains.annotations.Nullable;

abstract class $AutoValue_ObjectBasedApiExceptionStub extends ObjectBasedApiExceptionStub {

  private final List<String> relevantFields;
  private final String explanation;
  private final String message;
  private final String code;
  private final Integer httpStatusCode;

  $AutoValue_ObjectBasedApiExceptionStub(
      @Nullable List<String> relevantFields,
      @Nullable String explanation,
      @Nullable String message,
      @Nullable String code,
      @Nullable Integer httpStatusCode) {
    // All parameters are stored without checks, so an object with every field null is valid.
    this.relevantFields = relevantFields;
    this.explanation = explanation;
    this.message = message;
    this.code = code;
    this.httpStatusCode = httpStatusCode;
  }

  @Override
  @Json(name = "fields")  @Nullable public List<String> getRelevantFields() {
    return relevantFields;
  }

  @Override
  @Nullable public String getExplanation() {
    return explanation;
  }

  @Override
  @Nullable public String getMessage() {
    return message;
  }

  @Override
  @Json(name = "reason")  @Nullable public String getCode() {
    return code;
  }

  /**
   * An Integer rather than an int, so an absent status stays null instead of defaulting to 0.
   */
  @Override
  @Json(name = "error")  @Nullable public Integer getHttpStatusCode() {
    return httpStatusCode;
  }

  @Override
  public String toString() {
    return "ObjectBasedApiExceptionStub{"
        + "relevantFields=" + relevantFields + ", "
        + "explanation=" + explanation + ", "
        + "message=" + message + ", "
        + "code=" + code + ", "
        + "httpStatusCode=" + httpStatusCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ObjectBasedApiExceptionStub) {
      ObjectBasedApiExceptionStub that = (ObjectBasedApiExceptionStub) o;
      // Comparison goes through the other object's getters, so any ObjectBasedApiExceptionStub
      // with the same five values counts as equal; the list is compared element by element under
      // the List equals contract.
      return ((this.relevantFields == null) ? (that.getRelevantFields() == null) : this.relevantFields.equals(that.getRelevantFields()))
           && ((this.explanation == null) ? (that.getExplanation() == null) : this.explanation.equals(that.getExplanation()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()))
           && ((this.httpStatusCode == null) ? (that.getHttpStatusCode() == null) : this.httpStatusCode.equals(that.getHttpStatusCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (relevantFields == null) ? 0 : this.relevantFields.hashCode();
    h *= 1000003;
    h ^= (explanation == null) ? 0 : this.explanation.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= (code == null) ? 0 : this.code.hashCode();
    h *= 1000003;
    // Each field is folded in after a multiply by 1000003, so swapping two values between fields
    // usually changes the hash.
    h ^= (httpStatusCode == null) ? 0 : this.httpStatusCode.hashCode();
    return h;
  }

}
