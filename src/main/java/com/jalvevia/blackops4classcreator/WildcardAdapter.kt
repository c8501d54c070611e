/*
 * Supplies list rows for the wildcard screen from three parallel arrays: names, descriptions and
 * image resource ids. getView inflates gear_item only when no recycled row is passed in, and
 * caches the row's three views in a ViewHolder stored as the view's tag. On every call it rebinds
 * the text and loads the image through Picasso.
 */
package com.jalvevia.blackops4classcreator

import android.annotation.SuppressLint
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso

/**
 * The description array and the image TypedArray are read by the same position as the names, so
 * each must be at least as long as the names array, which sets the row count.
 */
class WildcardAdapter(private val wildcardNameArray: Array<String>, private val wildcardDescriptionArray: Array<String>, private val wildcardImages: TypedArray): BaseAdapter() {

    private class ViewHolder(view: View) {

        var equipmentImage: ImageView = view.findViewById(R.id.equipment_photo)
        var equipmentName: TextView = view.findViewById(R.id.equipment_name)
        val equipmentDescription: TextView = view.findViewById(R.id.equipment_description)
    }

    override fun getItem(position: Int): Any? {
        return wildcardNameArray[position]
    }

    override fun getCount(): Int {
        return wildcardNameArray.size
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val viewHolder: ViewHolder
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent?.context)

            view = inflater.inflate(R.layout.gear_item, parent, false)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
            viewHolder.equipmentName.text = wildcardNameArray[position]
            viewHolder.equipmentDescription.text = wildcardDescriptionArray[position]
            val image = wildcardImages.getResourceId(position, -1)
            // Each bind starts a Picasso load resized to 250 by 400 pixels into the row's
            // ImageView, so a reused row gets the image for its new position.
            Picasso.get().load(image).resize(250, 400).into(viewHolder.equipmentImage)
        } else {
            view = convertView
            // A recycled row already holds its ViewHolder in the tag, so its views are not looked
            // up again.
            viewHolder = view.tag as ViewHolder
            viewHolder.equipmentName.text = wildcardNameArray[position]
            viewHolder.equipmentDescription.text = wildcardDescriptionArray[position]
            val image = wildcardImages.getResourceId(position, -1)
            Picasso.get().load(image).resize(250, 400).into(viewHolder.equipmentImage)
        }

        return view
    }

    /**
     * Row ids are simply positions, so they describe the same wildcard only while the arrays stay
     * unchanged.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
