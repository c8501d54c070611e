package com.jalvevia.blackops4classcreator

import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity

/**
 * The start: a fragment container above a bottom navigation of My Classes, Inventory and Updates.
 * My Classes goes on the back stack as "classList", which the class screens pop back to.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val navigation = findViewById<BottomNavigationView>(R.id.navigation)
        navigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_my_classes -> show(ClassList(), "classList")
                R.id.navigation_inventory -> show(InventoryCategories(), null)
                R.id.navigation_updates -> show(Updates(), null)
                else -> return@setOnNavigationItemSelectedListener false
            }
            true
        }
        if (savedInstanceState == null) {
            show(ClassList(), "classList")
        }
    }

    private fun show(fragment: Fragment, name: String?) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(name)
            .commit()
    }
}
