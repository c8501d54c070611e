/*
 * Holds one image set of a preview: a required source variation, a required list of resized
 * variations and a required id. equals and hashCode run over source, resolutions and id in that
 * order. Two sets match only when all three agree, including the order of the list.
 */
package net.zenvora.jraw.models;

import java.util.List;

abstract class $AutoValue_SubmissionPreview_ImageSet extends SubmissionPreview.ImageSet {

    private final SubmissionPreview.Variation source;

    private final List<SubmissionPreview.Variation> resolutions;

    private final String id;

    $AutoValue_SubmissionPreview_ImageSet(
            SubmissionPreview.Variation source,
            List<SubmissionPreview.Variation> resolutions,
            String id) {
        // All three parameters must be non-null, and source is checked first, so a call with every
        // argument null reports Null source.
        if (source == null) {
            throw new NullPointerException("Null source");
        }
        this.source = source;
        if (resolutions == null) {
            throw new NullPointerException("Null resolutions");
        }
        this.resolutions = resolutions;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
    }

    @Override
    public SubmissionPreview.Variation getSource() {
        return source;
    }

    @Override
    public List<SubmissionPreview.Variation> getResolutions() {
        return resolutions;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "ImageSet{"
                + "source=" + source + ", "
                + "resolutions=" + resolutions + ", "
                + "id=" + id
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SubmissionPreview.ImageSet) {
            SubmissionPreview.ImageSet that = (SubmissionPreview.ImageSet) o;
            // Accepts any ImageSet and compares it through its getters; the resolutions lists must
            // hold equal variations at the same positions.
            return (this.source.equals(that.getSource()))
                    && (this.resolutions.equals(that.getResolutions()))
                    && (this.id.equals(that.getId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= source.hashCode();
        h$ *= 1000003;
        // The list's hash depends on element order, matching how equals compares it.
        h$ ^= resolutions.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        return h$;
    }

}
