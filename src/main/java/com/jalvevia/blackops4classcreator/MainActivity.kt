package com.jalvevia.blackops4classcreator

import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity

/**
 * The start: a fragment container above a bottom navigation of My Classes, Inventory and Updates.
 * Each tab goes on the back stack under its name; My Classes as "classList", which the class
 * screens pop back to.
 */
class MainActivity : AppCompatActivity() {

    /**
     * The keys must match the back-stack names that show() uses. Entries pushed by other screens
     * have other names or none, so the tab lookup passes over them.
     */
    private val tabs = mapOf("classList" to R.id.navigation_my_classes,
        "inventory" to R.id.navigation_inventory, "updates" to R.id.navigation_updates)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val navigation = findViewById<BottomNavigationView>(R.id.navigation)
        // Returning true shows the tapped item as selected. An unknown item returns false and
        // leaves the selection as it was.
        navigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_my_classes -> show(ClassList(), "classList")
                R.id.navigation_inventory -> show(InventoryCategories(), "inventory")
                R.id.navigation_updates -> show(Updates(), "updates")
                else -> return@setOnNavigationItemSelectedListener false
            }
            true
        }
        // Back can pop a tab switch: the tab of the nearest tab entry on the stack is checked again,
        // without the listener above, so the pickers see the tab that is shown.
        supportFragmentManager.addOnBackStackChangedListener {
            val manager = supportFragmentManager
            (manager.backStackEntryCount - 1 downTo 0).firstNotNullOfOrNull { tabs[manager.getBackStackEntryAt(it).name] }
                ?.let { navigation.menu.findItem(it).isChecked = true }
        }
        // After recreation, the fragment manager restores the container and the back stack itself.
        // Showing the list again would push a second entry.
        if (savedInstanceState == null) {
            show(ClassList(), "classList")
        }
    }

    /**
     * Each tab switch is a new named back-stack entry, so Back steps through earlier tabs, and
     * popBackStack by name can find them.
     */
    private fun show(fragment: Fragment, name: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(name)
            .commit()
    }
}
