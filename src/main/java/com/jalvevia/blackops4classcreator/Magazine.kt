/*
 * Shows the magazine attachments as a list built from parallel resource arrays of names, effects,
 * descriptions and images, all indexed alike, and hands them to an AttachmentAdapter. When the
 * bottom navigation has the my-classes item checked, the fragment works as a picker. It keeps only
 * names found in the "attachments" string array from its arguments and narrows the adapter to
 * them. On a tap it sends the chosen name and image id to its target fragment through
 * onActivityResult, then pops back to the "newClass" back stack entry. If no name survives the
 * filter, it pops the back stack and shows a toast instead.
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
import android.widget.Toast

class Magazine : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Reuses the assault rifles layout, so the list is later found by its assault_rifles_list
        // id.
        return inflater.inflate(R.layout.assault_rifles, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle("Magazine")

        // Only the length of this array is used here, to size the image list; the same names are
        // read again below for the adapter.
        val listItems = resources.getStringArray(R.array.attachments_magazine_names)
        val listImages = ArrayList<Int>()

        for (i in listItems.indices) {

            // A fresh typed array is obtained for every index and recycled once read; position i
            // here must match position i of the names array.
            listImages.add(
                resources.obtainTypedArray(R.array.attachments_magazine_images)
                    .run { getResourceId(i, -1).also { recycle() } }
            )
        }

        val listNames = resources.getStringArray(R.array.attachments_magazine_names)
        val listEffects = resources.getStringArray(R.array.attachments_magazine_effects)
        val listDescriptions = resources.getStringArray(R.array.attachments_magazine_description)

        val adapter = AttachmentAdapter(
            listNames,
            listEffects,
            listDescriptions,
            listImages
        )

        // The view returned by onCreateView is attached by now, so the list can be looked up on
        // it.
        val attachmentList: ListView = this.view!!.findViewById(R.id.assault_rifles_list)
        attachmentList.adapter = adapter

        val navigation: BottomNavigationView? = activity?.findViewById(com.jalvevia.bo4classcreator.R.id.navigation)

        // Only when picking for a class: restrict to the allowed attachments and return the choice
        if(navigation?.menu?.findItem(R.id.navigation_my_classes)?.isChecked!!) {

            val bundle = this.arguments

            // Holds the attachment names allowed for the weapon being built; any magazine name
            // absent from it is left out of the picker list.
            val currentSelectedAttachments: Array<String>? = bundle?.getStringArray("attachments")

            val validAttachmentNames = ArrayList<String>()
            val validAttachmentEffects = ArrayList<String>()
            val validAttachmentDescriptions = ArrayList<String>()
            val validAttachmentImages = ArrayList<Int>()

            val attachmentNames = resources.getStringArray(R.array.attachments_magazine_names)

            // Walks the full names array so that index still points into the effects, descriptions
            // and images arrays; e.g. if only the third name matches, index 2 fetches its effect,
            // description and image, and each valid list gets one entry at position 0.
            for ((index, value) in attachmentNames.withIndex()) {

                val attachmentIsValid = currentSelectedAttachments!!.any {
                        i -> i == value
                }
                if(attachmentIsValid) {
                    validAttachmentNames.add(value)
                    validAttachmentEffects.add(resources.getStringArray(R.array.attachments_magazine_effects)[index])
                    validAttachmentDescriptions.add(resources.getStringArray(R.array.attachments_magazine_description)[index])
                    validAttachmentImages.add(
                        resources.obtainTypedArray(R.array.attachments_magazine_images).run { getResourceId(index, -1).also { recycle() } }
                    )
                }

            }

            // From here on the adapter shows only the filtered entries, so a list position maps
            // onto the valid lists, not the full resource arrays.
            adapter.validAttachments(validAttachmentNames, validAttachmentEffects, validAttachmentDescriptions, validAttachmentImages)

            // With no allowed magazine, the picker closes itself at once and tells the user why.
            if (validAttachmentNames.size == 0){
                activity?.supportFragmentManager?.popBackStack()
                Toast.makeText(this.context, "No Magazine Attachments", Toast.LENGTH_SHORT).show()
            }

            val attachmentListViewer : ListView = this.view!!.findViewById(R.id.assault_rifles_list)

            attachmentListViewer.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->

                val selectedItem = validAttachmentNames[position]
                // Positions index the filtered lists, matching what the adapter now shows.
                val selectedImage = validAttachmentImages[position]

                // The result goes straight to the target fragment's onActivityResult with its
                // request code; isOperator false marks this as a regular attachment rather than an
                // operator mod.
                targetFragment
                    ?.onActivityResult(targetRequestCode, Activity.RESULT_OK,
                        Intent()
                            .putExtra("attachmentResourceId", selectedImage)
                            .putExtra("attachmentName", selectedItem)
                            .putExtra("isOperator", false)
                    )

                // Pops every entry above the one named newClass, leaving that entry on top.
                activity?.supportFragmentManager?.popBackStack("newClass", 0)
            }

        }

    }

}
