/*
 * Shows the inventory menu and sends each of its eight category buttons to a matching screen.
 * onCreateView inflates the layout, then onViewCreated sets the activity title and wires every
 * button the same way: build a fresh fragment, swap it into fragment_container and push the change
 * on the back stack. The listeners share no state, so each tap opens its target screen with new
 * state.
 */
package com.jalvevia.blackops4classcreator

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

class InventoryCategories : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.inventory_categories, container, false)
    }

    /**
     * This runs after onCreateView, so this.view already holds the inflated layout, and the !!
     * dereferences below rely on that order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.title = "Inventory"

        // If the layout lacks this id, the ?. after findViewById leaves the button without a
        // listener instead of failing. addToBackStack(null) records an unnamed entry, so Back
        // undoes the replace and shows this menu again.
        this.view!!.findViewById<Button>(R.id.primary_weapons_button)?.setOnClickListener {
            val fragment = PrimaryCategories()
            // apply runs replace, addToBackStack and commit on one transaction. commit schedules
            // the transaction rather than running it at once, and the whole chain is skipped when
            // the fragment has no activity.
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                replace(R.id.fragment_container, fragment)
                addToBackStack(null)
                commit()
            }
        }

        this.view!!.findViewById<Button>(R.id.secondary_weapons_button)?.setOnClickListener {
            val fragment = SecondaryCategories()
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                replace(R.id.fragment_container, fragment)
                addToBackStack(null)
                commit()
            }
        }

        this.view!!.findViewById<Button>(R.id.gear_button)?.setOnClickListener {
            val fragment = Gear()
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                replace(R.id.fragment_container, fragment)
                addToBackStack(null)
                commit()
            }
        }

        this.view!!.findViewById<Button>(R.id.equipment_button)?.setOnClickListener {
            val fragment = Equipment()
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                replace(R.id.fragment_container, fragment)
                addToBackStack(null)
                commit()
            }
        }

        this.view!!.findViewById<Button>(R.id.perks_button)?.setOnClickListener {
            val fragment = Perks()
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                replace(R.id.fragment_container, fragment)
                addToBackStack(null)
                commit()
            }
        }

        this.view!!.findViewById<Button>(R.id.wildcards_button)?.setOnClickListener {
            val fragment = Wildcards()
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                replace(R.id.fragment_container, fragment)
                addToBackStack(null)
                commit()
            }
        }

        this.view!!.findViewById<Button>(R.id.attachments_button)?.setOnClickListener {
            val fragment = AttachmentCategories()
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                replace(R.id.fragment_container, fragment)
                addToBackStack(null)
                commit()
            }
        }

        this.view!!.findViewById<Button>(R.id.scorestreaks_button)?.setOnClickListener {
            val fragment = Scorestreaks()
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                replace(R.id.fragment_container, fragment)
                addToBackStack(null)
                commit()
            }
        }
    }
}
