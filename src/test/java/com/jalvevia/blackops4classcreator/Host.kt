package com.jalvevia.blackops4classcreator

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The host's part, as a phone does it before and while the app runs: Picasso's content provider
 * (Robolectric starts no manifest providers), the sticky connectivity broadcast, and time passing
 * on the main thread so posted work and Picasso's batched deliveries run.
 */
object Host {

    fun start(): MainActivity {
        BlackOps4Database.destroyInstance()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    /** Lets the main thread run for a while; background threads (Room, Picasso) get real time too. */
    fun idle(rounds: Int = 5) {
        repeat(rounds) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /** The texts of the visible TextViews (buttons included) under a view, in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
