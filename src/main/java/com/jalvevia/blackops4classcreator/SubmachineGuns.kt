/*
 * Shows the submachine gun list and, when opened from My Classes, lets the user choose one as the
 * primary gun. Eleven parallel resource arrays, holding names, mags, rounds, descriptions,
 * operator mods, level unlocks, images and four int stats, are passed to a GunAdapter bound to the
 * ListView. Only in My Classes mode does a row click send the gun's name and image id to the
 * target fragment and pop back to "newClass".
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

class SubmachineGuns: Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.submachine_guns, container, false)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        //title
        activity?.title = "Submachine Guns"
        //get each stats arrays of the correct resource id
        val gunNameList = resources.getStringArray(R.array.submachine_guns_names_array)
        val magsList = resources.getStringArray(R.array.submachine_guns_mags_array)
        val roundsMagList = resources.getStringArray(R.array.submachine_guns_rounds_mag_array)
        val notesList = resources.getStringArray(R.array.submachine_guns_description_array)
        val operatorModsList = resources.getStringArray(R.array.submachine_guns_operator_mod_array)
        val levelUnlocksList = resources.getStringArray(R.array.submachine_guns_level_unlocks_array)
        // This TypedArray is given to the adapter, and the click handler below opens its own copy
        // instead of using this one.
        val imagesArray = resources.obtainTypedArray(R.array.submachine_guns_images_array)
        val damageList = resources.getIntArray(R.array.submachine_guns_damage_array)
        val rateOfFireList = resources.getIntArray(R.array.submachine_guns_fire_rate_array)
        val rangeList = resources.getIntArray(R.array.submachine_guns_range_array)
        val accuracyList = resources.getIntArray(R.array.submachine_guns_accuracy_array)

        //create new list adapter
        val adapter = GunAdapter(gunNameList, magsList, roundsMagList, notesList, operatorModsList, levelUnlocksList, imagesArray, damageList, rateOfFireList, rangeList, accuracyList)
        // This uses the submachine gun list id in its own layout.
        val listView = view!!.findViewById<ListView>(R.id.submachine_guns_list)
        listView.adapter = adapter

        //if this is viewing guns from My Classes
        if(activity?.findViewById<BottomNavigationView>(com.jalvevia.bo4classcreator.R.id.navigation)?.menu?.findItem(R.id.navigation_my_classes)?.isChecked!!) {
            //add onclick listener to each item
            listView.onItemClickListener = object: AdapterView.OnItemClickListener {
                // The row position indexes the names and images arrays directly, so both must
                // follow the list order.
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val name = resources.getStringArray(R.array.submachine_guns_names_array)[position]
                    // Reads one resource id, falling back to 0, and recycles the TypedArray at
                    // once.
                    val resourceID = resources.obtainTypedArray(R.array.submachine_guns_images_array).run { getResourceId(position,0).also { recycle() } }

                    // The extras use the same primary gun keys as the other gun lists, so the
                    // receiver reads every gun type the same way.
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent()
                            .putExtra("primaryGunResourceId", resourceID)
                            .putExtra("primaryGunName", name))
                    // Pops everything above the "newClass" entry, leaving that entry on top.
                    activity?.supportFragmentManager?.popBackStack("newClass",0)
                }
            }
        }
    }

}
