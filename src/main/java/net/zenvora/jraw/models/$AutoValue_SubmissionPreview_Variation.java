/*
 * Holds one image variation as a required URL plus integer width and height, compared and hashed
 * by all three values.
 */
package net.zenvora.jraw.models;

abstract class $AutoValue_SubmissionPreview_Variation extends SubmissionPreview.Variation {

    private final String url;

    private final int width;

    private final int height;

    $AutoValue_SubmissionPreview_Variation(
            String url,
            int width,
            int height) {
        // Only url is checked; width and height are ints and accept any value, including zero or
        // negative.
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "Variation{"
                + "url=" + url + ", "
                + "width=" + width + ", "
                + "height=" + height
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SubmissionPreview.Variation) {
            SubmissionPreview.Variation that = (SubmissionPreview.Variation) o;
            // Two variations match only when url, width and height all agree, whichever Variation
            // class the other one is.
            return (this.url.equals(that.getUrl()))
                    && (this.width == that.getWidth())
                    && (this.height == that.getHeight());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= url.hashCode();
        h$ *= 1000003;
        // Width and height are XORed in as raw ints; for example, width 0 leaves h$ unchanged at
        // this step.
        h$ ^= width;
        h$ *= 1000003;
        h$ ^= height;
        return h$;
    }

}
