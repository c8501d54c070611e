/*
 * Lists barrel attachments built from parallel name, effect, description and image resource
 * arrays. While My Classes is selected, it narrows the list to the names passed in the attachments
 * argument and lets the user pick one. The pick goes to the target fragment under its request
 * code, marked as non-operator, and the back stack is then popped to the newClass entry. If
 * nothing matches, the fragment pops itself and shows a toast.
 */
package com.jalvevia.blackops4classcreator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Toast

import java.util.ArrayList

class Barrel : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.assault_rifles, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle("Barrel")

        // The names array sets the count; the effects, descriptions and images arrays are read at
        // the same index, so entry i of each belongs to the same attachment.
        val attachmentsList= resources.getStringArray(R.array.attachments_barrel_names)
        val sizeOfAttachmentList= attachmentsList.size

        val attachmentsArrayImages=ArrayList<Int>()

        for(i in 0 until sizeOfAttachmentList){
            // A new TypedArray is obtained for every index and recycled once read. getResourceId
            // yields -1 when the entry is not a resource.
            attachmentsArrayImages.add(resources.obtainTypedArray(R.array.attachments_barrel_images).run { getResourceId(i,-1).also { recycle() } })
        }

        val labels:Array<String> = resources.getStringArray(R.array.attachments_barrel_names)
        val text: Array<String> = resources.getStringArray(R.array.attachments_barrel_effects)
        val description: Array<String> =resources.getStringArray(R.array.attachments_barrel_description)

        val allAttachments: AttachmentAdapter=  AttachmentAdapter(labels, text, description, attachmentsArrayImages)
        requireView().findViewById<ListView>(R.id.assault_rifles_list).adapter=allAttachments

        val navigation: BottomNavigationView?= activity?.findViewById(com.jalvevia.bo4classcreator.R.id.navigation)
        val navigationbar:Menu ?=navigation?.menu
        val myClasses:MenuItem ?= navigationbar?.findItem(R.id.navigation_my_classes)
        val checked:Boolean?= myClasses?.isChecked

        // Filtering and item clicks exist only when My Classes is checked; otherwise the full list
        // is shown with no item click listener.
        if(checked!!){

            val attachmentsSelected:Array<out String> ?= arguments?.getStringArray("attachments")

            // These four lists stay parallel and keep resource-array order: with names [A, B, C]
            // and attachments [C, A], they take the entries at indices 0 and 2, so the labels
            // become [A, C].
            val arrayList_label=ArrayList<String>()
            val arrayList_text=ArrayList<String>()
            val arrayList_description=ArrayList<String>()
            val arrayList_images=ArrayList<Int>()

            val list= resources.getStringArray(R.array.attachments_barrel_names)
            for(i in list.indices){ //checks if the attachment name exists in the selected attachments
                // attachmentsSelected must be non-null here, so the fragment needs an attachments
                // argument whenever My Classes is checked, or the !! throws on the first name.
                val isValid:Boolean = attachmentsSelected!!.contains(list[i])
                if(isValid){
                    arrayList_label.add(list[i]) //adds valid label to a list

                    val effectsList= resources.getStringArray(R.array.attachments_barrel_effects)
                    arrayList_text.add(effectsList[i]) //adds effect to corresponding valid label to list

                    val descriptionList= resources.getStringArray(R.array.attachments_barrel_description)
                    arrayList_description.add(descriptionList[i]) //adds description to corresponding effect to list

                    arrayList_images.add(resources.obtainTypedArray(R.array.attachments_barrel_images).run { getResourceId(i,-1).also { recycle() } })//adds image matching valid label to list
                }

            }

            // The click handler below indexes these same filtered lists by row position.
            allAttachments.validAttachments(arrayList_label, arrayList_text, arrayList_description, arrayList_images)

            // popBackStack only queues the pop, so the rest of this method still runs and the
            // listener is still set.
            if (arrayList_label.size==0){
                activity?.supportFragmentManager?.popBackStack()
                Toast.makeText(this@Barrel.context,"No Barrel Attachments", Toast.LENGTH_SHORT).show()
            }

            requireView().findViewById<ListView>(R.id.assault_rifles_list).onItemClickListener=object: AdapterView.OnItemClickListener{
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val output=arrayList_label[position]//selected string label of selected list item
                    val outputImage=arrayList_images[position]//image in int matching corresponding string label

                    // isOperator is always false from here; the request code is whatever the
                    // caller set, 100 when opened from AttachmentCategories.
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("attachmentResourceId", outputImage).putExtra("attachmentName", output).putExtra("isOperator", false))

                    // Flag 0 pops every entry added after the newClass entry but keeps newClass
                    // itself on the stack.
                    activity?.supportFragmentManager?.popBackStack("newClass", 0)

                }

            }
        }

    }
}
