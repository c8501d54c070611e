/*
 * Checks the app's start and its bottom navigation under Robolectric: the activity opens on My
 * Classes, each of the three tabs swaps the fragment in the container and sets the title, and Back
 * from a tab returns to My Classes with that tab checked. Both tests start through Host.start and
 * let posted work run with Host.idle after every tab change or Back.
 */
package com.jalvevia.blackops4classcreator

import android.support.design.widget.BottomNavigationView
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startOpensMyClassesAndEachTabSwapsTheFragment() {
        val activity = Host.start()
        val fragments = activity.supportFragmentManager
        assertEquals("My Classes", activity.title)
        assertTrue(fragments.findFragmentById(R.id.fragment_container) is ClassList)

        val navigation = activity.findViewById<BottomNavigationView>(R.id.navigation)
        assertEquals(listOf("My Classes", "Inventory", "Updates"),
                (0 until navigation.menu.size()).map { navigation.menu.getItem(it).title.toString() })

        navigation.selectedItemId = R.id.navigation_inventory
        // Host.idle lets work posted by the tab change run before the container is read.
        Host.idle()
        assertTrue(fragments.findFragmentById(R.id.fragment_container) is InventoryCategories)
        assertEquals("Inventory", activity.title)

        navigation.selectedItemId = R.id.navigation_updates
        Host.idle()
        assertTrue(fragments.findFragmentById(R.id.fragment_container) is Updates)

        navigation.selectedItemId = R.id.navigation_my_classes
        Host.idle()
        assertTrue(fragments.findFragmentById(R.id.fragment_container) is ClassList)
    }

    @Test
    fun backFromATabChecksMyClassesAgainSoItsPickersPick() {
        val activity = Host.start()
        val navigation = activity.findViewById<BottomNavigationView>(R.id.navigation)
        for (tab in listOf(R.id.navigation_inventory, R.id.navigation_updates)) {
            navigation.selectedItemId = tab
            Host.idle()
            activity.onBackPressed()
            Host.idle()
            assertTrue(Host.shown(activity) is ClassList)
            assertEquals(R.id.navigation_my_classes, navigation.selectedItemId)
            // The back stack holds one entry after both rounds, so visiting a tab and going back
            // does not grow it tab by tab.
            assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        }

        // After both trips back, a new class still takes a pick: the first tactical rifle name
        // lands on the primary weapon button, checked against the first entry of its string array.
        Host.click(activity, R.id.addClass)
        Host.click(activity, R.id.primary_weapon_img_overview)
        Host.click(activity, R.id.tactical_rifles_button)
        Host.tap(Host.list(activity), 0)
        assertTrue(Host.shown(activity) is ClassOverview)
        assertEquals(activity.resources.getStringArray(R.array.tactical_rifles_names_array)[0],
                activity.findViewById<Button>(R.id.primary_weapon_img_overview).text.toString())
    }
}
