/*
 * Shows the gear list and, while the my-classes navigation item is checked, returns the tapped
 * item's name and image resource to the target fragment. Image resource ids are copied out of
 * gear_images into a list before the adapter is built, so the adapter gets plain integers and
 * holds no TypedArray. The number of ids read follows the length of gear_names. A tap looks up the
 * name and image again by position. It sends them through targetFragment.onActivityResult under
 * the gear keys and pops back to the newClass entry.
 */
package com.jalvevia.blackops4classcreator

import android.app.Activity
import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView

/**
 * A simple [Fragment] subclass.
 */
class Gear : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.gear, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.title = "Gear"

        val gearImages: MutableList<Int> = mutableListOf()
        // The loop bound comes from the names array, so gear_images is read at the same indices as
        // the names; entries without a resource id are stored as -1.
        val totalGearImages = resources.getStringArray(R.array.gear_names).size

        for (i in 0 until totalGearImages) {
            // A new TypedArray is obtained for each index and recycled once read.
            gearImages.add(resources.obtainTypedArray(R.array.gear_images).run { getResourceId(i, -1).also { recycle() } } )
        }

        val gearNameArray: Array<String> = resources.getStringArray(R.array.gear_names)
        val gearDescArray: Array<String> = resources.getStringArray(R.array.gear_description)
        val gearAdapter: GearAdapter = GearAdapter(gearNameArray, gearDescArray, gearImages)

        val gearListView: ListView = this.view!!.findViewById(R.id.gear_list)
        gearListView.adapter = gearAdapter

        val bottomNavigationView: BottomNavigationView? =
            activity?.findViewById(com.jalvevia.bo4classcreator.R.id.navigation)

        val isNewClassFragment: Boolean? = bottomNavigationView?.menu
            ?.findItem(R.id.navigation_my_classes)
            ?.isChecked

        // Selection is set up only in picking mode, that is, when the my-classes item is the
        // checked navigation item.
        if (isNewClassFragment!!) {
            gearListView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _
                ->
                val name = resources.getStringArray(R.array.gear_names)[position]
                val image: TypedArray = resources.obtainTypedArray(R.array.gear_images)
                // The fallback here is 0, while the list built above uses -1.
                val imgResource: Int = image.getResourceId(position, 0)
                image.recycle()

                // The receiver reads gearResourceId and gearName; targetRequestCode is whatever
                // the adding fragment passed to setTargetFragment.
                targetFragment?.onActivityResult(
                    targetRequestCode,
                    Activity.RESULT_OK,
                    Intent()
                        .putExtra("gearResourceId", imgResource)
                        .putExtra("gearName", name)
                )
                // Flag 0 keeps the newClass entry itself and removes everything above it.
                activity?.supportFragmentManager?.popBackStack("newClass", 0)
            }
        }
    }
}
