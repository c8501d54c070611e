/*
 * Shows the tactical rifle list and, while the user is building a class, returns the tapped rifle
 * to the fragment that opened this one. onCreateView inflates the layout. onViewCreated then reads
 * eleven parallel resource arrays, hands them to GunAdapter to fill the list, and checks the
 * bottom navigation's "my classes" item. Only when that item is checked does a tap send the
 * rifle's name and image resource id back through targetFragment.onActivityResult and pop the back
 * stack to the "newClass" entry.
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
import android.widget.AdapterView
import android.widget.ListView

class TacticalRifles : Fragment()
{
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(R.layout.tactical_rifles, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = "Tactical Rifles"

        // All eleven arrays are read by the same list position, so each one needs one entry per
        // rifle, in the same order as the names array.
        val nameArray =  resources.getStringArray(R.array.tactical_rifles_names_array)
        val magsArray = resources.getStringArray(R.array.tactical_rifles_mags_array)
        val roundsMagArray = resources.getStringArray(R.array.tactical_rifles_rounds_mag_array)
        val descriptionArray = resources.getStringArray(R.array.tactical_rifles_description_array)
        val operatorModArray = resources.getStringArray(R.array.tactical_rifles_operator_mod_array)
        val levelsUnlockArray = resources.getStringArray(R.array.tactical_rifles_level_unlocks_array)
        val imageArray = resources.obtainTypedArray(R.array.tactical_rifles_images_array)
        val damageArray = resources.getIntArray(R.array.tactical_rifles_damage_array)
        val fireRateArray = resources.getIntArray(R.array.tactical_rifles_fire_rate_array)
        val rangeArray = resources.getIntArray(R.array.tactical_rifles_range_array)
        val accuracyArray = resources.getIntArray(R.array.tactical_rifles_accuracy_array)

        val adapter = GunAdapter(nameArray, magsArray, roundsMagArray, descriptionArray, operatorModArray, levelsUnlockArray, imageArray, damageArray, fireRateArray, rangeArray, accuracyArray)
        val gunsListView: ListView = this.view!!.findViewById(R.id.tactical_rifles_list)
        gunsListView.adapter = adapter

        val navigationView = activity?.findViewById<BottomNavigationView>(com.jalvevia.bo4classcreator.R.id.navigation)
        val menu = navigationView?.menu
        val myClassesChecked = menu?.findItem(R.id.navigation_my_classes)?.isChecked
        // Clicks only return a pick when the "my classes" tab is checked; otherwise the list is
        // browse-only. If the navigation view or that item is missing, myClassesChecked is null and
        // this throws.
        if (myClassesChecked!!) {
            this.view!!.findViewById<ListView>(R.id.tactical_rifles_list)
                .onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                val gunName = resources.getStringArray(R.array.tactical_rifles_names_array)[position]
                // A fresh TypedArray is read for the tapped row only and recycled as soon as the
                // id is taken; if that entry has no resource, 0 is returned as the id.
                val gunImage = resources.obtainTypedArray(R.array.tactical_rifles_images_array)
                    .run { getResourceId(position, 0).also { recycle() } }
                // Delivers the pick as if it were an activity result, using the request code set
                // with setTargetFragment. Nothing is sent if no target fragment is set.
                fun passGunName(gunName: String, gunImage: Int) {
                    targetFragment?.onActivityResult(
                        targetRequestCode, Activity.RESULT_OK, Intent()
                            .putExtra("primaryGunResourceId", gunImage)
                            .putExtra("primaryGunName", gunName)
                    )
                }
                passGunName(gunName, gunImage)
                // With flags 0 this pops back to the "newClass" entry and leaves that entry on
                // top, so it is shown again with the result it just received.
                activity?.supportFragmentManager?.popBackStack("newClass", 0)
            }
        }
    }
}
