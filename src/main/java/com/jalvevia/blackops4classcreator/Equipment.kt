/*
 * Shows the equipment list and, when the my-classes navigation item is checked, turns a tap on a
 * row into a result for the target fragment. onViewCreated reads three resource arrays that line
 * up by position and hands them to EquipmentAdapter for the ListView. A tap looks up the name and
 * image resource id at the tapped position. It passes them to targetFragment.onActivityResult and
 * then pops back to the newClass back stack entry. If no target fragment was set, the tap only
 * pops the back stack.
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
class Equipment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.equipment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.title = "Equipment"

        // Names, descriptions and images line up by index: row i of each describes the same item,
        // and the length of the name array sets the row count.
        val equipmentNameArray: Array<String> = resources.getStringArray(R.array.equipment_names)
        val equipmentDescArray: Array<String> = resources.getStringArray(R.array.equipment_description)
        val equipmentImages: TypedArray = resources.obtainTypedArray(R.array.equipment_images)
        val equipmentAdapter: EquipmentAdapter = EquipmentAdapter(equipmentNameArray, equipmentDescArray, equipmentImages)
        val listViewEquipment: ListView = this.view!!.findViewById(R.id.equipment_list)

        listViewEquipment.adapter = equipmentAdapter

        val bottomNavigationView: BottomNavigationView? =
            activity?.findViewById(com.jalvevia.bo4classcreator.R.id.navigation)

        // Rows become clickable only when the my-classes item is checked, so opening the list from
        // other tabs shows it without selection.
        val isNewClassFragment: Boolean? = bottomNavigationView?.menu
            ?.findItem(R.id.navigation_my_classes)
            ?.isChecked

        if (isNewClassFragment!!) {
            listViewEquipment.onItemClickListener = (AdapterView.OnItemClickListener { _, _, position, _
                ->
                val name = resources.getStringArray(R.array.equipment_names)[position]
                // The image array is obtained inside the click so it can be recycled right after
                // the read; a missing entry yields 0 here, while the adapter uses -1.
                val image: TypedArray = resources.obtainTypedArray(R.array.equipment_images)
                val imgResource: Int = image.getResourceId(position, 0)
                image.recycle()

                // The result reaches the target fragment with RESULT_OK, and the receiver must
                // read the equipmentResourceId and equipmentName keys.
                targetFragment?.onActivityResult(
                    targetRequestCode,
                    Activity.RESULT_OK,
                    Intent()
                        .putExtra("equipmentResourceId", imgResource)
                        .putExtra("equipmentName", name)
                )

                // Flag 0 pops every entry above newClass but keeps newClass itself, so the class
                // screen that asked for the pick is shown again.
                activity?.supportFragmentManager?.popBackStack("newClass", 0)
            })
        }

    }
}
