/*
 * Holds an immutable multireddit record of thirteen properties behind the getters of Multireddit.
 * The constructor throws NullPointerException for each of the ten required reference arguments,
 * leaving only copiedFrom and iconUrl nullable, and stores the primitive editable as given. Most
 * getters carry Moshi @Json key names, such as can_edit for isEditable and subreddits for
 * getSubredditElements, while getPath and getVisibility keep their own names. equals, hashCode and
 * toString walk the same thirteen properties in declaration order, so equal objects hash alike.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Date;
import java.util.List;

import net.zenvora.jraw.databind.UnixTime;
import net.zenvora.jraw.models.internal.SubredditElement;

import org.jetbrains.annotations.Nullable;

abstract class $AutoValue_Multireddit extends Multireddit {

    private final boolean editable;

    private final @Nullable String copiedFrom;

    private final Date created;

    private final String codeName;

    private final String description;

    private final String displayName;

    private final String iconName;

    private final String keyColor;

    private final @Nullable String iconUrl;

    private final String path;

    private final List<SubredditElement> subredditElements;

    private final String visibility;

    private final String weightingScheme;

    /**
     * Null checks follow parameter order and stop at the first failure: a null codeName together
     * with a null path throws "Null codeName". Only null is rejected, so an empty string or an
     * empty subreddit list is accepted.
     */
    $AutoValue_Multireddit(
            boolean editable,
            @Nullable String copiedFrom,
            Date created,
            String codeName,
            String description,
            String displayName,
            String iconName,
            String keyColor,
            @Nullable String iconUrl,
            String path,
            List<SubredditElement> subredditElements,
            String visibility,
            String weightingScheme) {
        this.editable = editable;
        this.copiedFrom = copiedFrom;
        if (created == null) {
            throw new NullPointerException("Null created");
        }
        this.created = created;
        if (codeName == null) {
            throw new NullPointerException("Null codeName");
        }
        this.codeName = codeName;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        if (displayName == null) {
            throw new NullPointerException("Null displayName");
        }
        this.displayName = displayName;
        if (iconName == null) {
            throw new NullPointerException("Null iconName");
        }
        this.iconName = iconName;
        if (keyColor == null) {
            throw new NullPointerException("Null keyColor");
        }
        this.keyColor = keyColor;
        this.iconUrl = iconUrl;
        if (path == null) {
            throw new NullPointerException("Null path");
        }
        this.path = path;
        if (subredditElements == null) {
            throw new NullPointerException("Null subredditElements");
        }
        // Kept by reference, so the list's current elements decide equals and hashCode.
        this.subredditElements = subredditElements;
        if (visibility == null) {
            throw new NullPointerException("Null visibility");
        }
        this.visibility = visibility;
        if (weightingScheme == null) {
            throw new NullPointerException("Null weightingScheme");
        }
        this.weightingScheme = weightingScheme;
    }

    @Json(name = "can_edit")
    @Override
    public boolean isEditable() {
        return editable;
    }

    @Json(name = "copied_from")
    @Nullable
    @Override
    public String getCopiedFrom() {
        return copiedFrom;
    }

    @Json(name = "created_utc")
    @UnixTime
    @Override
    public Date getCreated() {
        return created;
    }

    /**
     * The name key fills codeName, and display_name fills displayName; the two stay distinct
     * strings.
     */
    @Json(name = "name")
    @Override
    public String getCodeName() {
        return codeName;
    }

    /**
     * The description is read from description_md.
     */
    @Json(name = "description_md")
    @Override
    public String getDescription() {
        return description;
    }

    @Json(name = "display_name")
    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Json(name = "icon_name")
    @Override
    public String getIconName() {
        return iconName;
    }

    @Json(name = "key_color")
    @Override
    public String getKeyColor() {
        return keyColor;
    }

    @Json(name = "icon_url")
    @Nullable
    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getPath() {
        return path;
    }

    /**
     * The subreddits key maps to this list of SubredditElement values.
     */
    @Json(name = "subreddits")
    @Override
    public List<SubredditElement> getSubredditElements() {
        return subredditElements;
    }

    @Override
    public String getVisibility() {
        return visibility;
    }

    @Json(name = "weighting_scheme")
    @Override
    public String getWeightingScheme() {
        return weightingScheme;
    }

    @Override
    public String toString() {
        return "Multireddit{"
                + "editable=" + editable + ", "
                + "copiedFrom=" + copiedFrom + ", "
                + "created=" + created + ", "
                + "codeName=" + codeName + ", "
                + "description=" + description + ", "
                + "displayName=" + displayName + ", "
                + "iconName=" + iconName + ", "
                + "keyColor=" + keyColor + ", "
                + "iconUrl=" + iconUrl + ", "
                + "path=" + path + ", "
                + "subredditElements=" + subredditElements + ", "
                + "visibility=" + visibility + ", "
                + "weightingScheme=" + weightingScheme
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Multireddit) {
            Multireddit that = (Multireddit) o;
            // editable compares with ==, and copiedFrom and iconUrl use the null-safe ternary.
            // Every other field is non-null by construction and calls equals directly, with the
            // subreddit list compared element by element in order.
            return (this.editable == that.isEditable())
                    && ((this.copiedFrom == null) ? (that.getCopiedFrom() == null) : this.copiedFrom.equals(that.getCopiedFrom()))
                    && (this.created.equals(that.getCreated()))
                    && (this.codeName.equals(that.getCodeName()))
                    && (this.description.equals(that.getDescription()))
                    && (this.displayName.equals(that.getDisplayName()))
                    && (this.iconName.equals(that.getIconName()))
                    && (this.keyColor.equals(that.getKeyColor()))
                    && ((this.iconUrl == null) ? (that.getIconUrl() == null) : this.iconUrl.equals(that.getIconUrl()))
                    && (this.path.equals(that.getPath()))
                    && (this.subredditElements.equals(that.getSubredditElements()))
                    && (this.visibility.equals(that.getVisibility()))
                    && (this.weightingScheme.equals(that.getWeightingScheme()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // 1231 for true and 1237 for false, matching Boolean.hashCode.
        h$ ^= editable ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (copiedFrom == null) ? 0 : copiedFrom.hashCode();
        h$ *= 1000003;
        h$ ^= created.hashCode();
        h$ *= 1000003;
        h$ ^= codeName.hashCode();
        h$ *= 1000003;
        h$ ^= description.hashCode();
        h$ *= 1000003;
        h$ ^= displayName.hashCode();
        h$ *= 1000003;
        h$ ^= iconName.hashCode();
        h$ *= 1000003;
        h$ ^= keyColor.hashCode();
        h$ *= 1000003;
        h$ ^= (iconUrl == null) ? 0 : iconUrl.hashCode();
        h$ *= 1000003;
        h$ ^= path.hashCode();
        h$ *= 1000003;
        // List hashCode folds each element's hash in order, so two lists that equals accepts
        // always give the same contribution here.
        h$ ^= subredditElements.hashCode();
        h$ *= 1000003;
        h$ ^= visibility.hashCode();
        h$ *= 1000003;
        h$ ^= weightingScheme.hashCode();
        return h$;
    }

}
