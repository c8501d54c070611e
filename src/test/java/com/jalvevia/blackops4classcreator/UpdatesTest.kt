/*
 * Drives the updates tab of the running activity through a network outage and recovery. With no
 * active network and a connectivity broadcast sent, selecting the updates item must show the
 * offline dialog and load nothing. Restoring the saved network and broadcasting again must load
 * the page and open no new dialog. The web view's own key listener is then called directly to
 * check how back behaves.
 */
package com.jalvevia.blackops4classcreator

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.support.design.widget.BottomNavigationView
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class UpdatesTest {

    @Test
    fun withoutANetworkTheDialogShowsWithOneThePageLoadsAndBackStepsThroughItsHistory() {
        val activity = Host.start()
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        // Kept so the same network can be restored later.
        val network = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))

        // A sticky broadcast also reaches receivers registered after it was sent, and it is sent
        // once before and once after the tab is selected, so the tab sees no network either way.
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_updates
        Host.idle()
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        Host.idle()
        val web = activity.findViewById<WebView>(R.id.updates_webview)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("You need a stable internet connection in order to view updates",
                dialog.findViewById<TextView>(android.R.id.message).text.toString())
        // Nothing has been loaded while offline.
        assertNull(shadowOf(web).lastLoadedUrl)
        dialog.dismiss()

        connectivity.setActiveNetworkInfo(network)
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        Host.idle()
        assertEquals("https://www.reddit.com/user/treyarch_official/", shadowOf(web).lastLoadedUrl)
        // If the reconnect had opened another dialog it would be the latest and showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Back goes back a page on its release, and only while the page has history. Robolectric's
        // WebView hands key events to no engine, so the page's key listener gets them directly.
        val keys = ReflectionHelpers.getField<View.OnKeyListener>(
                ReflectionHelpers.getField<Any>(web, "mListenerInfo"), "mOnKeyListener")
        // Sends one back key with the given action and returns whether the listener consumed it.
        fun back(action: Int) = keys.onKey(web, KeyEvent.KEYCODE_BACK, KeyEvent(action, KeyEvent.KEYCODE_BACK))
        shadowOf(web).setCanGoBack(true)
        // Down is not consumed; only up goes back, once.
        assertFalse(back(KeyEvent.ACTION_DOWN))
        assertTrue(back(KeyEvent.ACTION_UP))
        assertEquals(1, shadowOf(web).goBackInvocations)
        shadowOf(web).setCanGoBack(false)
        // Without history, up is not consumed and goBack is not called again.
        assertFalse(back(KeyEvent.ACTION_UP))
        assertEquals(1, shadowOf(web).goBackInvocations)
    }
}
