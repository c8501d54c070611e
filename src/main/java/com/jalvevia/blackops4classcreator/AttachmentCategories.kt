/*
 * Shows the attachment-category buttons, opens the fragment for the chosen category and passes the
 * picked attachment back up the chain. onViewCreated checks whether the My Classes item of the
 * activity's bottom navigation is checked. That state and the primaryOperator and
 * secondaryOperator argument flags decide which buttons are shown. Each button opens its fragment
 * in fragment_container on the back stack, with this fragment as target under request code 100,
 * and every category but optics also gets the attachments argument. onActivityResult then forwards
 * any result with that code to this fragment's own target.
 */
package com.jalvevia.blackops4classcreator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button

class AttachmentCategories : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.attachments_categories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle("Attachments")

        // If the navigation view or its My Classes item is missing, checked ends up null and the
        // !! below throws a NullPointerException.
        val navigation: BottomNavigationView?= activity?.findViewById(com.jalvevia.bo4classcreator.R.id.navigation)
        val navigationbar:Menu ?=navigation?.menu
        val myClasses:MenuItem ?= navigationbar?.findItem(R.id.navigation_my_classes)

        val checked:Boolean?= myClasses?.isChecked


        // While My Classes is checked the optics category is hidden, so optics can only be reached
        // while another navigation item is selected.
        if (checked!!){

            requireView().findViewById<Button>(R.id.optics_button).visibility= View.GONE

        }else{

            requireView().findViewById<Button>(R.id.optics_button).visibility= View.VISIBLE

        }

        // Bundle.getBoolean yields false for a missing key. But if the fragment has no arguments
        // at all, these are null and the !! checks further down throw.
        val primaryOperator:Boolean ?= arguments?.getBoolean("primaryOperator")
        val secondaryOperator: Boolean ?= arguments?.getBoolean("secondaryOperator")

        // Optics is given no arguments, unlike the other categories, so it receives no attachments
        // list to filter by.
        requireView().findViewById<Button>(R.id.optics_button). setOnClickListener( object: View.OnClickListener{
            override fun onClick(v: View?) {
                //navigation between fragments
                val nextFrag = Optics()
                // Request code 100 is the one onActivityResult checks before forwarding, so the
                // child must report back with its targetRequestCode for the choice to travel on.
                nextFrag.setTargetFragment(this@AttachmentCategories,100)
                activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.fragment_container, nextFrag)?.addToBackStack(null)?.commit()
            }

        })

        requireView().findViewById<Button>(R.id.barrel_button).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The attachments array is read at click time, not when the view is built, and is
                // handed on unchanged, possibly null, to Barrel, which filters its list by it.
                val attachmentsSelected:Array<out String> ?= arguments?.getStringArray("attachments")
                val nextFrag=Barrel()
                val args=Bundle()
                args.putStringArray("attachments", attachmentsSelected)
                nextFrag.arguments=args
                nextFrag.setTargetFragment(this@AttachmentCategories, 100)

                val transaction= activity?.supportFragmentManager?.beginTransaction()
                transaction?.replace(R.id.fragment_container, nextFrag)?.addToBackStack(null)
                transaction?.commit()
            }

        })

        // Same navigation as the barrel button, only opening Magazine instead.
        requireView().findViewById<Button>(R.id.magazine_button).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val attachmentsSelected:Array<out String> ?= arguments?.getStringArray("attachments")
                val nextFrag=Magazine()
                val args=Bundle()
                args.putStringArray("attachments", attachmentsSelected)
                nextFrag.arguments=args
                nextFrag.setTargetFragment(this@AttachmentCategories, 100)

                val transaction= activity?.supportFragmentManager?.beginTransaction()
                transaction?.replace(R.id.fragment_container, nextFrag)?.addToBackStack(null)
                transaction?.commit()
            }

        })

        // Same navigation again, opening Stock.
        requireView().findViewById<Button>(R.id.stock_button).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val attachmentsSelected:Array<out String> ?= arguments?.getStringArray("attachments")
                val nextFrag=Stock()
                val args=Bundle()
                args.putStringArray("attachments", attachmentsSelected)
                nextFrag.arguments=args
                nextFrag.setTargetFragment(this@AttachmentCategories, 100)

                val transaction= activity?.supportFragmentManager?.beginTransaction()
                transaction?.replace(R.id.fragment_container, nextFrag)?.addToBackStack(null)
                transaction?.commit()
            }

        })

        // Reads the My Classes checked state a second time, in the same way as at the top; the
        // operator mod button depends on it together with the two operator flags.
        val currentNavigation: BottomNavigationView?= activity?.findViewById(com.jalvevia.bo4classcreator.R.id.navigation)
        val currentNavigationbar:Menu ?=currentNavigation?.menu
        val currentMyClasses:MenuItem ?= currentNavigationbar?.findItem(R.id.navigation_my_classes)

        val myClassesChecked:Boolean?= currentMyClasses?.isChecked

        // With My Classes checked: primaryOperator true shows the button; primaryOperator false
        // with secondaryOperator true also shows it; both false hides it. secondaryOperator is
        // only unboxed when primaryOperator is false.
        if (myClassesChecked!!) {
            if (primaryOperator!!) {
                //show operator mods
                requireView().findViewById<Button>(R.id.operator_mod_button).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.operator_mod_button).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val attachmentsSelected: Array<out String>? = arguments?.getStringArray("attachments")
                        val nextFrag = Operator()
                        val args = Bundle()
                        args.putStringArray("attachments", attachmentsSelected)
                        nextFrag.arguments = args
                        nextFrag.setTargetFragment(this@AttachmentCategories, 100)

                        val transaction = activity?.supportFragmentManager?.beginTransaction()
                        transaction?.replace(R.id.fragment_container, nextFrag)?.addToBackStack(null)
                        transaction?.commit()
                    }

                })
            } else if (secondaryOperator!!) {
                requireView().findViewById<Button>(R.id.operator_mod_button).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.operator_mod_button).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val attachmentsSelected: Array<out String>? = arguments?.getStringArray("attachments")
                        val nextFrag = Operator()
                        val args = Bundle()
                        args.putStringArray("attachments", attachmentsSelected)
                        nextFrag.arguments = args
                        nextFrag.setTargetFragment(this@AttachmentCategories, 100)

                        val transaction = activity?.supportFragmentManager?.beginTransaction()
                        transaction?.replace(R.id.fragment_container, nextFrag)?.addToBackStack(null)
                        transaction?.commit()
                    }

                })
            } else {
                //hide operator mods section
                requireView().findViewById<Button>(R.id.operator_mod_button).visibility = View.GONE

            }
        }else{
            //if my classes is not selected then operator mod is click able
            requireView().findViewById<Button>(R.id.operator_mod_button).visibility = View.VISIBLE
            // Outside My Classes the button is always shown and wired to the same Operator
            // navigation as in the operator branches.
            requireView().findViewById<Button>(R.id.operator_mod_button).setOnClickListener( object :View.OnClickListener{
                override fun onClick(v: View?) {
                    val attachmentsSelected:Array<out String> ?= arguments?.getStringArray("attachments")
                    val nextFrag=Operator()
                    val args=Bundle()
                    args.putStringArray("attachments", attachmentsSelected)
                    nextFrag.arguments=args
                    nextFrag.setTargetFragment(this@AttachmentCategories, 100)

                    val transaction= activity?.supportFragmentManager?.beginTransaction()
                    transaction?.replace(R.id.fragment_container, nextFrag)?.addToBackStack(null)
                    transaction?.commit()
                }

            })

        }

    }

    /**
     * Receives the choice from a category fragment and hands it one level further up, to whichever
     * fragment set this one as its target, using that target's own request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code or a result other than RESULT_OK are ignored.
        if(requestCode==100 && resultCode==Activity.RESULT_OK){
            val attachmentSelectedName: String?= data?.getStringExtra("attachmentName")
            // A missing resource id arrives as 0 and a missing operator flag as false, and they
            // are forwarded as those values.
            val attachmentResourceId: Int?= data?.getIntExtra("attachmentResourceId", 0)
            val isOperator: Boolean? = data?.getBooleanExtra("isOperator",false)

            // If this fragment has no target fragment, the choice is dropped without notice.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("attachmentResourceId", attachmentResourceId).putExtra("attachmentName", attachmentSelectedName).putExtra("isOperator", isOperator))
        }
    }
}
