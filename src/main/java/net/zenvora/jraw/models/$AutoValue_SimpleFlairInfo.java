/*
 * Holds one user's flair as an immutable value: a required user name plus an optional CSS class
 * and text. Moshi @Json binds the optional two to flair_css_class and flair_text. Only user is
 * checked for null at construction. equals compares against any SimpleFlairInfo through its
 * getters, treating matching nulls as equal.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import org.jetbrains.annotations.Nullable;

abstract class $AutoValue_SimpleFlairInfo extends SimpleFlairInfo {

    private final String user;

    private final @Nullable String cssClass;

    private final @Nullable String text;

    /**
     * Only user is required; cssClass and text are stored as given, so a flair with neither set is
     * valid.
     */
    $AutoValue_SimpleFlairInfo(
            String user,
            @Nullable String cssClass,
            @Nullable String text) {
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        this.cssClass = cssClass;
        this.text = text;
    }

    @Override
    public String getUser() {
        return user;
    }

    @Json(name = "flair_css_class")
    @Nullable
    @Override
    public String getCssClass() {
        return cssClass;
    }

    @Json(name = "flair_text")
    @Nullable
    @Override
    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "SimpleFlairInfo{"
                + "user=" + user + ", "
                + "cssClass=" + cssClass + ", "
                + "text=" + text
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SimpleFlairInfo) {
            SimpleFlairInfo that = (SimpleFlairInfo) o;
            // Example: two instances for the same user, both with null cssClass and text "x", are
            // equal. If one of them has cssClass set, they are unequal.
            return (this.user.equals(that.getUser()))
                    && ((this.cssClass == null) ? (that.getCssClass() == null) : this.cssClass.equals(that.getCssClass()))
                    && ((this.text == null) ? (that.getText() == null) : this.text.equals(that.getText()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // user always contributes its own hash, and a null cssClass or text contributes 0 after
        // its multiply step.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= user.hashCode();
        h$ *= 1000003;
        h$ ^= (cssClass == null) ? 0 : cssClass.hashCode();
        h$ *= 1000003;
        h$ ^= (text == null) ? 0 : text.hashCode();
        return h$;
    }

}
