package com.jalvevia.blackops4classcreator

import android.support.design.widget.BottomNavigationView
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
}
