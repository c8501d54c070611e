/*
 * Carries a count of active users and whether that count is fuzzed, as an immutable pair of
 * primitives that needs no null checks.
 */
package net.zenvora.jraw.models;

abstract class $AutoValue_LiveWebSocketUpdate_Activity extends LiveWebSocketUpdate.Activity {

    private final int usersActive;

    private final boolean fuzzed;

    $AutoValue_LiveWebSocketUpdate_Activity(
            int usersActive,
            boolean fuzzed) {
        this.usersActive = usersActive;
        this.fuzzed = fuzzed;
    }

    @Override
    public int getUsersActive() {
        return usersActive;
    }

    @Override
    public boolean isFuzzed() {
        return fuzzed;
    }

    @Override
    public String toString() {
        return "Activity{"
                + "usersActive=" + usersActive + ", "
                + "fuzzed=" + fuzzed
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LiveWebSocketUpdate.Activity) {
            LiveWebSocketUpdate.Activity that = (LiveWebSocketUpdate.Activity) o;
            return (this.usersActive == that.getUsersActive())
                    && (this.fuzzed == that.isFuzzed());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // The int acts as its own hash; for example, usersActive 5 turns the 1000003 from the
        // first multiply into 1000003 ^ 5 = 1000006 before the next step.
        h$ ^= usersActive;
        h$ *= 1000003;
        // 1231 and 1237 match Boolean.hashCode for true and false.
        h$ ^= fuzzed ? 1231 : 1237;
        return h$;
    }

}
