/*
 * Shows a list of assault rifles and, while the host activity's "my classes" navigation item is
 * checked, lets a tap hand the chosen gun back to the fragment that opened this one. onCreateView
 * inflates the layout. onViewCreated then reads parallel resource arrays, passes them to
 * GunAdapter and, in picking mode, attaches the click listener. The reply goes through
 * targetFragment and targetRequestCode, so whoever opens this fragment sets those first.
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

class AssaultRifles : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.assault_rifles, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle("Assault Rifles")

        // These arrays are parallel: index i in each one describes the same gun, so all must keep
        // the same order and length.
        val gunNameArray = resources.getStringArray(R.array.assault_rifles_names_array)
        val gunMagSizeArray = resources.getStringArray(R.array.assault_rifles_mags_array)
        val gunRoundsMagArray = resources.getStringArray(R.array.assault_rifles_rounds_mag_array)
        val gunDescriptionArray = resources.getStringArray(R.array.assault_rifles_description_array)
        val gunOperatorModArray = resources.getStringArray(R.array.assault_rifles_operator_mod_array)
        val gunLevelUnlockArray = resources.getStringArray(R.array.assault_rifles_level_unlocks_array)
        // A TypedArray is used because the entries are drawable references, read by index as
        // resource ids.
        val gunImageArray = resources.obtainTypedArray(R.array.assault_rifles_images_array)

        val gunDamageArray = resources.getIntArray(R.array.assault_rifles_damage_array)
        val gunFireRateArray = resources.getIntArray(R.array.assault_rifles_fire_rate_array)
        val gunRangeArray = resources.getIntArray(R.array.assault_rifles_range_array)
        val gunAccuracyArray = resources.getIntArray(R.array.assault_rifles_accuracy_array)

        val gunAdapter = GunAdapter(gunNameArray,
                gunMagSizeArray,
                gunRoundsMagArray,
                gunDescriptionArray,
                gunOperatorModArray,
                gunLevelUnlockArray,
                gunImageArray,
                gunDamageArray,
                gunFireRateArray,
                gunRangeArray,
                gunAccuracyArray)

        // view is non-null here because onViewCreated runs after onCreateView returned the
        // inflated layout.
        val listView = this.view!!.findViewById<ListView>(R.id.assault_rifles_list)

        listView.adapter = gunAdapter

        //Get the bottom navigation of the host activity
        val navs = activity?.findViewById<BottomNavigationView>(com.jalvevia.bo4classcreator.R.id.navigation)
        val menu = navs?.menu
        val navItem = menu?.findItem(R.id.navigation_my_classes)
        // If the navigation view or its item is missing, check is null.
        val check = navItem?.isChecked

        // When picking a gun for a class, hand the chosen gun back to the target fragment
        if (check!!) {

            this.view!!.findViewById<ListView>(R.id.assault_rifles_list)
                    .setOnItemClickListener { _, _, position, _ ->

                        val gunName = resources.getStringArray(R.array.assault_rifles_names_array)[position]
                        val array = resources.obtainTypedArray(R.array.assault_rifles_images_array)
                        // A default of 0 is returned when the entry is not a resource reference.
                        val gunImage = array.getResourceId(position, 0)
                        // The TypedArray must not be read after recycle, so the id is taken first.
                        array.recycle()

                        // The result is delivered by calling the target's onActivityResult
                        // directly, and the receiver must read the same two extra keys.
                        targetFragment?.onActivityResult(
                                targetRequestCode,
                                Activity.RESULT_OK,
                                Intent()
                                        .putExtra("primaryGunResourceId", gunImage)
                                        .putExtra("primaryGunName", gunName))
                        // With flags 0, only the entries above the "newClass" back-stack entry are
                        // popped, so that entry itself becomes visible again.
                        activity?.supportFragmentManager?.popBackStack("newClass", 0)
                    }
        }
    }
}
