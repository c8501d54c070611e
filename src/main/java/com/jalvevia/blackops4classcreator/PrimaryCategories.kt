/*
 * Offers five weapon category buttons. Each one opens a list fragment in fragment_container, sets
 * this fragment as its target under request code 100, and adds the transaction to the back stack.
 * When such a list reports a result, onActivityResult reads the gun name and image id extras and
 * relays them, with RESULT_OK, to this fragment's own target under its own request code. A pick
 * therefore passes through here on its way back, and the code 100 set on each list is the one
 * onActivityResult checks.
 */
package com.jalvevia.blackops4classcreator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

class PrimaryCategories : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.primary_categories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle("Primary Weapon")

        //takes you to the lists of possible weapons
        requireView().findViewById<Button>(R.id.assault_rifles_button).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The target is set before the commit so the list fragment knows where to send its
                // pick; 100 must equal the request code tested in onActivityResult.
                val assaultRifles = AssaultRifles()
                assaultRifles.setTargetFragment(this@PrimaryCategories, 100)
                val fragmentManager = activity?.supportFragmentManager
                val fragmentTransaction = fragmentManager?.beginTransaction()
                fragmentTransaction?.replace(R.id.fragment_container, assaultRifles)
                // The entry has no name, so Back returns to this category screen.
                fragmentTransaction?.addToBackStack(null)
                fragmentTransaction?.commit()
            }

        })

        //takes you to the lists of possible weapons
        requireView().findViewById<Button>(R.id.submachine_guns_button).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Same steps as the assault rifles button, with the submachine gun list as the new
                // fragment.
                val submachineGuns = SubmachineGuns()
                submachineGuns.setTargetFragment(this@PrimaryCategories, 100)
                val fragmentManager = activity?.supportFragmentManager
                val fragmentTransaction = fragmentManager?.beginTransaction()
                fragmentTransaction?.replace(R.id.fragment_container, submachineGuns)
                fragmentTransaction?.addToBackStack(null)
                fragmentTransaction?.commit()
            }

        })

        //takes you to the lists of possible weapons
        requireView().findViewById<Button>(R.id.tactical_rifles_button).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val tacticalRifles = TacticalRifles()
                tacticalRifles.setTargetFragment(this@PrimaryCategories, 100)
                val fragmentManager = activity?.supportFragmentManager
                val fragmentTransaction = fragmentManager?.beginTransaction()
                fragmentTransaction?.replace(R.id.fragment_container, tacticalRifles)
                fragmentTransaction?.addToBackStack(null)
                fragmentTransaction?.commit()
            }

        })

        //takes you to the lists of possible weapons
        requireView().findViewById<Button>(R.id.light_machine_guns_button).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val lightMachineGuns = LightMachineGuns()
                lightMachineGuns.setTargetFragment(this@PrimaryCategories, 100)
                val fragmentManager = activity?.supportFragmentManager
                val fragmentTransaction = fragmentManager?.beginTransaction()
                fragmentTransaction?.replace(R.id.fragment_container, lightMachineGuns)
                fragmentTransaction?.addToBackStack(null)
                fragmentTransaction?.commit()
            }

        })

        //takes you to the lists of possible weapons
        requireView().findViewById<Button>(R.id.sniper_rifles_button).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val sniperRifles = SniperRifles()
                sniperRifles.setTargetFragment(this@PrimaryCategories, 100)
                val fragmentManager = activity?.supportFragmentManager
                val fragmentTransaction = fragmentManager?.beginTransaction()
                fragmentTransaction?.replace(R.id.fragment_container, sniperRifles)
                fragmentTransaction?.addToBackStack(null)
                fragmentTransaction?.commit()
            }

        })
    }

    /**
     * Runs when a fragment that has this one as its target calls it, as the lists opened above are
     * set up to do.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code, or a result code other than OK, are ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            //retrieves value from callback
            val primaryGunName = data?.getStringExtra("primaryGunName")
            // getIntExtra gives 0 when the extra is missing; when data is null, both the name and
            // the id are null.
            val primaryGunResourceId = data?.getIntExtra("primaryGunResourceId", 0)

            //return value to new class fragment
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("primaryGunResourceId", primaryGunResourceId).putExtra("primaryGunName", primaryGunName))
        }

    }
}
