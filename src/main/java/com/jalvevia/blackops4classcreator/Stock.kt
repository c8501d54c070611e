/*
 * Lists stock ("Body") attachments and, when opened from My Classes, narrows them to the names
 * passed in the "attachments" argument so one can be picked. The full lists are first given to an
 * AttachmentAdapter, then filtered copies are passed to its validAttachments. A click on a
 * filtered row sends the attachment's name and image id to the target fragment and pops back to
 * "newClass".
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

class Stock: Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.assault_rifles, container, false)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        //title
        activity?.title = "Body"

        // The image ids are collected in name order; a fresh TypedArray is opened and recycled for
        // each index, and -1 is stored when an entry has no resource.
        val images = ArrayList<Int>()
        for(i in 0..resources.getStringArray(R.array.attachments_stock_names).size-1) {
            images.add(resources.obtainTypedArray(R.array.attachments_stock_images).run { getResourceId(i,-1).also { recycle() } })
        }
        //create new list adapter
        val adapter = AttachmentAdapter(resources.getStringArray(R.array.attachments_stock_names),
                resources.getStringArray(R.array.attachments_stock_effects),
                resources.getStringArray(R.array.attachments_stock_description),
                images)
        val listView = view!!.findViewById<ListView>(R.id.assault_rifles_list)
        listView.adapter = adapter

        if(activity?.findViewById<BottomNavigationView>(com.jalvevia.bo4classcreator.R.id.navigation)?.menu?.findItem(R.id.navigation_my_classes)?.isChecked!!) {
            // These are the attachment names allowed for the gun, supplied by the fragment that
            // opened this one.
            val availableAttachments = arguments?.getStringArray("attachments")

            val nameList = ArrayList<String>()
            val effectList = ArrayList<String>()
            val descriptionList = ArrayList<String>()
            val imageList = ArrayList<Int>()
            // Each index adds to all four lists together, so the lists stay aligned. For example,
            // with four stock names where the argument holds the ones at indices 1 and 3, nameList
            // gets two entries, and row 1 maps to the name and image from index 3.
            for(i: Int in resources.getStringArray(R.array.attachments_stock_names).indices) {
                if(resources.getStringArray(R.array.attachments_stock_names)[i] in availableAttachments!!) {
                    nameList.add(resources.getStringArray(R.array.attachments_stock_names)[i])
                    effectList.add(resources.getStringArray(R.array.attachments_stock_effects)[i])
                    descriptionList.add(resources.getStringArray(R.array.attachments_stock_description)[i])
                    imageList.add(resources.obtainTypedArray(R.array.attachments_stock_images).run { getResourceId(i, -1).also { recycle() } })
                }
            }
            // The adapter is handed only the matching entries.
            adapter.validAttachments(nameList, effectList, descriptionList, imageList)
            // If nothing matches, this screen is popped straight away and a short toast explains
            // why.
            if (nameList.size==0) {
                activity?.supportFragmentManager?.popBackStack()
                Toast.makeText(context, "No Body Attachments", Toast.LENGTH_SHORT).show()
            }

            //add onclick listener to each item
            listView.onItemClickListener = object: AdapterView.OnItemClickListener {
                // The click reads from the filtered lists, so position counts rows in the narrowed
                // list, not in the resource arrays.
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val name = nameList[position]
                    val resourceID = imageList[position]

                    // isOperator is always false here, and the extras use attachment keys rather
                    // than gun keys.
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent()
                            .putExtra("attachmentResourceId", resourceID)
                            .putExtra("attachmentName", name)
                            .putExtra("isOperator", false))
                    // Returns to the "newClass" entry without popping that entry itself.
                    activity?.supportFragmentManager?.popBackStack("newClass",0)
                }
            }
        }
    }

}
