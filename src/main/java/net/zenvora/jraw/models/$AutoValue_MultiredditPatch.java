/*
 * Carries up to seven multireddit fields as one immutable value. No field is checked for null, so
 * an instance with every field null is valid. Four getters are bound by Moshi @Json to
 * description_md, display_name, icon_name and key_color, while getSubreddits, getVisibility and
 * getWeightingScheme carry no @Json name. equals treats matching nulls as equal field by field,
 * and hashCode gives each null field 0, so two all-null instances are equal and hash alike.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.List;

import net.zenvora.jraw.models.internal.SubredditElement;

import org.jetbrains.annotations.Nullable;

/**
 * Value class for MultiredditPatch. Every property is optional; a null one is left unchanged by
 * the patch.
 */
abstract class $AutoValue_MultiredditPatch extends MultiredditPatch {

    private final @Nullable String description;

    private final @Nullable String displayName;

    private final @Nullable String iconName;

    private final @Nullable String keyColor;

    private final @Nullable List<SubredditElement> subreddits;

    private final @Nullable String visibility;

    private final @Nullable String weightingScheme;

    /**
     * Stores all seven arguments as given. An empty subreddits list stays distinct from null:
     * equals treats the two as different.
     */
    $AutoValue_MultiredditPatch(
            @Nullable String description,
            @Nullable String displayName,
            @Nullable String iconName,
            @Nullable String keyColor,
            @Nullable List<SubredditElement> subreddits,
            @Nullable String visibility,
            @Nullable String weightingScheme) {
        this.description = description;
        this.displayName = displayName;
        this.iconName = iconName;
        this.keyColor = keyColor;
        this.subreddits = subreddits;
        this.visibility = visibility;
        this.weightingScheme = weightingScheme;
    }

    @Json(name = "description_md")
    @Nullable
    @Override
    public String getDescription() {
        return description;
    }

    @Json(name = "display_name")
    @Nullable
    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Json(name = "icon_name")
    @Nullable
    @Override
    public String getIconName() {
        return iconName;
    }

    @Json(name = "key_color")
    @Nullable
    @Override
    public String getKeyColor() {
        return keyColor;
    }

    @Nullable
    @Override
    public List<SubredditElement> getSubreddits() {
        return subreddits;
    }

    @Nullable
    @Override
    public String getVisibility() {
        return visibility;
    }

    @Nullable
    @Override
    public String getWeightingScheme() {
        return weightingScheme;
    }

    @Override
    public String toString() {
        return "MultiredditPatch{"
                + "description=" + description + ", "
                + "displayName=" + displayName + ", "
                + "iconName=" + iconName + ", "
                + "keyColor=" + keyColor + ", "
                + "subreddits=" + subreddits + ", "
                + "visibility=" + visibility + ", "
                + "weightingScheme=" + weightingScheme
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MultiredditPatch) {
            MultiredditPatch that = (MultiredditPatch) o;
            // Each of the seven comparisons uses the null-safe ternary because any field may be
            // null. A null here matches only a null from the other getter.
            return ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
                    && ((this.displayName == null) ? (that.getDisplayName() == null) : this.displayName.equals(that.getDisplayName()))
                    && ((this.iconName == null) ? (that.getIconName() == null) : this.iconName.equals(that.getIconName()))
                    && ((this.keyColor == null) ? (that.getKeyColor() == null) : this.keyColor.equals(that.getKeyColor()))
                    && ((this.subreddits == null) ? (that.getSubreddits() == null) : this.subreddits.equals(that.getSubreddits()))
                    && ((this.visibility == null) ? (that.getVisibility() == null) : this.visibility.equals(that.getVisibility()))
                    && ((this.weightingScheme == null) ? (that.getWeightingScheme() == null) : this.weightingScheme.equals(that.getWeightingScheme()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null field XORs in 0, but the multiply by 1000003 still runs, so the position of each
        // set field still shapes the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (description == null) ? 0 : description.hashCode();
        h$ *= 1000003;
        h$ ^= (displayName == null) ? 0 : displayName.hashCode();
        h$ *= 1000003;
        h$ ^= (iconName == null) ? 0 : iconName.hashCode();
        h$ *= 1000003;
        h$ ^= (keyColor == null) ? 0 : keyColor.hashCode();
        h$ *= 1000003;
        h$ ^= (subreddits == null) ? 0 : subreddits.hashCode();
        h$ *= 1000003;
        h$ ^= (visibility == null) ? 0 : visibility.hashCode();
        h$ *= 1000003;
        h$ ^= (weightingScheme == null) ? 0 : weightingScheme.hashCode();
        return h$;
    }

}
