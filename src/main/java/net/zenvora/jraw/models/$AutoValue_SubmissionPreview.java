/*
 * Holds a submission preview as a required list of image sets plus an enabled flag, with
 * value-based equals and hashCode over both fields in that order.
 */
package net.zenvora.jraw.models;

import java.util.List;

abstract class $AutoValue_SubmissionPreview extends SubmissionPreview {

    private final List<ImageSet> images;

    private final boolean enabled;

    $AutoValue_SubmissionPreview(
            List<ImageSet> images,
            boolean enabled) {
        // A null list is rejected, but an empty list is accepted and stored as given.
        if (images == null) {
            throw new NullPointerException("Null images");
        }
        this.images = images;
        this.enabled = enabled;
    }

    @Override
    public List<ImageSet> getImages() {
        return images;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return "SubmissionPreview{"
                + "images=" + images + ", "
                + "enabled=" + enabled
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SubmissionPreview) {
            SubmissionPreview that = (SubmissionPreview) o;
            return (this.images.equals(that.getImages()))
                    && (this.enabled == that.isEnabled());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // With an empty images list, whose hash is 1 by the List contract, h$ goes from 1 to
        // 1000003 to 1000002 before the flag is mixed in.
        h$ *= 1000003;
        h$ ^= images.hashCode();
        h$ *= 1000003;
        h$ ^= enabled ? 1231 : 1237;
        return h$;
    }

}
