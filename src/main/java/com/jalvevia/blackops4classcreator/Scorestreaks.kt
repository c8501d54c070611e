/*
 * Shows the scorestreaks in a ListView through GearAdapter, feeding it names, descriptions and
 * picture resource ids that are matched by position.
 */
package com.jalvevia.blackops4classcreator

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

/**
 * Browse-only list of scorestreaks, shown with the gear rows; scorestreaks are not part of a class.
 */
class Scorestreaks : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.scorestreaks, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = "Scorestreaks"

        val names = resources.getStringArray(R.array.scorestreaks_names)
        val images = resources.obtainTypedArray(R.array.scorestreaks_images)
        // Picture ids are taken for each name's index, with 0 where the images array has no
        // resource there. No click listener is set, so the rows only display.
        view.findViewById<ListView>(R.id.scorestreaks_list).adapter = GearAdapter(names,
                resources.getStringArray(R.array.scorestreaks_description), names.indices.map { images.getResourceId(it, 0) })
    }
}
