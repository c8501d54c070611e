/*
 * Turns parallel resource arrays into ListView rows, one row per name. getView inflates gun_item
 * only when no recycled row is passed in. It then sets all three texts and the picture from the
 * same position, so a reused row shows nothing from its old position. Every array must hold at
 * least as many entries as names, or getView throws for the extra positions.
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

/**
 * Rows for the weapon lists: picture, name, magazines, description, operator mod, unlock level and
 * the four stats. All arrays are read by the same position; getCount follows the names.
 */
class GunAdapter(
        private val names: Array<String>,
        private val mags: Array<String>,
        private val roundsPerMag: Array<String>,
        private val descriptions: Array<String>,
        private val operatorMods: Array<String>,
        private val levelUnlocks: Array<String>,
        private val images: TypedArray,
        private val damage: IntArray,
        private val fireRate: IntArray,
        private val range: IntArray,
        private val accuracy: IntArray) : BaseAdapter() {

    override fun getItem(position: Int): Any? {
        return names[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return names.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(parent?.context).inflate(R.layout.gun_item, parent, false)
        view.findViewById<TextView>(R.id.gun_name).text = names[position]
        // For example, mags "3" and roundsPerMag "12" give "3 x 12 rounds" as the first of four
        // lines.
        view.findViewById<TextView>(R.id.gun_details).text =
                "${mags[position]} x ${roundsPerMag[position]} rounds\n${descriptions[position]}\n" +
                "Operator mod: ${operatorMods[position]}\nUnlocks at level ${levelUnlocks[position]}"
        view.findViewById<TextView>(R.id.gun_stats).text =
                "Damage ${damage[position]}  Fire rate ${fireRate[position]}  " +
                "Range ${range[position]}  Accuracy ${accuracy[position]}"
        // A missing image entry gives resource id 0. The picture is scaled to 150 by 100 pixels
        // before it goes into the row.
        Picasso.get().load(images.getResourceId(position, 0)).resize(150, 100)
                .into(view.findViewById<ImageView>(R.id.gun_photo))
        return view
    }
}
