/*
 * Base for the secondary weapon lists. A subclass passes a title and eleven resource ids, and
 * onViewCreated reads them by fixed index into a GunAdapter. Indices 0-5 are string arrays (names,
 * magazines, rounds, description, operator mod, unlock level). Index 6 is the images, and 7-10 are
 * int arrays (damage, fire rate, range, accuracy), as Handguns and Shotguns lay them out.
 */
package com.jalvevia.blackops4classcreator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

/**
 * A secondary weapon list read from one category's arrays, the way Launchers reads its own. While
 * My Classes is the checked tab, a tap returns the gun as the secondary.
 */
abstract class SecondaryGunList(private val listTitle: String, private val arrays: IntArray) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.secondary_gun_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = listTitle

        val text = (0..5).map { resources.getStringArray(arrays[it]) }
        val numbers = (7..10).map { resources.getIntArray(arrays[it]) }
        val listView = view.findViewById<ListView>(R.id.secondary_gun_list)
        listView.adapter = GunAdapter(text[0], text[1], text[2], text[3], text[4], text[5],
                resources.obtainTypedArray(arrays[6]), numbers[0], numbers[1], numbers[2], numbers[3])

        val navigation = activity?.findViewById<BottomNavigationView>(com.jalvevia.bo4classcreator.R.id.navigation)
        // MainActivity keeps the checked tab in step with the back stack. While Inventory or
        // Updates is checked, no click listener is set and taps do nothing.
        if (navigation?.menu?.findItem(R.id.navigation_my_classes)?.isChecked!!) {
            // A tap sends the name and picture id at that position to the target. When the list
            // was opened from SecondaryCategories, that target is the menu, which passes them on.
            listView.setOnItemClickListener { _, _, position, _ ->
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent()
                        .putExtra("secondaryGunName", text[0][position])
                        .putExtra("secondaryGunResourceId", resources.obtainTypedArray(arrays[6]).run { getResourceId(position, 0).also { recycle() } }))
                // Pops every entry above "newClass" but keeps that entry, since flag 0 is not
                // inclusive, so the user returns to it after the result is delivered.
                activity?.supportFragmentManager?.popBackStack("newClass", 0)
            }
        }
    }
}

class Handguns : SecondaryGunList("Handguns", intArrayOf(R.array.handguns_names_array,
        R.array.handguns_mags_array, R.array.handguns_rounds_mag_array, R.array.handguns_description_array,
        R.array.handguns_operator_mod_array, R.array.handguns_level_unlocks_array, R.array.handguns_images_array,
        R.array.handguns_damage_array, R.array.handguns_fire_rate_array, R.array.handguns_range_array,
        R.array.handguns_accuracy_array))

class Shotguns : SecondaryGunList("Shotguns", intArrayOf(R.array.shotguns_names_array,
        R.array.shotguns_mags_array, R.array.shotguns_rounds_mag_array, R.array.shotguns_description_array,
        R.array.shotguns_operator_mod_array, R.array.shotguns_level_unlocks_array, R.array.shotguns_images_array,
        R.array.shotguns_damage_array, R.array.shotguns_fire_rate_array, R.array.shotguns_range_array,
        R.array.shotguns_accuracy_array))
