/*
 * Shows the perks in a list built from parallel name, description and image resource arrays that
 * are read by a shared index. When the My Classes navigation item is checked, it keeps only the
 * perks whose name contains the "perkCategory" argument and hands those lists to the adapter. On a
 * tap, it returns the picked perk's name and image id to the target fragment, then pops back to
 * the "newClass" back stack entry.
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

class Perks : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.perks, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle("Perks")

        //load items into list view
        val perkNames = resources.getStringArray(R.array.perks_names)
        val perkImagesArray = ArrayList<Int>()

        for (index in perkNames.indices) {
            // Reads one image id per name, opening and recycling the image TypedArray each time;
            // -1 marks a row with no resource.
            perkImagesArray.add(resources.obtainTypedArray(R.array.perks_images).run { getResourceId(index, -1).also { recycle() } })
        }

        val perkNameArray = resources.getStringArray(R.array.perks_names)
        val perkDescriptionArray = resources.getStringArray(R.array.perks_description)

        val adapter = GearAdapter(perkNameArray, perkDescriptionArray,  perkImagesArray)

        val listView = requireView().findViewById<ListView>(R.id.perks_list)
        listView.adapter = adapter

        //if from new class then set click listener
        if (activity?.findViewById<BottomNavigationView>(com.jalvevia.bo4classcreator.R.id.navigation)?.menu?.findItem(R.id.navigation_my_classes)?.isChecked!!){
            val perkCategory = arguments?.getString("perkCategory")

            //create arrays for the valid picks
            val validNameList = ArrayList<String>()
            val validDescriptionList = ArrayList<String>()
            val validDrawableList = ArrayList<Int>()
            // Counts every perk, matched or not, so it always names the current perk's row in the
            // parallel arrays.
            var index = 0

            val allPerks = resources.getStringArray(R.array.perks_names)

            //checks perks array to see which match the category and adds them to the correct arrays
            allPerks.forEach {
                    // A name matches when it contains the category text anywhere: with names [P,
                    // Q, R] where only Q and R contain it, the valid lists take rows 1 and 2, in
                    // that order.
                    if (it.contains(perkCategory!!)){
                        validNameList.add(it)

                        val validDescription = resources.getStringArray(R.array.perks_description)
                        validDescriptionList.add(validDescription[index])

                        validDrawableList.add(resources.obtainTypedArray(R.array.perks_images).run { getResourceId(index, -1).also { recycle() } })
                }
                index++
            }

            //sets valid lists to adapter
            adapter.validPerks(validNameList,validDescriptionList,validDrawableList)

            //set listener to listview
            requireView().findViewById<ListView>(R.id.perks_list).onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    //retrieve name and image
                    val name = validNameList[position]
                    // position indexes the filtered lists, so it must line up with the rows the
                    // adapter shows after validPerks.
                    val drawableResourceId = validDrawableList[position]

                    //return value to new class fragment
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("perkResourceId", drawableResourceId).putExtra("perkName", name))

                    //get fragment manager
                    val fragmentManager = activity?.supportFragmentManager

                    //pop fragment from stack
                    fragmentManager?.popBackStack("newClass", 0)
                }
            }
        }
    }
}
