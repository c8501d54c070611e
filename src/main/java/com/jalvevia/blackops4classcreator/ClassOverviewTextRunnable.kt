/*
 * Runnable posted after a random class is built; when run, it writes ClassOverview.points into the
 * points label through the class_points_tvw format string.
 */
package com.jalvevia.blackops4classcreator

import android.widget.TextView

class ClassOverviewTextRunnable (private val listener: RandomClassClickListener): Runnable {
    override fun run() {
        val pointsTvw = listener.classOverview.requireView().findViewById<TextView>(R.id.current_class_points_tvw)
        pointsTvw.text = listener.classOverview.getString(R.string.class_points_tvw, listener.classOverview.points)
    }
}
