/*
 * Wires four buttons to open the Handguns, Shotguns, Launchers or Melee lists, each with this
 * fragment as its target under request code 100. When a list reports a pick, onActivityResult
 * copies the gun name and picture id into a new Intent. It hands that Intent to this fragment's
 * own target under the target's request code.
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

/**
 * The secondary-weapon menu: like PrimaryCategories, it opens a list and passes the list's pick
 * on to the fragment that set it as target.
 */
class SecondaryCategories : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.secondary_categories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle("Secondary Weapon")

        open(R.id.handguns_button) { Handguns() }
        open(R.id.shotguns_button) { Shotguns() }
        open(R.id.launchers_button) { Launchers() }
        open(R.id.melee_button) { Melee() }
    }

    /**
     * The list is built only on click, so each tap makes a fresh fragment. addToBackStack(null)
     * lets back return to this menu.
     */
    private fun open(buttonId: Int, list: () -> Fragment) {
        requireView().findViewById<Button>(buttonId).setOnClickListener {
            val fragment = list()
            fragment.setTargetFragment(this, 100)
            activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.fragment_container, fragment)
                    ?.addToBackStack(null)
                    ?.commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and canceled results are not passed on.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent()
                    .putExtra("secondaryGunResourceId", data?.getIntExtra("secondaryGunResourceId", 0))
                    .putExtra("secondaryGunName", data?.getStringExtra("secondaryGunName")))
        }
    }
}
