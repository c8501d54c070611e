/*
 * Binds equipment names, descriptions and image resources to list rows, one row per index of the
 * name array. All three are read at the same position, so descriptions and images need at least as
 * many entries as names. getView reuses a recycled row when the ListView offers one. It caches the
 * row's child views in a ViewHolder kept as the row's tag, and Picasso loads each image resized to
 * 400 by 350 pixels.
 */
package com.jalvevia.blackops4classcreator

import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso

class EquipmentAdapter(private val equipmentNameArray: Array<String>, private val equipmentDescriptionArray: Array<String>, private val equipmentImages: TypedArray) : BaseAdapter() {


    override fun getItem(position: Int): Any? {
        return equipmentNameArray[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return equipmentNameArray.size
    }

    /**
     * A row is inflated only when convertView is null, so each visible row is inflated once and
     * later bound again for other positions.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val rowView: View
        val viewHolder: ViewHolder

        if (convertView == null) {
            rowView = LayoutInflater.from(parent?.context).inflate(R.layout.equipment_item, parent, false)
            viewHolder = ViewHolder(rowView)

            rowView.tag = viewHolder
            viewHolder.equipmentName.text = equipmentNameArray[position]
            viewHolder.equipmentDescription.text = equipmentDescriptionArray[position]
            // -1 is the fallback when an entry has no resource id; the adapter reads the
            // TypedArray on every bind, so the caller must not recycle it while the list is shown.
            Picasso.get()
                .load(equipmentImages.getResourceId(position, -1))
                .resize(400, 350)
                .into(viewHolder.equipmentImage)

        } else {
            rowView = convertView
            // The cast holds because every row this adapter inflates gets a ViewHolder tag before
            // it is returned.
            viewHolder = rowView.tag as ViewHolder
            viewHolder.equipmentName.text = equipmentNameArray[position]
            viewHolder.equipmentDescription.text = equipmentDescriptionArray[position]
            Picasso.get().
                load(equipmentImages.getResourceId(position, -1))
                .resize(400, 350)
                .into(viewHolder.equipmentImage)
         }

        return rowView
    }

    /**
     * Looks up the three child views once per inflated row.
     */
    private class ViewHolder(view: View) {
        var equipmentImage: ImageView = view.findViewById(R.id.equipment_photo)
        var equipmentName: TextView = view.findViewById(R.id.equipment_name)
        val equipmentDescription: TextView = view.findViewById(R.id.equipment_description)
    }
}
