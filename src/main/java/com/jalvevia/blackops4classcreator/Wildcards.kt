/*
 * Lists the wildcards and, while the "my classes" navigation item is checked, returns the tapped
 * wildcard to the fragment that opened this one. onViewCreated builds a WildcardAdapter from the
 * names, descriptions and images arrays. A tap re-reads that row's name and image id, passes them
 * through targetFragment.onActivityResult with the target request code, and pops the back stack to
 * the "newClass" entry.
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

class Wildcards : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.wildcards, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = "Wildcards"

        val nameArray =  resources.getStringArray(R.array.wildcards_names)
        val descriptionArray = resources.getStringArray(R.array.wildcards_description)
        val imageArray = resources.obtainTypedArray(R.array.wildcards_images)

        val adapter = WildcardAdapter(nameArray, descriptionArray, imageArray)
        val wildcardsListView: ListView = this.view!!.findViewById(R.id.wildcards_list)
        wildcardsListView.adapter = adapter

        val navigationView = activity?.findViewById<BottomNavigationView>(com.jalvevia.bo4classcreator.R.id.navigation)
        val menu = navigationView?.menu
        val myClassesChecked = menu?.findItem(R.id.navigation_my_classes)?.isChecked
        // When the item is not checked, no click listener is set and the rows are only shown. A
        // null here, when there is no navigation view or item, throws.
        if (myClassesChecked!!) {
            this.view!!.findViewById<ListView>(R.id.wildcards_list)
                .onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                val wildcardName = resources.getStringArray(R.array.wildcards_names)[position]
                // The images array is read again for each tap and recycled at once; if that entry
                // has no resource, the id is 0.
                val wildcardImage = resources.obtainTypedArray(R.array.wildcards_images)
                    .run { getResourceId(position, 0).also { recycle() } }
                fun passWildcardName(wildcardName: String, wildcardImage: Int) {
                    targetFragment?.onActivityResult(
                        targetRequestCode, Activity.RESULT_OK, Intent()
                            .putExtra("wildcardResourceId", wildcardImage)
                            .putExtra("wildcardName", wildcardName)
                    )
                }
                passWildcardName(wildcardName, wildcardImage)
                // Flags 0 keep the "newClass" entry itself on the stack and pop only the entries
                // above it.
                activity?.supportFragmentManager?.popBackStack("newClass", 0)
            }
        }
    }
}
