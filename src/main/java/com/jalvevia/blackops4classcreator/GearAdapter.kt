/*
 * Supplies the gear list with names, descriptions and a list of image resource ids, one row per
 * name. Image ids are plain integers, so the adapter holds no TypedArray. validPerks can swap all
 * three sources at once. getView reuses recycled rows through a tagged ViewHolder and loads each
 * image with Picasso at 300 by 350 pixels.
 */
package com.jalvevia.blackops4classcreator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso

class GearAdapter(private var gearNameArray: Array<String>, private var gearDescriptionArray: Array<String>, private var gearImages: List<Int>) : BaseAdapter() {

    /**
     * Replaces all three sources together so they stay aligned by index; it does not call
     * notifyDataSetChanged, so a list on screen shows the new data only when it next queries the
     * adapter.
     */
    fun validPerks(validList: List<String>, validDescriptionList: List<String>, validImagesList: List<Int>) {
        gearNameArray = validList.toTypedArray()
        gearDescriptionArray = validDescriptionList.toTypedArray()
        gearImages = validImagesList
    }

    override fun getItem(position: Int): Any? {
        return gearNameArray[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return gearNameArray.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val rowView: View
        val viewHolder: ViewHolder

        if (convertView == null) {
            rowView = LayoutInflater.from(parent?.context).inflate(R.layout.gear_item, parent, false)
            viewHolder = ViewHolder(rowView)

            rowView.tag = viewHolder
            viewHolder.equipmentName.text = gearNameArray[position]
            viewHolder.equipmentDescription.text = gearDescriptionArray[position]
            // The same position indexes the names, the descriptions and the image list, so a
            // shorter description or image list throws for later rows.
            Picasso.get()
                .load(gearImages[position])
                .resize(300, 350)
                .into(viewHolder.equipmentImage)

        } else {
            rowView = convertView
            // The cast holds because every row inflated here is tagged with a ViewHolder first.
            viewHolder = rowView.tag as ViewHolder
            viewHolder.equipmentName.text = gearNameArray[position]
            viewHolder.equipmentDescription.text = gearDescriptionArray[position]
            Picasso.get()
                .load(gearImages[position])
                .resize(300, 350)
                .into(viewHolder.equipmentImage)
         }

        return rowView
    }

    /**
     * The ids looked up are the equipment row ids, so the gear_item layout must contain views with
     * those ids.
     */
    private class ViewHolder(view: View) {
        var equipmentImage: ImageView = view.findViewById(R.id.equipment_photo)
        var equipmentName: TextView = view.findViewById(R.id.equipment_name)
        val equipmentDescription: TextView = view.findViewById(R.id.equipment_description)
    }
}
