/*
 * Walks every Inventory category under Robolectric: each top-level button, and each sub-list
 * button under the three menus that have them, must open a list screen with at least one row, and
 * tapping a row while browsing must leave that screen in place. The simple names of the list
 * fragments seen are collected to check the order and that none is skipped.
 */
package com.jalvevia.blackops4classcreator

import android.support.design.widget.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InventoryTest {

    @Test
    fun everyCategoryMenuAndListOpensWithRowsAndATapPicksNothing() {
        val activity = Host.start()
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_inventory
        Host.idle()
        val menus = linkedMapOf(
                R.id.primary_weapons_button to listOf(R.id.assault_rifles_button, R.id.submachine_guns_button,
                        R.id.tactical_rifles_button, R.id.light_machine_guns_button, R.id.sniper_rifles_button),
                R.id.secondary_weapons_button to listOf(R.id.handguns_button, R.id.shotguns_button,
                        R.id.launchers_button, R.id.melee_button),
                R.id.attachments_button to listOf(R.id.optics_button, R.id.barrel_button, R.id.magazine_button,
                        R.id.stock_button, R.id.operator_mod_button),
                R.id.gear_button to emptyList(), R.id.equipment_button to emptyList(), R.id.perks_button to emptyList(),
                R.id.wildcards_button to emptyList(), R.id.scorestreaks_button to emptyList())

        val opened = mutableListOf<String>()
        for ((menu, lists) in menus) {
            // A menu with no sub-lists loops once with null, meaning the menu button itself opens
            // the list.
            for (button in lists.ifEmpty { listOf(null) }) {
                Host.click(activity, menu)
                button?.let { Host.click(activity, it) }
                val screen = Host.shown(activity)!!
                val list = Host.list(activity)
                val name = screen.javaClass.simpleName
                opened += name
                assertTrue("$name shows no rows", list.adapter.count > 0)
                // Gun lists must show a line starting with "Damage " in their first row, read by
                // building that row view straight from the adapter.
                if (list.adapter is GunAdapter) {
                    assertTrue(name, Host.texts(list.adapter.getView(0, null, list)).any { it.startsWith("Damage ") })
                }
                // Browsing picks nothing: the row tap neither leaves the list nor throws.
                Host.tap(list, 0)
                assertSame(name, screen, Host.shown(activity))
                // Back once from a list opened by a menu, twice from one opened through a sub-list
                // button, to land on InventoryCategories again.
                repeat(if (button == null) 1 else 2) { activity.onBackPressed() }
                Host.idle()
                assertTrue(Host.shown(activity) is InventoryCategories)
            }
        }
        // The expected order follows the loop, which keeps insertion order because menus is a
        // linkedMapOf.
        assertEquals(listOf("AssaultRifles", "SubmachineGuns", "TacticalRifles", "LightMachineGuns", "SniperRifles",
                "Handguns", "Shotguns", "Launchers", "Melee", "Optics", "Barrel", "Magazine", "Stock", "Operator",
                "Gear", "Equipment", "Perks", "Wildcards", "Scorestreaks"), opened)
    }
}
