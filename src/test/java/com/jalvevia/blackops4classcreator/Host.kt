package com.jalvevia.blackops4classcreator

import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.net.ConnectivityManager
import android.support.v4.app.Fragment
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * The host's part, as a phone does it before and while the app runs: Picasso's content provider
 * (Robolectric starts no manifest providers), the sticky connectivity broadcast, and time passing
 * on the main thread so posted work and Picasso's batched deliveries run.
 */
object Host {

    /**
     * Order matters. Clear the statics and the database, put the Picasso provider and the
     * connectivity broadcast in place, then build the activity, so it starts as on a fresh phone.
     */
    fun start(): MainActivity {
        // A phone starts the app in a new process. Robolectric gives each test a new Application
        // in the same JVM, so the statics that hold the last one (and its database) are cleared.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance", null)
        BlackOps4Database.destroyInstance()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Sticky, so a receiver the app registers later still gets it at once.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    /** Lets the main thread run for a while; background threads (Room, Picasso) get real time too. */
    fun idle(rounds: Int = 5) {
        // Each round sleeps 10 ms of real time for background threads, then runs 100 ms of
        // main-looper time. The default 5 rounds give about 50 ms real and 500 ms looper time.
        repeat(rounds) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /** The texts of the visible TextViews (buttons included) under a view, in layout order. */
    fun texts(view: View): List<String> = when {
        // Visibility is checked first, so a hidden group hides all its children, TextViews
        // included.
        view.visibility != View.VISIBLE -> emptyList()
        // Buttons are TextViews, so they are caught here, before the ViewGroup case.
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Idles until the condition holds, for at most about 10 seconds, then asserts it. */
    fun until(condition: () -> Boolean) {
        // 100 rounds of idle(1) advance the looper by 100 × 100 ms, the 10 seconds above. Once the
        // condition holds, the remaining rounds do nothing.
        repeat(100) { if (!condition()) idle(1) }
        assertTrue(condition())
    }

    /** A view and all views under it. */
    fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The fragment on screen in MainActivity's container. */
    fun shown(activity: MainActivity): Fragment? =
            activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /** Clicks a view as a user can: only when it is shown and enabled. */
    fun click(activity: MainActivity, id: Int) {
        val view = activity.findViewById<View>(id)
        check(view.isShown && view.isEnabled) { activity.resources.getResourceEntryName(id) + " is not clickable" }
        view.performClick()
        idle()
    }

    /** The list on the screen shown, its row names, and a tap on a row. */
    fun list(activity: MainActivity): ListView = views(shown(activity)!!.view!!).filterIsInstance<ListView>().first()

    fun rows(list: ListView): List<String> = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }

    fun tap(list: ListView, position: Int) {
        // A fresh row (no view to reuse) stands for the tapped view, so the item listener runs as
        // on a real tap.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        idle()
    }

    /** Work on the saved classes, off the main thread as Room requires. */
    fun <T> classes(work: (BlackOps4ClassDao) -> T): T {
        val dao = BlackOps4Database.getDatabase(RuntimeEnvironment.getApplication(), GlobalScope).blackOps4ClassDao()
        var result: Result<T>? = null
        // join waits for the thread, so result is set. runCatching carries a failure back, so
        // getOrThrow throws it on the test thread.
        thread { result = runCatching { work(dao) } }.join()
        return result!!.getOrThrow()
    }
}
