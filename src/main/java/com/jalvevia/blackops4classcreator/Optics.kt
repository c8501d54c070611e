/*
 * Shows the optic attachments in a list built from parallel name, effect, description and image
 * resource arrays, all read by the same index. When the My Classes navigation item is checked, it
 * narrows the adapter to the optics named in the "attachments" argument. On a tap, it sends the
 * chosen name and image id to the target fragment through onActivityResult, then pops the back
 * stack to the "newClass" entry. The click listener reads the same filtered lists handed to the
 * adapter, so their order must stay in step.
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

class Optics : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses the assault rifles layout, so the list below is found by its assault_rifles_list
        // id.
        return inflater.inflate(R.layout.assault_rifles, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle("Optics")

        //load items into list view
        val opticsNames = resources.getStringArray(R.array.attachments_optics_names)
        val attachmentImagesArray = ArrayList<Int>()

        for (index in opticsNames.indices) {
            // Each pass opens the image TypedArray, reads the id at this index (-1 if there is
            // none) and recycles it only after the read, since a recycled TypedArray must not be
            // read again.
            attachmentImagesArray.add(resources.obtainTypedArray(R.array.attachments_optics_images).run { getResourceId(index,-1).also { recycle() } })
        }

        val attachmentsNameArray = resources.getStringArray(R.array.attachments_optics_names)
        val attachmentsEffectArray = resources.getStringArray(R.array.attachments_optics_effects)
        val attachmentsDescriptionArray = resources.getStringArray(R.array.attachments_optics_description)

        val adapter = AttachmentAdapter(attachmentsNameArray, attachmentsEffectArray, attachmentsDescriptionArray, attachmentImagesArray)

        val listView = requireView().findViewById<ListView>(R.id.assault_rifles_list)
        listView.adapter = adapter

        //if from new class then set click listener
        if (activity?.findViewById<BottomNavigationView>(com.jalvevia.bo4classcreator.R.id.navigation)?.menu?.findItem(R.id.navigation_my_classes)?.isChecked!!){
            val attachmentsArray = arguments?.getStringArray("attachments")

            //create arrays for the valid picks
            val validNameList = ArrayList<String>()
            val validEffectList = ArrayList<String>()
            val validDescriptionList = ArrayList<String>()
            val validDrawableList = ArrayList<Int>()
            // Tracks the row in the resource arrays, so a matching name takes its effect,
            // description and image from that same row.
            var index = 0

            val allOptics = resources.getStringArray(R.array.attachments_optics_names)

            //checks optics array to see which are allowed and adds them to the correct arrays
            allOptics.forEach {
                var hasMatch = false
                for (attachment in attachmentsArray!!){
                    if (attachment == it){
                        hasMatch = true
                        break
                    }
                }

                if (hasMatch){
                    validNameList.add(it)

                    val validEffect = resources.getStringArray(R.array.attachments_optics_effects)
                    validEffectList.add(validEffect[index])

                    val validDescription = resources.getStringArray(R.array.attachments_optics_description)
                    validDescriptionList.add(validDescription[index])

                    validDrawableList.add(resources.obtainTypedArray(R.array.attachments_optics_images).run { getResourceId(index, -1).also { recycle() } })
                }
                // Incremented for every optic, matched or not, so it stays equal to the current
                // name's row.
                index++
            }

            //sets valid lists to adapter
            adapter.validAttachments(validNameList,validEffectList,validDescriptionList,validDrawableList)

            //set listener to listview
            requireView().findViewById<ListView>(R.id.assault_rifles_list).onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    //retrieve name and image
                    val name = validNameList[position]
                    // position indexes the filtered lists, so it must match the row order the
                    // adapter shows after validAttachments.
                    val drawableResourceId = validDrawableList[position]

                    //return value to new class fragment
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("attachmentResourceId", drawableResourceId).putExtra("attachmentName", name).putExtra("isOperator", false))

                    //get fragment manager
                    val fragmentManager = activity?.supportFragmentManager

                    //pop fragment from stack
                    fragmentManager?.popBackStack("newClass", 0)
                }
            }
        }
    }
}
