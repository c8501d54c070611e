/*
 * Shows the sniper rifle list and, when opened from My Classes, lets the user pick one as a
 * primary gun. onViewCreated reads parallel string, int and typed resource arrays and hands them
 * all to a GunAdapter for the ListView. A row click is wired only when the bottom navigation's My
 * Classes item is checked. That click sends the chosen name and image resource id to the target
 * fragment, then pops back to the "newClass" back stack entry.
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

class SniperRifles: Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.sniper_rifles, container, false)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        //title
        activity?.title = "Sniper Rifles"
        //get each stats arrays of the correct resource id
        val gunNameList = resources.getStringArray(R.array.sniper_rifles_names_array)
        val magsList = resources.getStringArray(R.array.sniper_rifle_mags_array)
        val roundsMagList = resources.getStringArray(R.array.sniper_rifle_rounds_mag_array)
        val notesList = resources.getStringArray(R.array.sniper_rifles_description_array)
        val operatorModsList = resources.getStringArray(R.array.sniper_rifles_operator_mod_array)
        val levelUnlocksList = resources.getStringArray(R.array.sniper_rifles_level_unlocks_array)
        val imagesArray = resources.obtainTypedArray(R.array.sniper_rifles_images_array)
        // Stats come in as ints, while names, mags and notes come in as strings.
        val damageList = resources.getIntArray(R.array.sniper_rifles_damage_array)
        val rateOfFireList = resources.getIntArray(R.array.sniper_rifles_fire_rate_array)
        val rangeList = resources.getIntArray(R.array.sniper_rifles_range_array)
        val accuracyList = resources.getIntArray(R.array.sniper_rifles_accuracy_array)

        //create new list adapter
        val adapter = GunAdapter(gunNameList, magsList, roundsMagList, notesList, operatorModsList, levelUnlocksList, imagesArray, damageList, rateOfFireList, rangeList, accuracyList)
        // The view is found through the fragment's own view, which equals the v passed into this
        // method.
        val listView = view!!.findViewById<ListView>(R.id.sniper_rifles_list)
        listView.adapter = adapter
        //if this is viewing guns from My Classes
        if(activity?.findViewById<BottomNavigationView>(com.jalvevia.bo4classcreator.R.id.navigation)?.menu?.findItem(R.id.navigation_my_classes)?.isChecked!!) {
            //add onclick listener to each item
            listView.onItemClickListener = object: AdapterView.OnItemClickListener {
                // position is used directly as an index into the names and images arrays, so the
                // click relies on both arrays sharing the list's row order.
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val name = resources.getStringArray(R.array.sniper_rifles_names_array)[position]
                    // A fresh TypedArray is opened and recycled right after reading one id, and
                    // the lookup falls back to 0 if that entry holds no resource.
                    val resourceID = resources.obtainTypedArray(R.array.sniper_rifles_images_array).run { getResourceId(position,0).also { recycle() } }

                    // The result goes straight to the fragment set with setTargetFragment, tagged
                    // with its request code; with no target the call is skipped, but the pop below
                    // still runs.
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent()
                            .putExtra("primaryGunResourceId", resourceID)
                            .putExtra("primaryGunName", name))
                    // With flag 0, entries above "newClass" are popped and that entry itself
                    // stays, so the user lands back on the class being built.
                    activity?.supportFragmentManager?.popBackStack("newClass",0)
                }
            }
        }
    }

}
