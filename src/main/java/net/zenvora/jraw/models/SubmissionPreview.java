/*
 * Models a submission's preview tree. The preview holds one ImageSet per image, and each ImageSet
 * holds a source Variation plus a list of smaller Variations. Each Variation gives a URL and a
 * pixel size.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

/**
 * Preview images of a submission: its "preview" object.
 */
public abstract class SubmissionPreview {

    /**
     * Holds one ImageSet for each image in the preview.
     */
    public abstract List<ImageSet> getImages();

    public abstract boolean isEnabled();

    /**
     * ImageSet and Variation each have their own jsonAdapter, and this adapter reaches them
     * through the Moshi passed in.
     */
    public static JsonAdapter<SubmissionPreview> jsonAdapter(Moshi moshi) {
        return new AutoValue_SubmissionPreview.MoshiJsonAdapter(moshi);
    }

    /**
     * One preview image: the full-size source and its smaller resolutions.
     */
    public abstract static class ImageSet {

        /**
         * The full-size image; getResolutions lists the smaller renditions of the same image.
         */
        public abstract SubmissionPreview.Variation getSource();

        public abstract List<SubmissionPreview.Variation> getResolutions();

        /**
         * Identifies this image set within the preview.
         */
        public abstract String getId();

        public static JsonAdapter<ImageSet> jsonAdapter(Moshi moshi) {
            return new AutoValue_SubmissionPreview_ImageSet.MoshiJsonAdapter(moshi);
        }

    }

    /**
     * One rendition of a preview image.
     */
    public abstract static class Variation {

        public abstract String getUrl();

        /**
         * Width and height are in pixels and apply to this rendition only.
         */
        public abstract int getWidth();

        public abstract int getHeight();

        public static JsonAdapter<Variation> jsonAdapter(Moshi moshi) {
            return new AutoValue_SubmissionPreview_Variation.MoshiJsonAdapter(moshi);
        }

    }

}
