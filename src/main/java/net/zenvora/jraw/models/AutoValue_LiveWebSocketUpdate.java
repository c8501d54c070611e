/*
 * Immutable pairing of an update type string with an arbitrary payload, whose equality and hash
 * both depend on the two fields.
 */
package net.zenvora.jraw.models;

final class AutoValue_LiveWebSocketUpdate extends LiveWebSocketUpdate {

  private final String type;
  private final Object payload;

  AutoValue_LiveWebSocketUpdate(
      String type,
      Object payload) {
    // Rejecting null here lets equals and hashCode call methods on both fields without checks.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public Object getPayload() {
    return payload;
  }

  @Override
  public String toString() {
    return "LiveWebSocketUpdate{"
        + "type=" + type + ", "
        + "payload=" + payload
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any LiveWebSocketUpdate through its getters, not just this class.
    if (o instanceof LiveWebSocketUpdate) {
      LiveWebSocketUpdate that = (LiveWebSocketUpdate) o;
      return (this.type.equals(that.getType()))
           && (this.payload.equals(that.getPayload()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes both fields with the same multiplier, matching the fields that equals compares.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= payload.hashCode();
    return h;
  }

}
