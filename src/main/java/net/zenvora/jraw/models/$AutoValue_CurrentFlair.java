/*
 * Holds a flair's CSS class, template id, text and position as an immutable value. Only position
 * is required. The constructor rejects a null position, so equals and hashCode can call its
 * methods directly, while the other three go through null-aware branches. The getters carry Moshi
 * @Json names that tie each property to a flair_ JSON key. equals and hashCode read the same four
 * fields in the same order, so two instances that are equal also share a hash code.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import org.jetbrains.annotations.Nullable;

abstract class $AutoValue_CurrentFlair extends CurrentFlair {

    private final @Nullable String cssClass;

    private final @Nullable String id;

    private final @Nullable String text;

    private final String position;

    $AutoValue_CurrentFlair(
            @Nullable String cssClass,
            @Nullable String id,
            @Nullable String text,
            String position) {
        this.cssClass = cssClass;
        this.id = id;
        this.text = text;
        // A null cssClass, id or text is stored as given, but a null position throws here, so no
        // instance ever holds a null position.
        if (position == null) {
            throw new NullPointerException("Null position");
        }
        this.position = position;
    }

    @Json(name = "flair_css_class")
    @Nullable
    @Override
    public String getCssClass() {
        return cssClass;
    }

    @Json(name = "flair_template_id")
    @Nullable
    @Override
    public String getId() {
        return id;
    }

    @Json(name = "flair_text")
    @Nullable
    @Override
    public String getText() {
        return text;
    }

    @Json(name = "flair_position")
    @Override
    public String getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "CurrentFlair{"
                + "cssClass=" + cssClass + ", "
                + "id=" + id + ", "
                + "text=" + text + ", "
                + "position=" + position
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CurrentFlair and reads the other side through its getters, so a different
        // subclass holding the same four values compares equal.
        if (o instanceof CurrentFlair) {
            CurrentFlair that = (CurrentFlair) o;
            return ((this.cssClass == null) ? (that.getCssClass() == null) : this.cssClass.equals(that.getCssClass()))
                    && ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
                    && ((this.text == null) ? (that.getText() == null) : this.text.equals(that.getText()))
                    && (this.position.equals(that.getPosition()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
        // the field's hash, using 0 for null; int overflow wraps silently, and reordering fields
        // changes every hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (cssClass == null) ? 0 : cssClass.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= (text == null) ? 0 : text.hashCode();
        h$ *= 1000003;
        h$ ^= position.hashCode();
        return h$;
    }

}
