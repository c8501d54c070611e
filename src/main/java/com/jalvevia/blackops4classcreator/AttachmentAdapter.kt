/*
 * Backs a ListView of attachments from four parallel collections indexed by row position.
 * validAttachments replaces all four with filtered lists. getCount follows the names array, so the
 * other collections must be at least that long. getView either inflates a row and stores a
 * ViewHolder in its tag, or reuses a recycled row through that tag, then fills in the text and
 * image.
 */
package com.jalvevia.blackops4classcreator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso

/**
 * The fields are var so that validAttachments can swap in filtered data.
 */
class AttachmentAdapter (
        private var attachmentNameArray: Array<out String>,
        private var attachmentEffectsArray : Array<out String>,
        private var attachmentDescriptionArray : Array<out String>,
        private var attachmentImages: List<Int>) : BaseAdapter() {

    /**
     * All four collections are replaced together to keep index i aligned. Nothing here notifies
     * the list, so the new rows appear after notifyDataSetChanged is called on this adapter.
     */
    fun validAttachments(validList: List<String>,
                         validEffectList: List<String>,
                         validDescriptionList: List<String>,
                         validImagesList: List<Int>) {

        attachmentNameArray = validList.toTypedArray()
        attachmentEffectsArray = validEffectList.toTypedArray()
        attachmentDescriptionArray = validDescriptionList.toTypedArray()
        attachmentImages = validImagesList
    }

    override fun getItem(position: Int): Any? {
        return attachmentNameArray[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so the same id can point to a different attachment after
        // validAttachments runs.
        return position.toLong()
    }

    override fun getCount(): Int {
        // An empty names array gives zero rows, and getView is then never called.
        return attachmentNameArray.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return if (convertView == null) {
            val view = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.attachment_item, parent, false)
            val viewHolder = ViewHolder(view)
            // The holder is kept in the tag so that reused rows can skip the findViewById lookups.
            view.tag = viewHolder
            viewHolder.attachmentName.text = attachmentNameArray.get(position)
            viewHolder.attachmentEffects.text = attachmentEffectsArray.get(position)
            viewHolder.attachmentDescription.text = attachmentDescriptionArray.get(position)
            // Picasso loads the drawable resource id and resizes it to 150 by 100 pixels before
            // setting it on the ImageView.
            Picasso.get().load(attachmentImages.get(position)).resize(150, 100).into(viewHolder.attachmentPhoto)
            view
        } else {
            // This cast holds because every row this adapter inflates gets a ViewHolder tag.
            val viewHolder = convertView.tag as ViewHolder
            viewHolder.attachmentName.text = attachmentNameArray.get(position)
            viewHolder.attachmentEffects.text = attachmentEffectsArray.get(position)
            viewHolder.attachmentDescription.text = attachmentDescriptionArray.get(position)
            Picasso.get().load(attachmentImages.get(position)).resize(150, 100).into(viewHolder.attachmentPhoto)
            convertView
        }
    }

    private class ViewHolder(view: View) {
        var attachmentPhoto: ImageView = view.findViewById(R.id.attachment_photo)
        var attachmentName: TextView = view.findViewById(R.id.attachment_name)
        var attachmentEffects: TextView = view.findViewById(R.id.attachment_effects)
        val attachmentDescription: TextView = view.findViewById(R.id.attachment_description)
    }
}
