/*
 * Fills the light machine gun list from parallel resource arrays and, during class creation, turns
 * it into a primary weapon picker. onViewCreated reads every attribute array, passes them to
 * GunAdapter and attaches the adapter to the list. When the bottom navigation's my-classes item is
 * checked, a tap sends the gun's name and image id to the target fragment under the primary keys,
 * then pops back to the "newClass" state.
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

class LightMachineGuns : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.light_machine_guns, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.title = "Light Machine Guns"

        // Index i of each array describes the same gun, so adding a gun means adding an entry at
        // the same index in all eleven arrays.
        val names = resources.getStringArray(R.array.light_machine_guns_names_array)
        val mags = resources.getStringArray(R.array.light_machine_mags_array)
        val rounds = resources.getStringArray(R.array.light_machine_rounds_mag_array)
        val description = resources.getStringArray(R.array.light_machine_description_array)
        val operatorModNames = resources.getStringArray(R.array.light_machine_operator_mod_array)
        val levelUnlocksNames = resources.getStringArray(R.array.light_machine_level_unlocks_array)
        val pictures = resources.obtainTypedArray(R.array.light_machine_images_array)
        val damage = resources.getIntArray(R.array.light_machine_damage_array)
        val fireRate = resources.getIntArray(R.array.light_machine_fire_rate_array)
        val range = resources.getIntArray(R.array.light_machine_range_array)
        val accuracy = resources.getIntArray(R.array.light_machine_accuracy_array)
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

        this.view!!.findViewById<ListView>(R.id.light_machine_guns_list).adapter = adapter

        val bottomNavigation =
            activity?.findViewById<BottomNavigationView>(com.jalvevia.bo4classcreator.R.id.navigation)

        val navigationMenu = bottomNavigation?.menu

        // Outside the my-classes tab no click listener is set, so the list only displays. The !!
        // throws if the navigation view or that item is missing.
        if (navigationMenu?.findItem(R.id.navigation_my_classes)?.isChecked!!) {

            this.view!!.findViewById<ListView>(R.id.light_machine_guns_list)
                .onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    val lightMachineGunsNames =
                        resources.getStringArray(R.array.light_machine_guns_names_array)
                    val selectedGunName = lightMachineGunsNames[position]

                    val lightMachineGunsPictures =
                        resources.obtainTypedArray(R.array.light_machine_images_array)
                    // getResourceId gives 0 when the entry is not a resource reference, and that 0
                    // is still sent to the target.
                    val selectedGunResourceId = lightMachineGunsPictures.getResourceId(position, 0)
                    lightMachineGunsPictures.recycle()

                    targetFragment?.onActivityResult(
                        targetRequestCode,
                        Activity.RESULT_OK,
                        Intent()
                            .putExtra("primaryGunName", selectedGunName)
                            .putExtra("primaryGunResourceId", selectedGunResourceId)
                    )

                    // Flag 0 keeps the "newClass" entry and removes only the entries pushed after
                    // it.
                    activity?.supportFragmentManager?.popBackStack(
                        "newClass",
                        0
                    )
                }
        }
    }
}
