/*
 * Lists launcher weapons and, while a class is being built, lets the user pick one. onViewCreated
 * loads parallel resource arrays, with one entry per launcher at the same index, and hands them to
 * GunAdapter to fill the list. A row tap only does something when the bottom navigation's
 * my-classes item is checked: it sends the launcher's name and image resource id to the target
 * fragment and pops back to the "newClass" entry.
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

class Launchers : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.launchers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.title = "Launchers"

        // Every array here must keep the same order and length, because one list position indexes
        // into all of them, including the two that the click handler rereads.
        val names = resources.getStringArray(R.array.launchers_names_array)
        val mags = resources.getStringArray(R.array.launchers_mags_array)
        val rounds = resources.getStringArray(R.array.launchers_rounds_mag_array)
        val description = resources.getStringArray(R.array.launchers_description_array)
        val operatorModNames = resources.getStringArray(R.array.launchers_operator_mod_array)
        val levelUnlocksNames = resources.getStringArray(R.array.launchers_level_unlocks_array)
        val pictures = resources.obtainTypedArray(R.array.launchers_images_array)
        val damage = resources.getIntArray(R.array.launchers_damage_array)
        val fireRate = resources.getIntArray(R.array.launchers_fire_rate_array)
        val range = resources.getIntArray(R.array.launchers_range_array)
        val accuracy = resources.getIntArray(R.array.launchers_accuracy_array)

        val adapter =
            GunAdapter(
                names,
                mags,
                rounds,
                description,
                operatorModNames,
                levelUnlocksNames,
                pictures,
                damage,
                fireRate,
                range,
                accuracy
            )

        this.view!!.findViewById<ListView>(R.id.launchers_list).adapter = adapter

        val bottomNavigation =
            activity?.findViewById<BottomNavigationView>(com.jalvevia.bo4classcreator.R.id.navigation)

        val navigationMenu = bottomNavigation?.menu

        if (navigationMenu?.findItem(R.id.navigation_my_classes)?.isChecked!!) {

            this.view!!.findViewById<ListView>(R.id.launchers_list)
                .onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    val launchersNames = resources.getStringArray(R.array.launchers_names_array)
                    val selectedGunName = launchersNames[position]

                    // A tap at position 2 reads the third entry of both the names and images
                    // arrays. The typed array is recycled right after, as TypedArray requires once
                    // it is no longer used.
                    val launchersPictures =
                        resources.obtainTypedArray(R.array.launchers_images_array)
                    // If the entry is not a resource reference, this yields 0.
                    val selectedGunResourceID = launchersPictures.getResourceId(position, 0)
                    launchersPictures.recycle()

                    // The result is delivered by calling onActivityResult on the target directly.
                    // targetFragment and targetRequestCode come from whoever opened this screen,
                    // and without a target the result is dropped.
                    targetFragment?.onActivityResult(
                        targetRequestCode,
                        Activity.RESULT_OK,
                        Intent()
                            .putExtra("secondaryGunName", selectedGunName)
                            .putExtra("secondaryGunResourceId", selectedGunResourceID)
                    )

                    // Flag 0 pops everything pushed after the entry named "newClass" but keeps
                    // that entry itself.
                    activity?.supportFragmentManager?.popBackStack(
                        "newClass",
                        0
                    )
                }
        }
    }
}
