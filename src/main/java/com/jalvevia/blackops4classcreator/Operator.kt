/*
 * Shows operator mods as a list built from parallel resource arrays of names, effects,
 * descriptions and images, fed to an AttachmentAdapter. When the my-classes navigation item is
 * checked, it keeps only mods whose names appear in the "attachments" string array from its
 * arguments and narrows the adapter to those. A tapped mod's name and image id go back to the
 * target fragment with isOperator set to true, followed by a pop back to the "newClass" entry.
 * Unlike the magazine screen, an empty filtered result does not close the screen.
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

class Operator : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Shares the assault rifles layout and list id with the magazine screen.
        return inflater.inflate(R.layout.assault_rifles, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = "Operator Mods"

        val listItems = resources.getStringArray(R.array.attachments_operator_names)
        val listImages = ArrayList<Int>()

        // One image id per name, taken by position from a typed array obtained and recycled on
        // each pass; -1 marks a missing entry.
        for (i in listItems.indices) {

            listImages.add(
                resources.obtainTypedArray(R.array.attachments_operator_images)
                    .run { getResourceId(i, -1).also { recycle() } }
            )
        }

        val listNames = resources.getStringArray(R.array.attachments_operator_names)
        val listEffects = resources.getStringArray(R.array.attachments_operator_effects)
        val listDescriptions = resources.getStringArray(R.array.attachments_operator_description)

        val adapter = AttachmentAdapter(
            listNames,
            listEffects,
            listDescriptions,
            listImages
        )

        val attachmentList: ListView = this.view!!.findViewById(R.id.assault_rifles_list)
        attachmentList.adapter = adapter

        val navigation: BottomNavigationView? = activity?.findViewById(com.jalvevia.bo4classcreator.R.id.navigation)

        // Only when picking for a class: restrict to the allowed operator mods and return the choice
        if(navigation?.menu?.findItem(R.id.navigation_my_classes)?.isChecked!!) {

            val bundle = this.arguments

            // Names of the mods the current weapon allows; only mods named here stay in the list.
            val currentSelectedAttachments: Array<String>? = bundle?.getStringArray("attachments")

            val validAttachmentNames = ArrayList<String>()
            val validAttachmentEffects = ArrayList<String>()
            val validAttachmentDescriptions = ArrayList<String>()
            val validAttachmentImages = ArrayList<Int>()

            val attachmentNames = resources.getStringArray(R.array.attachments_operator_names)

            // index stays the position in the full arrays; e.g. a match at the fourth name reads
            // effect, description and image at index 3, while each valid list simply grows by one.
            for ((index, value) in attachmentNames.withIndex()) {

                val attachmentIsValid = currentSelectedAttachments!!.any {
                        i -> i == value
                }
                if(attachmentIsValid) {
                    validAttachmentNames.add(value)
                    validAttachmentEffects.add(resources.getStringArray(R.array.attachments_operator_effects)[index])
                    validAttachmentDescriptions.add(resources.getStringArray(R.array.attachments_operator_description)[index])
                    validAttachmentImages.add(
                        resources.obtainTypedArray(R.array.attachments_operator_images).run { getResourceId(index, -1).also { recycle() } }
                    )
                }

            }

            // After this, the shown rows and the valid lists share positions, which the click
            // handler depends on.
            adapter.validAttachments(validAttachmentNames, validAttachmentEffects, validAttachmentDescriptions, validAttachmentImages)

            val attachmentListViewer : ListView = this.view!!.findViewById(R.id.assault_rifles_list)

            attachmentListViewer.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->

                val selectedItem = validAttachmentNames[position]
                // The position indexes the filtered lists, not the full resource arrays.
                val selectedImage = validAttachmentImages[position]

                // isOperator true marks the result as an operator mod; the other keys are the same
                // ones the magazine screen uses.
                targetFragment
                    ?.onActivityResult(targetRequestCode, Activity.RESULT_OK,
                        Intent()
                            .putExtra("attachmentResourceId", selectedImage)
                            .putExtra("attachmentName", selectedItem)
                            .putExtra("isOperator", true)
                    )

                // Returns to the newClass back stack entry, popping everything above it.
                activity?.supportFragmentManager?.popBackStack("newClass", 0)
            }

        }

    }

}
