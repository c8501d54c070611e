/*
 * A fragment that lists saved classes from a ViewModel shared with the host activity and reacts to
 * a ClassOverview screen opened for either a new or an existing class. The list comes from
 * observed LiveData, and the adapter and empty-state text are refreshed on each emission. Tapping
 * a row opens ClassOverview with request code 20, and the add button opens it with request code
 * 10. onActivityResult then matches on that code: 10 builds a class from the reply's extras and
 * inserts it, and 20 deletes by id.
 */
package com.jalvevia.blackops4classcreator

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class ClassList : Fragment() {

    /**
     * Assigned in onViewCreated and read again in onActivityResult, so a result delivered before
     * the view is created would throw UninitializedPropertyAccessException.
     */
    private lateinit var blackOps4ClassViewModel: BlackOps4ClassViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.class_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.title = "My Classes"

        // Create Viewmodel
        blackOps4ClassViewModel = activity!!.run {
            // Scoping to the activity rather than the fragment means other fragments of the same
            // activity that ask this way receive the same instance, and it outlives configuration
            // changes.
            ViewModelProviders.of(this)[BlackOps4ClassViewModel::class.java]
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.class_list)
        // context!! throws if the fragment is not attached at this point.
        val adapter = ClassListAdapter(context!!)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)


        // The observer is tied to this view's lifecycle, so it is removed once the view is
        // destroyed, even while the fragment waits on the back stack; a null list leaves both the
        // adapter and the empty-state text unchanged.
        blackOps4ClassViewModel.allClasses.observe(viewLifecycleOwner, Observer { bo4Classes: List<BlackOps4Class>? ->
            bo4Classes?.let { adapter.setClasses(it) }
            if (bo4Classes != null) {
                if (!bo4Classes.isEmpty())
                    // INVISIBLE hides the text but keeps its layout space, unlike GONE.
                    view.findViewById<TextView>(R.id.no_classes_tvw).visibility = View.INVISIBLE
                else
                    view.findViewById<TextView>(R.id.no_classes_tvw).visibility = View.VISIBLE
            }
        })

        // Tapping a row sends the existing class as a parcelable with oldClass set to true. It
        // uses request code 20, which onActivityResult maps to a delete.
        adapter.onItemClick = { bo4Class ->
            val classOverview = ClassOverview()
            val bundle = Bundle()
            bundle.putBoolean("oldClass", true)
            bundle.putParcelable("class", bo4Class)
            classOverview.arguments = bundle
            classOverview.setTargetFragment(this, 20)
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, classOverview)
            transaction?.addToBackStack("oldClass")
            transaction?.commit()
        }

        // Add New Class FAB
        view.findViewById<FloatingActionButton>(R.id.addClass).setOnClickListener {

            val classOverview = ClassOverview()
            val bundle = Bundle()
            bundle.putBoolean("oldClass", false)
            classOverview.arguments = bundle
            // Request code 10 is the value onActivityResult checks to build and insert a new class
            // from the reply.
            classOverview.setTargetFragment(this, 10)

            // Prepare the transaction
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, classOverview)
            // Adding to the back stack lets Back return to this list. The replace destroys this
            // view, and the lifecycle-bound observer goes with it.
            transaction?.addToBackStack("newClass")
            transaction?.commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply is acted on, so a cancelled or failed result for either request
        // code changes nothing.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {

            // data!! throws if the reply carries no Intent. Missing string extras come back as
            // null, and missing int extras fall back to 0.
            val primaryGunName = data!!.getStringExtra("primaryGunName")
            val secondaryGunName = data.getStringExtra("secondaryGunName")
            val primaryGunPhotoID = data.getIntExtra("primaryGunPhotoId", 0)
            val secondaryGunPhotoID = data.getIntExtra("secondaryGunPhotoId", 0)
            val gearPhotoId = data.getStringExtra("gearPhotoId")
            val equipmentPhotoId = data.getStringExtra("equipmentPhotoId")
            val perk1PhotoId = data.getStringExtra("perk1PhotoId")
            val perk2PhotoId = data.getStringExtra("perk2PhotoId")
            val perk3PhotoId = data.getStringExtra("perk3PhotoId")
            val perk4PhotoId = data.getStringExtra("perk4PhotoId")
            val perk5PhotoId = data.getStringExtra("perk5PhotoId")
            val perk6PhotoId = data.getStringExtra("perk6PhotoId")
            val points = data.getIntExtra("points", 0)
            val primaryGunAttach1PhotoId = data.getStringExtra("primaryGunAttach1PhotoId")
            val primaryGunAttach2PhotoId = data.getStringExtra("primaryGunAttach2PhotoId")
            val primaryGunAttach3PhotoId = data.getStringExtra("primaryGunAttach3PhotoId")
            val primaryGunAttach4PhotoId = data.getStringExtra("primaryGunAttach4PhotoId")
            val primaryGunAttach5PhotoId = data.getStringExtra("primaryGunAttach5PhotoId")
            val primaryGunAttach6PhotoId = data.getStringExtra("primaryGunAttach6PhotoId")
            val secondaryGunAttach1PhotoId = data.getStringExtra("secondaryGunAttach1PhotoId")
            val secondaryGunAttach2PhotoId = data.getStringExtra("secondaryGunAttach2PhotoId")
            val secondaryGunAttach3PhotoId = data.getStringExtra("secondaryGunAttach3PhotoId")
            val secondaryGunAttach4PhotoId = data.getStringExtra("secondaryGunAttach4PhotoId")
            val secondaryGunAttach5PhotoId = data.getStringExtra("secondaryGunAttach5PhotoId")
            val secondaryGunAttach6PhotoId = data.getStringExtra("secondaryGunAttach6PhotoId")
            val wildcard1PhotoId = data.getStringExtra("wildcard1PhotoId")
            val wildcard2PhotoId = data.getStringExtra("wildcard2PhotoId")
            val wildcard3PhotoId = data.getStringExtra("wildcard3PhotoId")

            // The arguments are passed by position, so their order must match the BlackOps4Class
            // constructor's parameter order exactly, or values land in the wrong fields.
            val boc = BlackOps4Class(primaryGunName, secondaryGunName, primaryGunPhotoID, secondaryGunPhotoID,
                gearPhotoId, equipmentPhotoId, perk1PhotoId, perk2PhotoId,
                perk3PhotoId, perk4PhotoId, perk5PhotoId, perk6PhotoId, points,
                primaryGunAttach1PhotoId, primaryGunAttach2PhotoId,
                primaryGunAttach3PhotoId, primaryGunAttach4PhotoId,
                primaryGunAttach5PhotoId, primaryGunAttach6PhotoId,
                secondaryGunAttach1PhotoId, secondaryGunAttach2PhotoId,
                secondaryGunAttach3PhotoId, secondaryGunAttach4PhotoId,
                secondaryGunAttach5PhotoId, secondaryGunAttach6PhotoId,
                wildcard1PhotoId, wildcard2PhotoId, wildcard3PhotoId)

            blackOps4ClassViewModel.insert(boc)

            // The ShowAd activity starts only after a new class is inserted, never after a delete.
            startActivity(Intent(context, ShowAd::class.java))

        }

        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            // A reply without an "id" extra yields 0, and that 0 is still passed to delete.
            val id = data!!.getIntExtra("id", 0)
            blackOps4ClassViewModel.delete(id)

        }
    }


}
