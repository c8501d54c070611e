/*
 * Lists the combat knife entries through a GunAdapter, built from parallel resource arrays of
 * text, integer stats and images. When the my-classes navigation item is checked, tapping a row
 * sends that knife's name and image id to the target fragment as a secondary weapon. It then pops
 * back to the "newClass" entry. Otherwise the list is only for browsing.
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

class Melee : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.melee, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle("Melee")

        val listNames = resources.getStringArray(R.array.combat_knife_name)
        val listMags = resources.getStringArray(R.array.combat_knife_mags)
        val listRounds = resources.getStringArray(R.array.combat_knife_rounds)
        val listDescription = resources.getStringArray(R.array.combat_knife_description)
        val listOperatorMods = resources.getStringArray(R.array.combat_knife_operator_mod)
        val listUnlocks = resources.getStringArray(R.array.combat_knife_unlock)
        // Passed to the adapter as a typed array, unlike the attachment screens, which pass a list
        // of resource ids.
        val listImages = resources.obtainTypedArray(R.array.combat_knife_image)
        // Each array here goes to the adapter in parallel, so entry i of every one belongs to the
        // knife at entry i of the names.
        val listDamages = resources.getIntArray(R.array.combat_knife_damage)
        val listFireRates = resources.getIntArray(R.array.combat_knife_fire_rate)
        val listRanges = resources.getIntArray(R.array.combat_knife_range)
        val listAccuracies = resources.getIntArray(R.array.combat_knife_accuracy)

        val adapter = GunAdapter(
            listNames,
            listMags,
            listRounds,
            listDescription,
            listOperatorMods,
            listUnlocks,
            listImages,
            listDamages,
            listFireRates,
            listRanges,
            listAccuracies
        )

        val meleeList: ListView = this.view!!.findViewById(R.id.melee_list)
        meleeList.adapter = adapter

        val navigation: BottomNavigationView? = activity?.findViewById(com.jalvevia.bo4classcreator.R.id.navigation)

        // Only when picking for a class: return the chosen weapon to the target fragment
        if(navigation?.menu?.findItem(R.id.navigation_my_classes)?.isChecked!!) {

            val meleeListViewer : ListView = this.view!!.findViewById(R.id.melee_list)

            meleeListViewer.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->

                val selectedItem = resources.getStringArray(R.array.combat_knife_name)[position]
                // No filtering happens on this screen, so the tapped position indexes the full
                // resource arrays directly; a missing image falls back to resource id 0.
                val selectedImage = resources.obtainTypedArray(R.array.combat_knife_image).run { getResourceId(position, 0).also { recycle() } }

                // The knife is returned under the secondaryGunResourceId and secondaryGunName
                // keys, with no isOperator flag.
                targetFragment
                    ?.onActivityResult(targetRequestCode, Activity.RESULT_OK,
                        Intent()
                            .putExtra("secondaryGunResourceId", selectedImage)
                            .putExtra("secondaryGunName", selectedItem)
                    )

                // Pops everything above the newClass entry, leaving that entry on top.
                activity?.supportFragmentManager?.popBackStack("newClass", 0)
            }
        }

    }
}
