/*
 * Runnable posted after a random class is built; when run, it sets the points progress bar to
 * ClassOverview.points.
 */
package com.jalvevia.blackops4classcreator

import android.widget.ProgressBar

class ClassOverviewBarRunnable (val listener: RandomClassClickListener): Runnable {
    override fun run() {
        val pointsBar = listener.classOverview.requireView().findViewById<ProgressBar>(R.id.current_class_points)
        pointsBar.progress = listener.classOverview.points
    }
}
