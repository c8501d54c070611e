/*
 * Lets the user build one loadout of weapons, attachments, gear, equipment, wildcards and perks on
 * a screen of slot buttons, while keeping a running point total. Each slot button opens a picker
 * fragment in the same container, with this fragment as target and a request code of its own.
 * onActivityResult matches that code, applies the slot's rules and points, and stores the result
 * in the fields. The next onViewCreated redraws every button's text and enabled state from those
 * fields. Save and Delete report to this fragment's own target and pop back to the "classList"
 * entry; a saved class arrives read-only through the arguments.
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
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

/**
 * Request codes in use: 100 and 200 for the two weapons, 300 for gear and 400 for equipment.
 * Wildcard slots 1 to 3 use 500, 600 and 700; perk slots 1 to 6 use 800, 900, 1000, 1700, 1800 and
 * 1900. The optic slot is 1100 on the primary and 1400 on the secondary. Primary slots 2 to 6 use
 * 1200, 1300, 2000, 2100 and 2200; secondary slots 2 to 6 use 1500, 1600, 2300, 2400 and 2500.
 * Each value appears in one click listener and one branch of onActivityResult, so a new slot needs
 * a fresh number in both places.
 */
class ClassOverview : Fragment(){

    /**
     * Running class total. A filled slot adds 1, an operator attachment adds 2, and Special Issue
     * Equipment adds 0. onViewCreated shows the total on the progress bar and locks every slot
     * once it reaches 10. Only the equipment branch of onActivityResult ever subtracts from it.
     */
    var points = 0
    /**
     * Empty until a primary is picked. It serves as the button text, the key into both per-gun
     * attachment maps, the value a secondary pick is compared against, and the name tested for the
     * knife-type weapons that switch off all attachment slots.
     */
    var primaryGunName = ""
    /**
     * Resource id taken from the pick result. While it is 0, the next accepted primary pick adds a
     * point; after that, swaps are free. A loaded saved class leaves it at 0.
     */
    var primaryGunPhotoId = 0
    /**
     * Mirrors primaryGunName for the second weapon: button text, key into the attachment maps for
     * the secondary slots, and the value a primary pick is compared against.
     */
    var secondaryGunName = ""
    /**
     * Follows the same rule as primaryGunPhotoId: the first accepted secondary pick is charged a
     * point, and later picks are not.
     */
    var secondaryGunPhotoId = 0
    /**
     * Non-zero once gear has been chosen. It only decides whether the gear branch charges a point.
     */
    var gearPhotoId = 0
    /**
     * Together with the current equipmentName, this decides whether an equipment swap costs a
     * point. The equipment branch of onActivityResult traces the cases.
     */
    var equipmentPhotoId = 0
    /**
     * The six perkNPhotoId fields are tested only against 0. The first accepted perk in slot N
     * adds a point, and replacing it costs nothing.
     */
    var perk1PhotoId = 0
    var perk2PhotoId = 0
    var perk3PhotoId = 0
    private var perk4PhotoId = 0
    private var perk5PhotoId = 0
    private var perk6PhotoId = 0
    /**
     * Set when a Gluttony 1 wildcard is accepted in any of the three wildcard slots. The perk slot
     * 2 and 3 listeners then open the Perk 1 list. Gluttony 2 and 3 redirect the other two slots
     * to their own category in the same way.
     */
    private var gluttony1Enabled = false
    private var gluttony2Enabled = false
    private var gluttony3Enabled = false
    /**
     * Each Greed flag opens one extra perk slot in onViewCreated: Greed 1 opens slot 4, Greed 2
     * opens slot 5 and Greed 3 opens slot 6. Those slots always open Perk 1, 2 and 3 in that
     * order.
     */
    private var greed1Enabled = false
    private var greed2Enabled = false
    private var greed3Enabled = false
    /**
     * While true, the primary weapon button opens the secondary-weapon list. The 100 branch then
     * reads the secondary extras and stores them in the primary fields.
     */
    private var underkillEnabled = false
    /**
     * While true, the secondary weapon button opens the primary-weapon list under code 200, and
     * the 200 branch reads the primary extras into the secondary fields.
     */
    private var overkillEnabled = false
    /**
     * Gunfighter flags enable attachment slots 4, 5 and 6 of their weapon, and only while that
     * weapon is picked. The wildcard branches accept tier 2 only when tier 1 is already set, and
     * tier 3 only after tier 2.
     */
    private var primaryGunfighter1=false
    private var primaryGunfighter2=false
    private var primaryGunfighter3=false
    private var secondaryGunfighter1=false
    private var secondaryGunfighter2=false
    private var secondaryGunfighter3=false
    /**
     * Set true by the first accepted primary pick. From then on, the primary weapon button is
     * disabled and attachment slots 1 to 3 are enabled, so the weapon can't be chosen again from
     * this screen. Not private, so code outside the class can set it.
     */
    var hasPrimary = false
    /**
     * Same role as hasPrimary for the secondary weapon button and its slots 1 to 3.
     */
    var hasSecondary = false
    /**
     * Both operator flags are sent to every attachment screen, whichever weapon the slot belongs
     * to, under the primaryOperator and secondaryOperator argument keys.
     */
    private var primaryOperator = false
    private var secondaryOperator = false
    /**
     * True when the arguments mark this as a saved class. It keeps the bottom button as Delete,
     * skips the Random setup, and makes the lock block disable every slot.
     */
    private var oldClassFlag = false
    /**
     * Wildcard ids do two jobs. A value of 0 marks a slot that has not been charged yet. A
     * non-zero id records which wildcard the slot holds, so the duplicate test can keep one
     * wildcard out of two slots. Android resource ids are never 0, so a real pick can't look
     * empty.
     */
    private var wildcard1PhotoId = 0
    private var wildcard2PhotoId = 0
    private var wildcard3PhotoId = 0
    /**
     * Attachment ids per slot, where slot 1 is the optic. They only decide whether a result is the
     * slot's first fill and so gets charged; the names carry the duplicate and tier checks.
     */
    private var primaryGunAttach1PhotoId = 0
    private var primaryGunAttach2PhotoId = 0
    private var primaryGunAttach3PhotoId = 0
    private var primaryGunAttach4PhotoId = 0
    private var primaryGunAttach5PhotoId = 0
    private var primaryGunAttach6PhotoId = 0
    private var secondaryGunAttach1PhotoId = 0
    private var secondaryGunAttach2PhotoId = 0
    private var secondaryGunAttach3PhotoId = 0
    private var secondaryGunAttach4PhotoId = 0
    private var secondaryGunAttach5PhotoId = 0
    private var secondaryGunAttach6PhotoId = 0
    /**
     * Attachment names per slot serve both as button text and as the values that the duplicate
     * test and the "2 needs 1" test compare. An empty string means nothing is shown and nothing
     * has been picked.
     */
    private var primaryGunAttach1Name = ""
    var primaryGunAttach2Name = ""
    private var primaryGunAttach3Name = ""
    private var primaryGunAttach4Name = ""
    private var primaryGunAttach5Name = ""
    private var primaryGunAttach6Name = ""
    private var secondaryGunAttach1Name = ""
    var secondaryGunAttach2Name = ""
    private var secondaryGunAttach3Name = ""
    private var secondaryGunAttach4Name = ""
    private var secondaryGunAttach5Name = ""
    private var secondaryGunAttach6Name = ""
    /**
     * Holds a name only while the slot's pick is accepted. A refused pick puts the previous value
     * back before onActivityResult returns.
     */
    private var wildcard1Name = ""
    private var wildcard2Name = ""
    private var wildcard3Name = ""
    /**
     * All six perk names are compared on every perk result, so a given perk can sit in at most one
     * slot.
     */
    var perk1Name = ""
    var perk2Name = ""
    var perk3Name = ""
    private var perk4Name = ""
    private var perk5Name = ""
    private var perk6Name = ""
    /**
     * The gear and equipment names go into the save result under the gearPhotoId and
     * equipmentPhotoId keys; the ids themselves are never sent.
     */
    var gearName = ""
    var equipmentName = ""

    /**
     * Only inflates the layout. All lookups and wiring happen in onViewCreated, which reaches the
     * inflated view through this.view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // Keeps this instance, and so every field, when the activity is recreated, for example on
        // rotation. Without it, the fragment manager would build a fresh instance whose fields
        // start at their defaults, and all picks made so far would be lost.
        retainInstance = true

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.class_overview, container, false)
    }

    /**
     * Runs each time the view is made: on first entry, and again when the user returns from a
     * picker after its result has changed the fields. It reloads a saved class if asked, builds
     * the two per-gun lookup maps, sets every slot's text and enabled state from the fields, and
     * then wires the listeners. The knife and lock blocks near the end must stay after the enables
     * above them, because they override those enables.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // activity is null when the fragment is detached; the safe call then skips the title.
        activity?.title = "New Class"

        val args = this.arguments

        // Precondition: the caller must always set arguments, because args!! throws on a null
        // Bundle. getBoolean returns false when "oldClass" is absent, so a new class needs only an
        // empty Bundle.
        val oldClass = args!!.getBoolean("oldClass")

        if(oldClass)
        {

            // Copied into a field so later blocks test one flag. The local oldClass is still used
            // for the Delete listener at the end of the method.
            oldClassFlag = true
            // A saved class can't be saved again, so its save button stays hidden. The lock block
            // below never makes it visible.
            this.view!!.findViewById<Button>(R.id.save_class_button).visibility = View.INVISIBLE
            // Precondition: the parcel must be stored under "class", or the !! on the next line
            // throws.
            val oldClassData = args.getParcelable<BlackOps4Class>("class")

            // Only names and points are restored. Photo ids, hasPrimary, hasSecondary and the
            // wildcard flags keep their defaults. Because the lock block disables every slot for a
            // saved class, none of those values is needed to pick anything.
            points = oldClassData!!.points
            primaryGunName = oldClassData.primaryGunName
            // The parcel's ...PhotoId properties hold names here. Each one is copied into the
            // matching ...Name field and drawn as button text, and the save listener writes the
            // names back under the same ...PhotoId keys.
            this.primaryGunAttach1Name = oldClassData.primaryGunAttach1PhotoId
            this.primaryGunAttach2Name = oldClassData.primaryGunAttach2PhotoId
            this.primaryGunAttach3Name = oldClassData.primaryGunAttach3PhotoId
            this.primaryGunAttach4Name = oldClassData.primaryGunAttach4PhotoId
            this.primaryGunAttach5Name = oldClassData.primaryGunAttach5PhotoId
            this.primaryGunAttach6Name = oldClassData.primaryGunAttach6PhotoId
            // Same copy for the secondary weapon and its six attachment names, again read from
            // properties whose names end in PhotoId.
            secondaryGunName = oldClassData.secondaryGunName
            this.secondaryGunAttach1Name = oldClassData.secondaryGunAttach1PhotoId
            this.secondaryGunAttach2Name = oldClassData.secondaryGunAttach2PhotoId
            this.secondaryGunAttach3Name = oldClassData.secondaryGunAttach3PhotoId
            this.secondaryGunAttach4Name = oldClassData.secondaryGunAttach4PhotoId
            this.secondaryGunAttach5Name = oldClassData.secondaryGunAttach5PhotoId
            this.secondaryGunAttach6Name = oldClassData.secondaryGunAttach6PhotoId
            // Gear, equipment, perk and wildcard names follow the same pattern: each ...PhotoId
            // property supplies the ...Name field shown on its slot.
            gearName = oldClassData.gearPhotoId
            equipmentName = oldClassData.equipmentPhotoId
            this.perk1Name = oldClassData.perk1PhotoId
            this.perk2Name = oldClassData.perk2PhotoId
            this.perk3Name = oldClassData.perk3PhotoId
            this.perk4Name = oldClassData.perk4PhotoId
            this.perk5Name = oldClassData.perk5PhotoId
            this.perk6Name = oldClassData.perk6PhotoId
            this.wildcard1Name = oldClassData.wildcard1PhotoId
            this.wildcard2Name = oldClassData.wildcard2PhotoId
            this.wildcard3Name = oldClassData.wildcard3PhotoId

            // The bottom button is Delete for a saved class and Random for a new one. The Delete
            // listener is attached at the end of this method.
            this.view!!.findViewById<Button>(R.id.delete_class_button).visibility = View.VISIBLE
            this.view!!.findViewById<Button>(R.id.delete_class_button).text = "Delete"
        }

        // Optic lists per gun, used by slot 1 of either weapon. There are 29 keys, and both maps
        // are rebuilt on every call to this method. A lookup must match a key character for
        // character; any other name, such as an empty one or a knife, gives null, and null is what
        // goes into the picker's arguments.
        val gunOptics = hashMapOf(
            "ICR-7" to resources.getStringArray(R.array.icr7_attachments_optics),
            "KN-57" to resources.getStringArray(R.array.kn57_attachments_optics),
            "RAMPART 17" to resources.getStringArray(R.array.rampart17_attachments_optics),
            "VAPR-XKG" to resources.getStringArray(R.array.vapr_attachments_optics),
            "MADDOX RFB" to resources.getStringArray(R.array.maddox_attachments_optics),
            "MX9" to resources.getStringArray(R.array.mx9_attachments_optics),
            "GKS" to resources.getStringArray(R.array.gks_attachments_optics),
            "SPITFIRE" to resources.getStringArray(R.array.spitfire_attachments_optics),
            "CORDITE" to resources.getStringArray(R.array.cordite_attachments_optics),
            "SAUG 9MM" to resources.getStringArray(R.array.saug_attachments_optics),
            "AUGER DMR" to resources.getStringArray(R.array.auger_attachments_optics),
            "ABR 223" to resources.getStringArray(R.array.abr_attachments_optics),
            "SWORDFISH" to resources.getStringArray(R.array.swordfish_attachments_optics),
            "TITAN" to resources.getStringArray(R.array.titan_attachments_optics),
            "HADES" to resources.getStringArray(R.array.hades_attachments_optics),
            "VKM 750" to resources.getStringArray(R.array.vkm_attachments_optics),
            "PALADIN HB50" to resources.getStringArray(R.array.paladin_attachments_optics),
            "OUTLAW" to resources.getStringArray(R.array.outlaw_attachments_optics),
            "SDM" to resources.getStringArray(R.array.sdm_attachments_optics),
            "KOSHKA" to resources.getStringArray(R.array.koshka_attachments_optics),
            "STRIFE" to resources.getStringArray(R.array.strife_attachments_optics),
            "RK 7 GARRISON" to resources.getStringArray(R.array.rk7_attachments_optics),
            "MOZU" to resources.getStringArray(R.array.mozu_attachments_optics),
            "MOG 12" to resources.getStringArray(R.array.mog12_attachments_optics),
            "SG12" to resources.getStringArray(R.array.sg12_attachments_optics),
            "HELLION SALVO" to resources.getStringArray(R.array.hellion_attachments_optics),
            "SWAT RFT" to resources.getStringArray(R.array.swat_attachments_optics),
            "DAEMON 3XB" to resources.getStringArray(R.array.daemon_attachments_optics),
            "KAP 45" to resources.getStringArray(R.array.kap45_attachments_optics)
        )

        // Full attachment lists with the same 29 keys, used by slots 2 to 6 of either weapon. The
        // same exact-match rule applies.
        val gunAttachments = hashMapOf(
            "ICR-7" to resources.getStringArray(R.array.icr7_attachments_all),
            "KN-57" to resources.getStringArray(R.array.kn57_attachments_all),
            "RAMPART 17" to resources.getStringArray(R.array.rampart17_attachments_all),
            "VAPR-XKG" to resources.getStringArray(R.array.vapr_attachments_all),
            "MADDOX RFB" to resources.getStringArray(R.array.maddox_attachments_all),
            "MX9" to resources.getStringArray(R.array.mx9_attachments_all),
            "GKS" to resources.getStringArray(R.array.gks_attachments_all),
            "SPITFIRE" to resources.getStringArray(R.array.spitfire_attachments_all),
            "CORDITE" to resources.getStringArray(R.array.cordite_attachments_all),
            "SAUG 9MM" to resources.getStringArray(R.array.saug_attachments_all),
            "AUGER DMR" to resources.getStringArray(R.array.auger_attachments_all),
            "ABR 223" to resources.getStringArray(R.array.abr_attachments_all),
            "SWORDFISH" to resources.getStringArray(R.array.swordfish_attachments_all),
            "TITAN" to resources.getStringArray(R.array.titan_attachments_all),
            "HADES" to resources.getStringArray(R.array.hades_attachments_all),
            "VKM 750" to resources.getStringArray(R.array.vkm_attachments_all),
            "PALADIN HB50" to resources.getStringArray(R.array.paladin_attachments_all),
            "OUTLAW" to resources.getStringArray(R.array.outlaw_attachments_all),
            "SDM" to resources.getStringArray(R.array.sdm_attachments_all),
            "KOSHKA" to resources.getStringArray(R.array.koshka_attachments_all),
            "STRIFE" to resources.getStringArray(R.array.strife_attachments_all),
            "RK 7 GARRISON" to resources.getStringArray(R.array.rk7_attachments_all),
            "MOZU" to resources.getStringArray(R.array.mozu_attachments_all),
            "MOG 12" to resources.getStringArray(R.array.mog12_attachments_all),
            "SG12" to resources.getStringArray(R.array.sg12_attachments_all),
            "HELLION SALVO" to resources.getStringArray(R.array.hellion_attachments_all),
            "SWAT RFT" to resources.getStringArray(R.array.swat_attachments_all),
            "DAEMON 3XB" to resources.getStringArray(R.array.daemon_attachments_all),
            "KAP 45" to resources.getStringArray(R.array.kap45_attachments_all)
        )

        // post puts the update on the view's message queue, so it runs after this method returns.
        // The lambda reads points when it runs, which is the total after any pick that has just
        // been applied.
        this.view!!.findViewById<ProgressBar>(R.id.current_class_points).post {
            this.view!!.findViewById<ProgressBar>(R.id.current_class_points).progress = points
        }
        // class_points_tvw is a format string resource, and points is its single argument.
        this.view!!.findViewById<TextView>(R.id.current_class_points_tvw).post {
            this.view!!.findViewById<TextView>(R.id.current_class_points_tvw).text = getString(R.string.class_points_tvw, points)
        }

        // Because the same button serves as Delete for saved classes, the Random label and
        // listener are set only when oldClassFlag is false. RandomClassClickListener is handed
        // this fragment.
        if(!oldClassFlag)
        {
            this.view!!.findViewById<Button>(R.id.delete_class_button).text = "Random"
            this.view!!.findViewById<Button>(R.id.delete_class_button).setOnClickListener(
                RandomClassClickListener(this)
            )
        }

        //enables or disables the ability to select a primary weapon depending on whether you have a primary weapon equipped
        if(hasPrimary)
        {
            // Slots 4 to 6 are not touched here; they follow the gunfighter flags further down.
            // The lock block can still turn these slots off afterwards.
            this.view!!.findViewById<Button>(R.id.primary_weapon_img_overview).isEnabled = false
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot1).isEnabled = true
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot2).isEnabled = true
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot3).isEnabled = true
        }
        else
        {
            // Before any primary is picked, only the weapon button responds. Slots 1 to 3 have no
            // gun to look up yet.
            this.view!!.findViewById<Button>(R.id.primary_weapon_img_overview).isEnabled = true
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot1).isEnabled = false
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot2).isEnabled = false
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot3).isEnabled = false
        }

        //same as above but for the secondary weapon
        if(hasSecondary)
        {
            // The secondary weapon follows the same rule as the primary: after a pick, the weapon
            // button is off and slots 1 to 3 are on.
            this.view!!.findViewById<Button>(R.id.secondary_weapon_img_overview).isEnabled = false
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot1).isEnabled = true
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot2).isEnabled = true
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot3).isEnabled = true
        }
        else
        {
            this.view!!.findViewById<Button>(R.id.secondary_weapon_img_overview).isEnabled = true
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot1).isEnabled = false
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot2).isEnabled = false
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot3).isEnabled = false
        }

        // Each button keeps its layout text until its field is non-empty, so an empty name never
        // blanks a label.
        if(primaryGunName != "")
        {
            this.view!!.findViewById<Button>(R.id.primary_weapon_img_overview).text = primaryGunName
        }

        // Attachment labels are drawn even if their slot ends up disabled below, so a saved class
        // still shows every chosen attachment.
        if(primaryGunAttach1Name != "")
        {
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot1).text = primaryGunAttach1Name
        }

        if(primaryGunAttach2Name != "")
        {
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot2).text = primaryGunAttach2Name
        }

        if(primaryGunAttach3Name != "")
        {
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot3).text = primaryGunAttach3Name
        }

        if(primaryGunAttach4Name != "")
        {
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot4).text = primaryGunAttach4Name
        }

        if(primaryGunAttach5Name != "")
        {
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot5).text = primaryGunAttach5Name
        }

        if(primaryGunAttach6Name != "")
        {
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot6).text = primaryGunAttach6Name
        }

        if(secondaryGunName != "")
        {
            this.view!!.findViewById<Button>(R.id.secondary_weapon_img_overview).text  = secondaryGunName
        }

        if(secondaryGunAttach1Name != "")
        {
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot1).text  = secondaryGunAttach1Name
        }

        if(secondaryGunAttach2Name != "")
        {
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot2).text  = secondaryGunAttach2Name
        }

        if(secondaryGunAttach3Name != "")
        {
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot3).text  = secondaryGunAttach3Name
        }

        if(secondaryGunAttach4Name != "")
        {
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot4).text  = secondaryGunAttach4Name
        }

        if(secondaryGunAttach5Name != "")
        {
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot5).text  = secondaryGunAttach5Name
        }

        if(secondaryGunAttach6Name != "")
        {
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot6).text  = secondaryGunAttach6Name
        }

        // Gear and equipment labels follow the same rule as the weapon labels: an empty name keeps
        // the layout text.
        if(gearName != "")
        {
            this.view!!.findViewById<Button>(R.id.gear_slot).text  = gearName
        }

        if(equipmentName != "")
        {
            this.view!!.findViewById<Button>(R.id.equipment_slot).text  = equipmentName
        }

        // Wildcard names are only ever set to accepted picks, because refused picks restore the
        // previous name, so these labels show what is held.
        if(wildcard1Name != "")
        {
            this.view!!.findViewById<Button>(R.id.wildcard_slot1).text  = wildcard1Name
        }

        if(wildcard2Name != "")
        {
            this.view!!.findViewById<Button>(R.id.wildcard_slot2).text  = wildcard2Name
        }

        if(wildcard3Name != "")
        {
            this.view!!.findViewById<Button>(R.id.wildcard_slot3).text  = wildcard3Name
        }

        // Perk labels 4 to 6 are drawn from their names whatever the Greed flags are; whether
        // those slots can be pressed is decided a few lines down.
        if(perk1Name != "")
        {
            this.view!!.findViewById<Button>(R.id.perk_slot1).text  = perk1Name
        }

        if(perk2Name != "")
        {
            this.view!!.findViewById<Button>(R.id.perk_slot2).text  = perk2Name
        }

        if(perk3Name != "")
        {
            this.view!!.findViewById<Button>(R.id.perk_slot3).text  = perk3Name
        }

        if(perk4Name != "")
        {
            this.view!!.findViewById<Button>(R.id.perk_slot4).text  = perk4Name
        }

        if(perk5Name != "")
        {
            this.view!!.findViewById<Button>(R.id.perk_slot5).text  = perk5Name
        }

        if(perk6Name != "")
        {
            this.view!!.findViewById<Button>(R.id.perk_slot6).text  = perk6Name
        }

        //enables or disables attachment slots based on whether or not gunfighter mods have been equipped
        this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot4).isEnabled = primaryGunfighter1 && hasPrimary
        // Example: with Primary Gunfighter 1 and 2 taken but no primary yet, slots 4 to 6 are all
        // off. Once a primary is picked, slots 4 and 5 open and slot 6 stays off.
        this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot5).isEnabled = primaryGunfighter2 && hasPrimary
        this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot6).isEnabled = primaryGunfighter3 && hasPrimary
        this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot4).isEnabled = secondaryGunfighter1 && hasSecondary
        this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot5).isEnabled = secondaryGunfighter2 && hasSecondary
        this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot6).isEnabled = secondaryGunfighter3 && hasSecondary

        // Without its Greed flag, an extra perk slot stays disabled, so its listener below can't
        // be reached.
        this.view!!.findViewById<Button>(R.id.perk_slot4).isEnabled = greed1Enabled
        this.view!!.findViewById<Button>(R.id.perk_slot5).isEnabled = greed2Enabled
        this.view!!.findViewById<Button>(R.id.perk_slot6).isEnabled = greed3Enabled

        // Underkill changes which list the primary button opens, but the request code stays 100
        // either way. The 100 branch of onActivityResult tests the same flags to pick the matching
        // extra keys.
        this.view!!.findViewById<Button>(R.id.primary_weapon_img_overview).setOnClickListener {

            if(underkillEnabled)
            {
                val secondaryCategoriesFragment = SecondaryCategories()

                // setTargetFragment makes this fragment the picker's targetFragment. 100 is the
                // code that the primary branch of onActivityResult tests.
                secondaryCategoriesFragment.setTargetFragment(this@ClassOverview, 100)

                // replace swaps this fragment's view out of fragment_container, and
                // addToBackStack(null) keeps the instance on the back stack, so going back redraws
                // this screen from the same fields. Every call is null-safe, so nothing happens
                // while the fragment is detached. Every picker listener below repeats this
                // sequence.
                val transaction = activity?.supportFragmentManager?.beginTransaction()
                transaction?.replace(R.id.fragment_container, secondaryCategoriesFragment)
                transaction?.addToBackStack(null)
                transaction?.commit()
            }
            else
            {
                val primaryCategoriesFragment = PrimaryCategories()

                //Sets the target fragment & request code so I can get the data from PrimaryCategories fragment back to here
                primaryCategoriesFragment.setTargetFragment(this@ClassOverview, 100)

                val transaction = activity?.supportFragmentManager?.beginTransaction()
                transaction?.replace(R.id.fragment_container, primaryCategoriesFragment)
                transaction?.addToBackStack(null)
                transaction?.commit()
            }
        }

        // Overkill makes the secondary button open the primary list, with the code still 200. In
        // that case the 200 branch reads primaryGunName from the result and stores it as the
        // secondary.
        this.view!!.findViewById<Button>(R.id.secondary_weapon_img_overview).setOnClickListener{

            if(overkillEnabled)
            {
                val primaryCategoriesFragment = PrimaryCategories()

                primaryCategoriesFragment.setTargetFragment(this@ClassOverview, 200)

                val transaction = activity?.supportFragmentManager?.beginTransaction()
                transaction?.replace(R.id.fragment_container, primaryCategoriesFragment)
                transaction?.addToBackStack(null)
                transaction?.commit()
            }
            else
            {
                val secondaryCategoriesFragment = SecondaryCategories()

                secondaryCategoriesFragment.setTargetFragment(this@ClassOverview, 200)

                val transaction = activity?.supportFragmentManager?.beginTransaction()
                transaction?.replace(R.id.fragment_container, secondaryCategoriesFragment)
                transaction?.addToBackStack(null)
                transaction?.commit()
            }
        }

        // Gear, equipment and wildcard pickers open without arguments. Gear reports under code
        // 300, and its result is charged a point only on first fill.
        this.view!!.findViewById<Button>(R.id.gear_slot).setOnClickListener{

            val gearFragment = Gear()

            gearFragment.setTargetFragment(this@ClassOverview, 300)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, gearFragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        this.view!!.findViewById<Button>(R.id.equipment_slot).setOnClickListener {

            val equipmentFragment = Equipment()

            equipmentFragment.setTargetFragment(this@ClassOverview, 400)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, equipmentFragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        // All three wildcard buttons open the same Wildcards screen. Only the code, 500, 600 or
        // 700, tells onActivityResult which slot to fill.
        this.view!!.findViewById<Button>(R.id.wildcard_slot1).setOnClickListener {

            val wildcardFragment = Wildcards()

            wildcardFragment.setTargetFragment(this@ClassOverview, 500)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, wildcardFragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        // Code 600 sends the result to the wildcard slot 2 branch.
        this.view!!.findViewById<Button>(R.id.wildcard_slot2).setOnClickListener {

            val wildcardFragment = Wildcards()

            wildcardFragment.setTargetFragment(this@ClassOverview, 600)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, wildcardFragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        this.view!!.findViewById<Button>(R.id.wildcard_slot3).setOnClickListener {

            val wildcardFragment = Wildcards()

            wildcardFragment.setTargetFragment(this@ClassOverview, 700)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, wildcardFragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        // A new Bundle is built on every click, so the category reflects the Gluttony flags as
        // they are at the moment of the tap.
        this.view!!.findViewById<Button>(R.id.perk_slot1).setOnClickListener {

            val perksFragment = Perks()

            val perksArgs = Bundle()

            //with a gluttony wildcard equipped this slot picks from that gluttony's perk category instead
            if(gluttony2Enabled)
            {
                // Gluttony 2 is tested before Gluttony 3, so with both on, slot 1 opens Perk 2.
                // Gluttony 1 leaves this slot on its own Perk 1 list.
                perksArgs.putString("perkCategory", "Perk 2")
            }
            else if(gluttony3Enabled)
            {
                perksArgs.putString("perkCategory", "Perk 3")
            }
            else
            {
                perksArgs.putString("perkCategory", "Perk 1")
            }

            // Perks reads its list from "perkCategory". "Perk 1", "Perk 2" and "Perk 3" are the
            // only values sent from here.
            perksFragment.arguments = perksArgs

            perksFragment.setTargetFragment(this@ClassOverview, 800)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, perksFragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        this.view!!.findViewById<Button>(R.id.perk_slot2).setOnClickListener {

            val perks2Fragment = Perks()

            val perks2Args = Bundle()

            // Slot 2 tests Gluttony 1 and then Gluttony 3; Gluttony 2 leaves it on Perk 2.
            // Example: with Gluttony 1 and 3 both on, slot 2 opens Perk 1, slot 1 opens Perk 3,
            // and slot 3 opens Perk 1.
            if(gluttony1Enabled)
            {
                perks2Args.putString("perkCategory", "Perk 1")
            }
            else if(gluttony3Enabled)
            {
                perks2Args.putString("perkCategory", "Perk 3")
            }
            else
            {
                perks2Args.putString("perkCategory", "Perk 2")
            }

            perks2Fragment.arguments = perks2Args

            perks2Fragment.setTargetFragment(this@ClassOverview, 900)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, perks2Fragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        this.view!!.findViewById<Button>(R.id.perk_slot3).setOnClickListener {

            val perks3Fragment = Perks()

            val perks3Args = Bundle()

            // Gluttony 1 is tested before Gluttony 2. Example: with both on, slot 1 opens Perk 2,
            // while slots 2 and 3 both open Perk 1.
            if(gluttony1Enabled)
            {
                perks3Args.putString("perkCategory", "Perk 1")
            }
            else if(gluttony2Enabled)
            {
                perks3Args.putString("perkCategory", "Perk 2")
            }
            else
            {
                perks3Args.putString("perkCategory", "Perk 3")
            }

            perks3Fragment.arguments = perks3Args

            perks3Fragment.setTargetFragment(this@ClassOverview, 1000)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, perks3Fragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        // Greed slots open a fixed category regardless of Gluttony: slot 4 opens Perk 1, slot 5
        // Perk 2 and slot 6 Perk 3.
        this.view!!.findViewById<Button>(R.id.perk_slot4).setOnClickListener{

            val perks4Fragment = Perks()

            val perks4Args = Bundle()
            // This slot can be pressed only when greed1Enabled is set, because onViewCreated
            // enables it from that flag.
            perks4Args.putString("perkCategory", "Perk 1")

            perks4Fragment.arguments = perks4Args

            perks4Fragment.setTargetFragment(this@ClassOverview, 1700)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, perks4Fragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        this.view!!.findViewById<Button>(R.id.perk_slot5).setOnClickListener{

            val perks5Fragment = Perks()

            val perks5Args = Bundle()

            perks5Args.putString("perkCategory", "Perk 2")

            perks5Fragment.arguments = perks5Args

            perks5Fragment.setTargetFragment(this@ClassOverview, 1800)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, perks5Fragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        this.view!!.findViewById<Button>(R.id.perk_slot6).setOnClickListener{

            val perks6Fragment = Perks()

            val perks6Args = Bundle()

            perks6Args.putString("perkCategory", "Perk 3")

            perks6Fragment.arguments = perks6Args

            // Codes 1700 to 1900 fall outside the 800 to 1000 run used by perk slots 1 to 3; each
            // must stay unique across the whole class.
            perks6Fragment.setTargetFragment(this@ClassOverview, 1900)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, perks6Fragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        //sends the class data back to the target fragment, then returns to the class list
        this.view!!.findViewById<Button>(R.id.save_class_button).setOnClickListener{

            // The result goes to this fragment's own target under its own targetRequestCode. Every
            // key ending in PhotoId carries a name, except the two gun keys, which carry real
            // resource ids alongside separate name keys. Wildcard flags and attachment ids are not
            // sent.
            targetFragment?.onActivityResult(this.targetRequestCode, Activity.RESULT_OK, Intent()
                .putExtra("primaryGunName", primaryGunName)
                .putExtra("secondaryGunName", secondaryGunName)
                .putExtra("primaryGunPhotoId", primaryGunPhotoId)
                .putExtra("secondaryGunPhotoId", secondaryGunPhotoId)
                .putExtra("gearPhotoId", gearName)
                .putExtra("equipmentPhotoId", equipmentName)
                .putExtra("perk1PhotoId", perk1Name)
                .putExtra("perk2PhotoId", perk2Name)
                .putExtra("perk3PhotoId", perk3Name)
                .putExtra("perk4PhotoId", perk4Name)
                .putExtra("perk5PhotoId", perk5Name)
                .putExtra("perk6PhotoId", perk6Name)
                .putExtra("points", points)
                .putExtra("primaryGunAttach1PhotoId", primaryGunAttach1Name)
                .putExtra("primaryGunAttach2PhotoId", primaryGunAttach2Name)
                .putExtra("primaryGunAttach3PhotoId", primaryGunAttach3Name)
                .putExtra("primaryGunAttach4PhotoId", primaryGunAttach4Name)
                .putExtra("primaryGunAttach5PhotoId", primaryGunAttach5Name)
                .putExtra("primaryGunAttach6PhotoId", primaryGunAttach6Name)
                .putExtra("secondaryGunAttach1PhotoId", secondaryGunAttach1Name)
                .putExtra("secondaryGunAttach2PhotoId", secondaryGunAttach2Name)
                .putExtra("secondaryGunAttach3PhotoId", secondaryGunAttach3Name)
                .putExtra("secondaryGunAttach4PhotoId", secondaryGunAttach4Name)
                .putExtra("secondaryGunAttach5PhotoId", secondaryGunAttach5Name)
                .putExtra("secondaryGunAttach6PhotoId", secondaryGunAttach6Name)
                .putExtra("wildcard1PhotoId", wildcard1Name)
                .putExtra("wildcard2PhotoId", wildcard2Name)
                .putExtra("wildcard3PhotoId", wildcard3Name))

            // With flags 0, popBackStack removes every entry above the one named "classList" and
            // leaves that entry in place. This drops this screen along with any pickers above it.
            activity?.supportFragmentManager?.popBackStack("classList", 0)
        }

        // The optic list is looked up when the button is tapped, so it always follows the latest
        // primaryGunName.
        this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot1).setOnClickListener {

            val optics1Fragment = Optics()

            val optics1Args = Bundle()
            // If primaryGunName is not one of the 29 keys, null is stored under "attachments".
            optics1Args.putStringArray("attachments", gunOptics[primaryGunName])

            optics1Fragment.arguments = optics1Args

            optics1Fragment.setTargetFragment(this@ClassOverview, 1100)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, optics1Fragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot2).setOnClickListener {

            // Slots 2 to 6 share one screen. The operator flags passed on decide whether it offers
            // operator mods, and its result carries isOperator.
            val attachmentCategoriesFragment = AttachmentCategories()

            val attachmentCategoriesArgs = Bundle()
            // Slots 2 to 6 send the same list and flags. Only the request code tells
            // onActivityResult which slot to fill and which other slots to compare against.
            attachmentCategoriesArgs.putStringArray("attachments", gunAttachments[primaryGunName])

            // The flags are sent whichever weapon this slot belongs to, so the primary slots also
            // receive secondaryOperator.
            if(primaryOperator)
            {
                attachmentCategoriesArgs.putBoolean("primaryOperator", true)
            }
            else
            {
                attachmentCategoriesArgs.putBoolean("primaryOperator", false)
            }

            if(secondaryOperator)
            {
                attachmentCategoriesArgs.putBoolean("secondaryOperator", true)
            }
            else
            {
                attachmentCategoriesArgs.putBoolean("secondaryOperator", false)
            }

            attachmentCategoriesFragment.arguments = attachmentCategoriesArgs

            // 1200 selects the slot 2 branch, which compares against slots 3 to 6 of the primary.
            attachmentCategoriesFragment.setTargetFragment(this@ClassOverview, 1200)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, attachmentCategoriesFragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot3).setOnClickListener {

            val attachmentCategoriesFragment = AttachmentCategories()

            val attachmentCategoriesArgs = Bundle()
            attachmentCategoriesArgs.putStringArray("attachments", gunAttachments[primaryGunName])

            if(primaryOperator)
            {
                attachmentCategoriesArgs.putBoolean("primaryOperator", true)
            }
            else
            {
                attachmentCategoriesArgs.putBoolean("primaryOperator", false)
            }

            if(secondaryOperator)
            {
                attachmentCategoriesArgs.putBoolean("secondaryOperator", true)
            }
            else
            {
                attachmentCategoriesArgs.putBoolean("secondaryOperator", false)
            }

            attachmentCategoriesFragment.arguments = attachmentCategoriesArgs

            attachmentCategoriesFragment.setTargetFragment(this@ClassOverview, 1300)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, attachmentCategoriesFragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot4).setOnClickListener {

            val attachmentCategoriesFragment = AttachmentCategories()

            val attachmentCategoriesArgs = Bundle()

            attachmentCategoriesArgs.putStringArray("attachments", gunAttachments[primaryGunName])

            if(primaryOperator)
            {
                attachmentCategoriesArgs.putBoolean("primaryOperator", true)
            }
            else
            {
                attachmentCategoriesArgs.putBoolean("primaryOperator", false)
            }

            if(secondaryOperator)
            {
                attachmentCategoriesArgs.putBoolean("secondaryOperator", true)
            }
            else
            {
                attachmentCategoriesArgs.putBoolean("secondaryOperator", false)
            }

            attachmentCategoriesFragment.arguments = attachmentCategoriesArgs

            // Primary slots 4 to 6 use 2000, 2100 and 2200, which do not follow on from 1200 and
            // 1300. Any new code must avoid all values already listed on the class.
            attachmentCategoriesFragment.setTargetFragment(this@ClassOverview, 2000)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, attachmentCategoriesFragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot5).setOnClickListener {

            val attachmentCategoriesFragment = AttachmentCategories()

            val attachmentCategoriesArgs = Bundle()

            attachmentCategoriesArgs.putStringArray("attachments", gunAttachments[primaryGunName])

            if(primaryOperator)
            {
                attachmentCategoriesArgs.putBoolean("primaryOperator", true)
            }
            else
            {
                attachmentCategoriesArgs.putBoolean("primaryOperator", false)
            }

            if(secondaryOperator)
            {
                attachmentCategoriesArgs.putBoolean("secondaryOperator", true)
            }
            else
            {
                attachmentCategoriesArgs.putBoolean("secondaryOperator", false)
            }

            attachmentCategoriesFragment.arguments = attachmentCategoriesArgs

            attachmentCategoriesFragment.setTargetFragment(this@ClassOverview, 2100)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, attachmentCategoriesFragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot6).setOnClickListener {

            val attachmentCategoriesFragment = AttachmentCategories()

            val attachmentCategoriesArgs = Bundle()

            attachmentCategoriesArgs.putStringArray("attachments", gunAttachments[primaryGunName])

            if(primaryOperator)
            {
                attachmentCategoriesArgs.putBoolean("primaryOperator", true)
            }
            else
            {
                attachmentCategoriesArgs.putBoolean("primaryOperator", false)
            }

            if(secondaryOperator)
            {
                attachmentCategoriesArgs.putBoolean("secondaryOperator", true)
            }
            else
            {
                attachmentCategoriesArgs.putBoolean("secondaryOperator", false)
            }

            attachmentCategoriesFragment.arguments = attachmentCategoriesArgs

            attachmentCategoriesFragment.setTargetFragment(this@ClassOverview, 2200)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, attachmentCategoriesFragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        // The secondary optic slot mirrors the primary one under code 1400. Unlike the 1100
        // branch, its result branch reads isOperator.
        this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot1).setOnClickListener {

            val optics2Fragment = Optics()

            val optics2Args = Bundle()

            optics2Args.putStringArray("attachments", gunOptics[secondaryGunName])

            optics2Fragment.arguments = optics2Args

            optics2Fragment.setTargetFragment(this@ClassOverview, 1400)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, optics2Fragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot2).setOnClickListener {

            val attachmentCategoriesFragment = AttachmentCategories()

            val attachmentCategoriesArgs = Bundle()
            // Lists come from the secondary gun, but the operator flags sent are the same pair as
            // on the primary slots.
            attachmentCategoriesArgs.putStringArray("attachments", gunAttachments[secondaryGunName])

            if(primaryOperator)
            {
                attachmentCategoriesArgs.putBoolean("primaryOperator", true)
            }
            else
            {
                attachmentCategoriesArgs.putBoolean("primaryOperator", false)
            }

            if(secondaryOperator)
            {
                attachmentCategoriesArgs.putBoolean("secondaryOperator", true)
            }
            else
            {
                attachmentCategoriesArgs.putBoolean("secondaryOperator", false)
            }

            attachmentCategoriesFragment.arguments = attachmentCategoriesArgs

            attachmentCategoriesFragment.setTargetFragment(this@ClassOverview, 1500)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, attachmentCategoriesFragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot3).setOnClickListener {

            val attachmentCategoriesFragment = AttachmentCategories()

            val attachmentCategoriesArgs = Bundle()
            attachmentCategoriesArgs.putStringArray("attachments", gunAttachments[secondaryGunName])

            if(primaryOperator)
            {
                attachmentCategoriesArgs.putBoolean("primaryOperator", true)
            }
            else
            {
                attachmentCategoriesArgs.putBoolean("primaryOperator", false)
            }

            if(secondaryOperator)
            {
                attachmentCategoriesArgs.putBoolean("secondaryOperator", true)
            }
            else
            {
                attachmentCategoriesArgs.putBoolean("secondaryOperator", false)
            }

            attachmentCategoriesFragment.arguments = attachmentCategoriesArgs

            attachmentCategoriesFragment.setTargetFragment(this@ClassOverview, 1600)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, attachmentCategoriesFragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot4).setOnClickListener {

            val attachmentCategoriesFragment = AttachmentCategories()

            val attachmentCategoriesArgs = Bundle()
            attachmentCategoriesArgs.putStringArray("attachments", gunAttachments[secondaryGunName])

            if(primaryOperator)
            {
                attachmentCategoriesArgs.putBoolean("primaryOperator", true)
            }
            else
            {
                attachmentCategoriesArgs.putBoolean("primaryOperator", false)
            }

            if(secondaryOperator)
            {
                attachmentCategoriesArgs.putBoolean("secondaryOperator", true)
            }
            else
            {
                attachmentCategoriesArgs.putBoolean("secondaryOperator", false)
            }

            attachmentCategoriesFragment.arguments = attachmentCategoriesArgs

            attachmentCategoriesFragment.setTargetFragment(this@ClassOverview, 2300)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, attachmentCategoriesFragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot5).setOnClickListener {

            val attachmentCategoriesFragment = AttachmentCategories()

            val attachmentCategoriesArgs = Bundle()
            attachmentCategoriesArgs.putStringArray("attachments", gunAttachments[secondaryGunName])

            if(primaryOperator)
            {
                attachmentCategoriesArgs.putBoolean("primaryOperator", true)
            }
            else
            {
                attachmentCategoriesArgs.putBoolean("primaryOperator", false)
            }

            if(secondaryOperator)
            {
                attachmentCategoriesArgs.putBoolean("secondaryOperator", true)
            }
            else
            {
                attachmentCategoriesArgs.putBoolean("secondaryOperator", false)
            }

            attachmentCategoriesFragment.arguments = attachmentCategoriesArgs

            attachmentCategoriesFragment.setTargetFragment(this@ClassOverview, 2400)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, attachmentCategoriesFragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot6).setOnClickListener {

            val attachmentCategoriesFragment = AttachmentCategories()

            val attachmentCategoriesArgs = Bundle()
            attachmentCategoriesArgs.putStringArray("attachments", gunAttachments[secondaryGunName])

            if(primaryOperator)
            {
                attachmentCategoriesArgs.putBoolean("primaryOperator", true)
            }
            else
            {
                attachmentCategoriesArgs.putBoolean("primaryOperator", false)
            }

            if(secondaryOperator)
            {
                attachmentCategoriesArgs.putBoolean("secondaryOperator", true)
            }
            else
            {
                attachmentCategoriesArgs.putBoolean("secondaryOperator", false)
            }

            attachmentCategoriesFragment.arguments = attachmentCategoriesArgs

            attachmentCategoriesFragment.setTargetFragment(this@ClassOverview, 2500)

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fragment_container, attachmentCategoriesFragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        // This runs after every enable above, so a knife-type weapon ends with all six attachment
        // slots off, even when a primary and gunfighter flags are set. The names must match
        // exactly, including case.
        if(primaryGunName == "Combat Knife" || primaryGunName == "Secret Santa")
        {
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot1).isEnabled = false
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot2).isEnabled = false
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot3).isEnabled = false
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot4).isEnabled = false
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot5).isEnabled = false
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot6).isEnabled = false
        }

        // The same knife rule applies to the secondary slots, tested against secondaryGunName.
        if(secondaryGunName == "Combat Knife" || secondaryGunName == "Secret Santa")
        {
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot1).isEnabled = false
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot2).isEnabled = false
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot3).isEnabled = false
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot4).isEnabled = false
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot5).isEnabled = false
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot6).isEnabled = false
        }

        // A full class at 10 points or more (an operator mod picked at 9 makes 11), or any saved
        // class, locks every slot. It also hides the bottom button, which the next block shows
        // again for saved classes only.
        if(points >= 10 || oldClassFlag)
        {
            // The lock must come after every enable above, since it overrides them all, including
            // the weapon buttons themselves.
            this.view!!.findViewById<Button>(R.id.primary_weapon_img_overview).isEnabled = false
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot1).isEnabled = false
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot2).isEnabled = false
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot3).isEnabled = false
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot4).isEnabled = false
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot5).isEnabled = false
            this.view!!.findViewById<Button>(R.id.primary_weapon_attach_slot6).isEnabled = false
            this.view!!.findViewById<Button>(R.id.secondary_weapon_img_overview).isEnabled = false
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot1).isEnabled = false
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot2).isEnabled = false
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot3).isEnabled = false
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot4).isEnabled = false
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot5).isEnabled = false
            this.view!!.findViewById<Button>(R.id.secondary_weapon_attach_slot6).isEnabled = false
            this.view!!.findViewById<Button>(R.id.gear_slot).isEnabled = false
            this.view!!.findViewById<Button>(R.id.equipment_slot).isEnabled = false
            this.view!!.findViewById<Button>(R.id.wildcard_slot1).isEnabled = false
            this.view!!.findViewById<Button>(R.id.wildcard_slot2).isEnabled = false
            this.view!!.findViewById<Button>(R.id.wildcard_slot3).isEnabled = false
            this.view!!.findViewById<Button>(R.id.perk_slot1).isEnabled = false
            this.view!!.findViewById<Button>(R.id.perk_slot2).isEnabled = false
            this.view!!.findViewById<Button>(R.id.perk_slot3).isEnabled = false
            this.view!!.findViewById<Button>(R.id.perk_slot4).isEnabled = false
            this.view!!.findViewById<Button>(R.id.perk_slot5).isEnabled = false
            this.view!!.findViewById<Button>(R.id.perk_slot6).isEnabled = false
            this.view!!.findViewById<Button>(R.id.delete_class_button).visibility = View.INVISIBLE
        }

        if(oldClassFlag)
        {
            this.view!!.findViewById<Button>(R.id.delete_class_button).visibility = View.VISIBLE
        }

        if(oldClass)
        {
            // Attached only for saved classes, because for new classes the same button carries the
            // Random listener set earlier.
            this.view!!.findViewById<Button>(R.id.delete_class_button).setOnClickListener {

                // The parcel is read again when the button is tapped; the !! assumes it is still
                // present in the arguments.
                val oldClassData = args.getParcelable<BlackOps4Class>("class")

                targetFragment?.onActivityResult(this.targetRequestCode, Activity.RESULT_OK, Intent()
                    .putExtra("id", oldClassData!!.id))

                // Same pop as save: back to the "classList" entry, which is kept.
                activity?.supportFragmentManager?.popBackStack("classList", 0)
            }
        }


    }

    /**
     * Applies one picker result. Each branch handles one request code and ignores anything other
     * than RESULT_OK. Fields change here, and the buttons are redrawn only when onViewCreated runs
     * again. A slot is charged points only while its id field is still 0, so picking again for a
     * filled slot swaps the item at no cost.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)

        // Example: with points at 0 and no primary, a plain pick sets points to 1, stores name and
        // id, and sets hasPrimary. A second pick replaces name and id and leaves points at 1.
        if(requestCode == 100 && resultCode == Activity.RESULT_OK)
        {
            // Overkill lets the primary slot take a primary even when picked through code 100. A
            // name equal to the current secondary is ignored, so the same gun is never in both
            // slots. With Underkill on as well, the primary slot opened the secondary list.
            if(overkillEnabled && !underkillEnabled)
            {
                // This local shadows the field, and this.primaryGunName is the stored value.
                val primaryGunName = data?.getStringExtra("primaryGunName")
                if(primaryGunName != secondaryGunName)
                {
                    // The charge depends on primaryGunPhotoId, not on hasPrimary, so a pick that
                    // returns id 0 leaves the slot chargeable again.
                    if(this.primaryGunPhotoId == 0)
                    {
                        points++
                    }
                    this.primaryGunName = primaryGunName!!
                    primaryGunPhotoId = data!!.getIntExtra("primaryGunResourceId", 0)
                    hasPrimary = true
                }
            }
            else if(underkillEnabled)
            {
                // Under Underkill the picker showed the secondary list, so name and id come from
                // the secondary keys but go into the primary fields.
                val secondaryGunName = data?.getStringExtra("secondaryGunName")
                if(secondaryGunName != this.secondaryGunName)
                {
                    if(this.primaryGunPhotoId == 0)
                    {
                        points++
                    }
                    primaryGunName = secondaryGunName!!
                    this.primaryGunPhotoId = data!!.getIntExtra("secondaryGunResourceId", 0)
                    hasPrimary = true
                }
            }
            else
            {
                // In the plain case there is no comparison with the secondary; the !! expects a
                // result carrying primaryGunName.
                if(this.primaryGunPhotoId == 0)
                {
                    points++
                }
                primaryGunName = data?.getStringExtra("primaryGunName")!!
                primaryGunPhotoId = data!!.getIntExtra("primaryGunResourceId", 0)
                hasPrimary = true
            }
        }

        // The secondary branch uses the same charge rule, keyed on secondaryGunPhotoId.
        if(requestCode == 200 && resultCode == Activity.RESULT_OK)
        {
            // Overkill is tested first here, the reverse of the 100 branch, matching the listener:
            // with Overkill on, the secondary button opened the primary list, even when Underkill
            // is also on.
            if(overkillEnabled)
            {
                val primaryGunName = data?.getStringExtra("primaryGunName")
                if(primaryGunName != this.primaryGunName)
                {
                    if(this.secondaryGunPhotoId == 0)
                    {
                        points++
                    }
                    secondaryGunName = primaryGunName!!
                    this.secondaryGunPhotoId = data!!.getIntExtra("primaryGunResourceId", 0)
                    hasSecondary = true
                }
            }
            else if(underkillEnabled)
            {
                // Underkill without Overkill: the pick must differ from the primary, which under
                // Underkill may itself have come from the secondary list.
                val secondaryGunName = data?.getStringExtra("secondaryGunName")
                if(secondaryGunName != primaryGunName)
                {
                    if(this.secondaryGunPhotoId == 0)
                    {
                        points++
                    }
                    this.secondaryGunName = secondaryGunName!!
                    this.secondaryGunPhotoId = data!!.getIntExtra("secondaryGunResourceId", 0)
                    hasSecondary = true
                }
            }
            else
            {
                // On the plain path, data is smart-cast to non-null after the !! on the next line,
                // so the id read needs no further check.
                if(this.secondaryGunPhotoId == 0)
                {
                    points++
                }
                secondaryGunName = data?.getStringExtra("secondaryGunName")!!
                this.secondaryGunPhotoId = data.getIntExtra("secondaryGunResourceId", 0)
                hasSecondary = true
            }
        }

        // Gear costs 1 on first fill; replacing it is free.
        if(requestCode == 300 && resultCode == Activity.RESULT_OK)
        {
            if(this.gearPhotoId == 0)
            {
                points++
            }
            gearName = data?.getStringExtra("gearName")!!
            gearPhotoId = data!!.getIntExtra("gearResourceId", 0)
        }

        if(requestCode == 400 && resultCode == Activity.RESULT_OK)
        {
            // Special Issue Equipment costs nothing. Empty to SIE: +1 then −1, net 0. Regular to
            // SIE: no charge, then −1, refunding the regular item's point. SIE to regular: +1
            // because the old name is SIE. SIE to SIE: +1 then −1.
            if(this.equipmentPhotoId == 0)
            {
                points++
            }
            else if(equipmentName == "Special Issue Equipment")
            {
                points++
            }
            // The name must be replaced after the SIE test above, which reads the old name, and
            // before the test below, which reads the new one.
            equipmentName = data?.getStringExtra("equipmentName")!!
            equipmentPhotoId = data!!.getIntExtra("equipmentResourceId", 0)
            if(equipmentName == "Special Issue Equipment")
            {
                points--
            }
        }

        // The slot 1 wildcard branch sets at most one flag and charges at most one point per
        // result.
        if(requestCode == 500 && resultCode == Activity.RESULT_OK)
        {
            // The name is stored before the checks because every branch below tests wildcard1Name.
            // previousName lets the end of the block undo that when the pick is refused.
            val previousName = wildcard1Name
            wildcard1Name = data?.getStringExtra("wildcardName")!!
            // The resource id is the wildcard's identity for the duplicate test, and the value the
            // refusal test compares after the branches.
            val wildcard = data.getIntExtra("wildcardResourceId", 0)

            // A wildcard already held by any slot, this one included, skips every branch.
            if(wildcard != wildcard1PhotoId && wildcard != wildcard2PhotoId && wildcard != wildcard3PhotoId)
            {

                // Only names listed here take effect. Any other name passes the id check, but sets
                // no id, adds no points, turns on no flag and leaves the slot's name as it was.
                if(wildcard1Name == "Overkill")
                {
                    // Each accepted branch charges a point only if this slot was empty, sets its
                    // flag and records the id. Because the names differ, at most one branch
                    // matches.
                    if(this.wildcard1PhotoId == 0)
                    {
                        points++
                    }
                    this.overkillEnabled = true
                    wildcard1PhotoId = wildcard
                }

                // Underkill and Overkill can both be on at once; the weapon listeners and the 100
                // and 200 branches decide which one wins for each button.
                if(wildcard1Name == "Underkill")
                {
                    if(this.wildcard1PhotoId == 0)
                    {
                        points++
                    }
                    this.underkillEnabled = true
                    this.wildcard1PhotoId = wildcard
                }

                if(wildcard1Name == "Primary Gunfighter 1")
                {
                    if(this.wildcard1PhotoId == 0)
                    {
                        points++
                    }
                    primaryGunfighter1 = true
                    wildcard1PhotoId = wildcard
                }

                // Tier 2 needs tier 1 already set by any wildcard slot. Example: slot 1 picks
                // Primary Gunfighter 2 with no tier 1 anywhere; no branch records the id, so the
                // test after the chain restores the old name and points stay as they were.
                if(wildcard1Name == "Primary Gunfighter 2" && primaryGunfighter1)
                {
                    if(this.wildcard1PhotoId == 0)
                    {
                        points++
                    }
                    primaryGunfighter2 = true
                    wildcard1PhotoId = wildcard
                }

                if(wildcard1Name == "Primary Gunfighter 3" && primaryGunfighter2)
                {
                    if(this.wildcard1PhotoId == 0)
                    {
                        points++
                    }
                    primaryGunfighter3 = true
                    wildcard1PhotoId = wildcard
                }

                // Operator mods only set a flag here. The extra point they cost is charged on the
                // attachment result, where isOperator adds 2 instead of 1.
                if(wildcard1Name == "Primary Operator Mod")
                {
                    if(this.wildcard1PhotoId == 0)
                    {
                        points++
                    }
                    primaryOperator = true
                    wildcard1PhotoId = wildcard
                }

                if(wildcard1Name == "Secondary Gunfighter 1")
                {
                    if(this.wildcard1PhotoId == 0)
                    {
                        points++
                    }
                    secondaryGunfighter1 = true
                    wildcard1PhotoId = wildcard
                }

                if(wildcard1Name == "Secondary Gunfighter 2" && secondaryGunfighter1)
                {
                    if(this.wildcard1PhotoId == 0)
                    {
                        points++
                    }
                    secondaryGunfighter2 = true
                    wildcard1PhotoId = wildcard
                }

                if(wildcard1Name == "Secondary Gunfighter 3" && secondaryGunfighter2)
                {
                    if(this.wildcard1PhotoId == 0)
                    {
                        points++
                    }
                    secondaryGunfighter3 = true
                    wildcard1PhotoId = wildcard
                }

                if(wildcard1Name == "Secondary Operator Mod")
                {
                    if(this.wildcard1PhotoId == 0)
                    {
                        points++
                    }
                    secondaryOperator = true
                    wildcard1PhotoId = wildcard
                }

                // Gluttony and Greed take effect later, in the perk click listeners and in the
                // perk slot enables in onViewCreated.
                if(wildcard1Name == "Gluttony 1")
                {
                    if(this.wildcard1PhotoId == 0)
                    {
                        points++
                    }
                    gluttony1Enabled = true
                    wildcard1PhotoId = wildcard
                }

                if(wildcard1Name == "Gluttony 2")
                {
                    if(this.wildcard1PhotoId == 0)
                    {
                        points++
                    }
                    gluttony2Enabled = true
                    wildcard1PhotoId = wildcard
                }

                if(wildcard1Name == "Gluttony 3")
                {
                    if(this.wildcard1PhotoId == 0)
                    {
                        points++
                    }
                    gluttony3Enabled = true
                    wildcard1PhotoId = wildcard
                }

                // Greed 1 to 3 have no tier requirement, unlike the gunfighter wildcards; each can
                // be taken on its own.
                if(wildcard1Name == "Greed 1")
                {
                    if(this.wildcard1PhotoId == 0)
                    {
                        points++
                    }
                    greed1Enabled = true
                    wildcard1PhotoId = wildcard
                }

                if(wildcard1Name == "Greed 2")
                {
                    if(this.wildcard1PhotoId == 0)
                    {
                        points++
                    }
                    greed2Enabled = true
                    wildcard1PhotoId = wildcard
                }

                if(wildcard1Name == "Greed 3")
                {
                    if(this.wildcard1PhotoId == 0)
                    {
                        points++
                    }
                    greed3Enabled = true
                    wildcard1PhotoId = wildcard
                }

            }
            // The id changes only when a branch accepted the pick. A duplicate of another slot's
            // wildcard, or a tier pick without its lower tier, therefore ends here with the old
            // name back. Picking the wildcard this slot already holds keeps the id equal, so the
            // name stays.
            if(wildcard1PhotoId != wildcard)
            {
                wildcard1Name = previousName
            }

        }

        // Slot 2 repeats slot 1's logic with its own name, id and previousName. The duplicate test
        // still covers all three slot ids.
        if(requestCode == 600 && resultCode == Activity.RESULT_OK)
        {
            val previousName = wildcard2Name
            wildcard2Name = data?.getStringExtra("wildcardName")!!
            val wildcard = data.getIntExtra("wildcardResourceId", 0)

            // A pick equal to slot 1's or slot 3's wildcard fails here, and the refusal test then
            // restores slot 2's old name.
            if(wildcard != wildcard1PhotoId && wildcard != wildcard2PhotoId && wildcard != wildcard3PhotoId)
            {

                if(wildcard2Name == "Overkill")
                {
                    if(this.wildcard2PhotoId == 0)
                    {
                        points++
                    }
                    overkillEnabled = true
                    wildcard2PhotoId = wildcard
                }

                if(wildcard2Name == "Underkill")
                {
                    if(this.wildcard2PhotoId == 0)
                    {
                        points++
                    }
                    underkillEnabled = true
                    wildcard2PhotoId = wildcard
                }

                if(wildcard2Name == "Primary Gunfighter 1")
                {
                    if(this.wildcard2PhotoId == 0)
                    {
                        points++
                    }
                    primaryGunfighter1 = true
                    wildcard2PhotoId = wildcard
                }

                if(wildcard2Name == "Primary Gunfighter 2" && primaryGunfighter1)
                {
                    if(this.wildcard2PhotoId == 0)
                    {
                        points++
                    }
                    primaryGunfighter2 = true
                    wildcard2PhotoId = wildcard
                }

                if(wildcard2Name == "Primary Gunfighter 3" && primaryGunfighter2)
                {
                    if(this.wildcard2PhotoId == 0)
                    {
                        points++
                    }
                    primaryGunfighter3 = true
                    wildcard2PhotoId = wildcard
                }

                if(wildcard2Name == "Secondary Gunfighter 1")
                {
                    if(this.wildcard2PhotoId == 0)
                    {
                        points++
                    }
                    secondaryGunfighter1 = true
                    wildcard2PhotoId = wildcard
                }

                if(wildcard2Name == "Secondary Gunfighter 2" && secondaryGunfighter1)
                {
                    if(this.wildcard2PhotoId == 0)
                    {
                        points++
                    }
                    secondaryGunfighter2 = true
                    wildcard2PhotoId = wildcard
                }

                if(wildcard2Name == "Secondary Gunfighter 3" && secondaryGunfighter2)
                {
                    if(this.wildcard2PhotoId == 0)
                    {
                        points++
                    }
                    secondaryGunfighter3 = true
                    wildcard2PhotoId = wildcard
                }

                if(wildcard2Name == "Primary Operator Mod")
                {
                    if(this.wildcard2PhotoId == 0)
                    {
                        points++
                    }
                    primaryOperator = true
                    wildcard2PhotoId = wildcard
                }

                if(wildcard2Name == "Secondary Operator Mod")
                {
                    if(this.wildcard2PhotoId == 0)
                    {
                        points++
                    }
                    secondaryOperator = true
                    wildcard2PhotoId = wildcard
                }

                if(wildcard2Name == "Gluttony 1")
                {
                    if(this.wildcard2PhotoId == 0)
                    {
                        points++
                    }
                    gluttony1Enabled = true
                    wildcard2PhotoId = wildcard
                }

                if(wildcard2Name == "Gluttony 2")
                {
                    if(this.wildcard2PhotoId == 0)
                    {
                        points++
                    }
                    gluttony2Enabled = true
                    wildcard2PhotoId = wildcard
                }

                if(wildcard2Name == "Gluttony 3")
                {
                    if(this.wildcard2PhotoId == 0)
                    {
                        points++
                    }
                    gluttony3Enabled = true
                    wildcard2PhotoId = wildcard
                }

                if(wildcard2Name == "Greed 1")
                {
                    if(this.wildcard2PhotoId == 0)
                    {
                        points++
                    }
                    greed1Enabled = true
                    wildcard2PhotoId = wildcard
                }

                if(wildcard2Name == "Greed 2")
                {
                    if(this.wildcard2PhotoId == 0)
                    {
                        points++
                    }
                    greed2Enabled = true
                    wildcard2PhotoId = wildcard
                }

                if(wildcard2Name == "Greed 3")
                {
                    if(this.wildcard2PhotoId == 0)
                    {
                        points++
                    }
                    greed3Enabled = true
                    wildcard2PhotoId = wildcard
                }

            }
            // Same refusal test as slot 1, applied to slot 2's id and name.
            if(wildcard2PhotoId != wildcard)
            {
                wildcard2Name = previousName
            }

        }

        // Slot 3 follows the same pattern as slots 1 and 2, with wildcard3PhotoId gating its
        // charge.
        if(requestCode == 700 && resultCode == Activity.RESULT_OK)
        {
            val previousName = wildcard3Name
            wildcard3Name = data?.getStringExtra("wildcardName")!!
            val wildcard = data.getIntExtra("wildcardResourceId",0)

            if(wildcard != wildcard1PhotoId && wildcard != wildcard2PhotoId && wildcard != wildcard3PhotoId)
            {

                if(wildcard3Name == "Overkill")
                {
                    if(this.wildcard3PhotoId == 0)
                    {
                        points++
                    }
                    overkillEnabled = true
                    wildcard3PhotoId = wildcard
                }

                if(wildcard3Name == "Underkill")
                {
                    if(this.wildcard3PhotoId == 0)
                    {
                        points++
                    }
                    underkillEnabled = true
                    wildcard3PhotoId = wildcard
                }

                if(wildcard3Name == "Primary Gunfighter 1")
                {
                    if(this.wildcard3PhotoId == 0)
                    {
                        points++
                    }
                    primaryGunfighter1 = true
                    wildcard3PhotoId = wildcard
                }

                if(wildcard3Name == "Primary Gunfighter 2" && primaryGunfighter1)
                {
                    if(this.wildcard3PhotoId == 0)
                    {
                        points++
                    }
                    primaryGunfighter2 = true
                    wildcard3PhotoId = wildcard
                }

                if(wildcard3Name == "Primary Gunfighter 3" && primaryGunfighter2)
                {
                    if(this.wildcard3PhotoId == 0)
                    {
                        points++
                    }
                    primaryGunfighter3 = true
                    wildcard3PhotoId = wildcard
                }

                if(wildcard3Name == "Secondary Gunfighter 1")
                {
                    if(this.wildcard3PhotoId == 0)
                    {
                        points++
                    }
                    secondaryGunfighter1 = true
                    wildcard3PhotoId = wildcard
                }

                if(wildcard3Name == "Secondary Gunfighter 2" && secondaryGunfighter1)
                {
                    if(this.wildcard3PhotoId == 0)
                    {
                        points++
                    }
                    secondaryGunfighter2 = true
                    wildcard3PhotoId = wildcard
                }

                if(wildcard3Name == "Secondary Gunfighter 3" && secondaryGunfighter2)
                {
                    if(this.wildcard3PhotoId == 0)
                    {
                        points++
                    }
                    secondaryGunfighter3 = true
                    wildcard3PhotoId = wildcard
                }

                if(wildcard3Name == "Primary Operator Mod")
                {
                    if(this.wildcard3PhotoId == 0)
                    {
                        points++
                    }
                    primaryOperator = true
                    wildcard3PhotoId = wildcard
                }

                if(wildcard3Name == "Secondary Operator Mod")
                {
                    if(this.wildcard3PhotoId == 0)
                    {
                        points++
                    }
                    secondaryOperator = true
                    wildcard3PhotoId = wildcard
                }

                if(wildcard3Name == "Gluttony 1")
                {
                    if(this.wildcard3PhotoId == 0)
                    {
                        points++
                    }
                    gluttony1Enabled = true
                    wildcard3PhotoId = wildcard
                }

                if(wildcard3Name == "Gluttony 2")
                {
                    if(this.wildcard3PhotoId == 0)
                    {
                        points++
                    }
                    gluttony2Enabled = true
                    wildcard3PhotoId = wildcard
                }

                if(wildcard3Name == "Gluttony 3")
                {
                    if(this.wildcard3PhotoId == 0)
                    {
                        points++
                    }
                    gluttony3Enabled = true
                    wildcard3PhotoId = wildcard
                }

                if(wildcard3Name == "Greed 1")
                {
                    if(this.wildcard3PhotoId == 0)
                    {
                        points++
                    }
                    greed1Enabled = true
                    wildcard3PhotoId = wildcard
                }

                if(wildcard3Name == "Greed 2")
                {
                    if(this.wildcard3PhotoId == 0)
                    {
                        points++
                    }
                    greed2Enabled = true
                    wildcard3PhotoId = wildcard
                }

                if(wildcard3Name == "Greed 3")
                {
                    if(this.wildcard3PhotoId == 0)
                    {
                        points++
                    }
                    greed3Enabled = true
                    wildcard3PhotoId = wildcard
                }

            }
            // Same refusal test as slot 1, applied to slot 3.
            if(wildcard3PhotoId != wildcard)
            {
                wildcard3Name = previousName
            }

        }

        // Applies to perk slot 1. It expects data carrying "perkName".
        if(requestCode == 800 && resultCode == Activity.RESULT_OK)
        {
            val perkName = data?.getStringExtra("perkName")
            // The name must be absent from all six slots, this one included, so picking the
            // current perk again changes nothing.
            if(perkName != perk1Name && perkName != perk2Name && perkName != perk3Name && perkName != perk4Name && perkName != perk5Name && perkName != perk6Name)
            {
                if(this.perk1PhotoId == 0)
                {
                    points++
                }
                this.perk1Name = perkName!!
                perk1PhotoId = data!!.getIntExtra("perkResourceId", 0)
            }
        }

        // Perk slot 2 uses the same six-way test; a perk held in any Greed slot blocks it here as
        // well.
        if(requestCode == 900 && resultCode == Activity.RESULT_OK)
        {
            val perkName = data?.getStringExtra("perkName")
            if(perkName != perk1Name && perkName != perk2Name && perkName != perk3Name && perkName != perk4Name && perkName != perk5Name && perkName != perk6Name)
            {
                if(this.perk2PhotoId == 0)
                {
                    points++
                }
                this.perk2Name = perkName!!
                perk2PhotoId = data!!.getIntExtra("perkResourceId", 0)
            }
        }

        // Perk slot 3 follows the same rule as slots 1 and 2.
        if(requestCode == 1000 && resultCode == Activity.RESULT_OK)
        {
            val perkName = data?.getStringExtra("perkName")
            if(perkName != perk1Name && perkName != perk2Name && perkName != perk3Name && perkName != perk4Name && perkName != perk5Name && perkName != perk6Name)
            {
                if(this.perk3PhotoId == 0)
                {
                    points++
                }
                this.perk3Name = perkName!!
                perk3PhotoId = data!!.getIntExtra("perkResourceId", 0)
            }
        }

        // The primary optic has no duplicate or tier check, and it does not read isOperator, so
        // its first fill always costs 1.
        if(requestCode == 1100 && resultCode == Activity.RESULT_OK)
        {
            if(this.primaryGunAttach1PhotoId == 0)
            {
                points++
            }
            primaryGunAttach1Name = data?.getStringExtra("attachmentName")!!
            primaryGunAttach1PhotoId = data!!.getIntExtra("attachmentResourceId", 0)
        }

        // Primary slot 2. The tier rule turns the last "2" in the name into "1" and looks for that
        // name in slots 3 to 6; the optic slot is not searched. Example: "A2 Mag 2" needs "A2 Mag
        // 1". If it is absent, a toast names both and the slot is left unchanged.
        if(requestCode == 1200 && resultCode == Activity.RESULT_OK)
        {
            val attachmentName = data?.getStringExtra("attachmentName")
            // isOperator is used only when the slot is empty: an operator attachment then costs 2
            // and a plain one costs 1.
            val isOperator = data?.getBooleanExtra("isOperator", false)
            val attachmentCheck = attachmentName!!.contains("2")
            var variant1Check = false
            //an attachment with a "2" in its name needs its "1" variant in another slot first
            if(attachmentCheck)
            {
                // lastIndexOf means only the final "2" is replaced, as the example above shows.
                val attachmentNameSplit = attachmentName.lastIndexOf("2")
                var variant1 = attachmentName
                if (attachmentNameSplit >= 0)
                {
                    variant1 = StringBuilder(variant1).replace(
                        attachmentNameSplit,
                        attachmentNameSplit + 1,
                        "1"
                    ).toString()
                }
                // The required tier 1 name may sit in any of the other four non-optic slots, not
                // only the one before this one.
                if (variant1 != primaryGunAttach3Name && variant1 != primaryGunAttach4Name && variant1 != primaryGunAttach5Name && variant1 != primaryGunAttach6Name)
                {
                    Toast.makeText(
                        this.context,
                        "$attachmentName requires $variant1",
                        Toast.LENGTH_SHORT
                    ).show()
                    variant1Check = true
                }
            }

            // The duplicate rule checks slots 3 to 6. Picking into this same slot passes and
            // replaces the item without charge, since the id is no longer 0.
            if(attachmentName != primaryGunAttach3Name && attachmentName != primaryGunAttach4Name && attachmentName != primaryGunAttach5Name && attachmentName != primaryGunAttach6Name && !variant1Check)
            {
                if(this.primaryGunAttach2PhotoId == 0)
                {
                    points += if(isOperator!!)
                    {
                        2
                    }
                    else
                    {
                        1
                    }
                }
                primaryGunAttach2Name = attachmentName
                primaryGunAttach2PhotoId = data!!.getIntExtra("attachmentResourceId", 0)
            }
        }

        // Slot 3 repeats slot 2 with a different comparison set: slots 2, 4, 5 and 6.
        if(requestCode == 1300 && resultCode == Activity.RESULT_OK)
        {
            val attachmentName = data?.getStringExtra("attachmentName")
            val isOperator = data?.getBooleanExtra("isOperator", false)
            val attachmentCheck = attachmentName!!.contains("2")
            var variant1Check = false
            if(attachmentCheck)
            {
                val attachmentNameSplit = attachmentName.lastIndexOf("2")
                var variant1 = attachmentName
                if (attachmentNameSplit >= 0)
                {
                    variant1 = StringBuilder(variant1).replace(attachmentNameSplit, attachmentNameSplit + 1, "1").toString()
                }
                if (variant1 != primaryGunAttach2Name && variant1 != primaryGunAttach4Name && variant1 != primaryGunAttach5Name && variant1 != primaryGunAttach6Name)
                {
                    Toast.makeText(
                        this.context,
                        "$attachmentName requires $variant1",
                        Toast.LENGTH_SHORT
                    ).show()
                    variant1Check = true
                }
            }

            if(attachmentName != primaryGunAttach2Name && attachmentName != primaryGunAttach4Name && attachmentName != primaryGunAttach5Name && attachmentName != primaryGunAttach6Name && !variant1Check)
            {
                if(this.primaryGunAttach3PhotoId == 0)
                {
                    points += if(isOperator!!)
                    {
                        2
                    }
                    else
                    {
                        1
                    }
                }
                primaryGunAttach3Name = attachmentName
                primaryGunAttach3PhotoId = data!!.getIntExtra("attachmentResourceId", 0)
            }
        }

        // Slot 4 compares against slots 2, 3, 5 and 6. Its gunfighter gate exists only in
        // onViewCreated's enable flags.
        if(requestCode == 2000 && resultCode == Activity.RESULT_OK)
        {
            val attachmentName = data?.getStringExtra("attachmentName")
            val isOperator = data?.getBooleanExtra("isOperator", false)
            val attachmentCheck = attachmentName!!.contains("2")
            var variant1Check = false
            if(attachmentCheck)
            {
                val attachmentNameSplit = attachmentName.lastIndexOf("2")
                var variant1 = attachmentName
                if (attachmentNameSplit >= 0)
                {
                    variant1 = StringBuilder(variant1).replace(attachmentNameSplit, attachmentNameSplit + 1, "1").toString()
                }
                if (variant1 != primaryGunAttach2Name && variant1 != primaryGunAttach3Name && variant1 != primaryGunAttach5Name && variant1 != primaryGunAttach6Name)
                {
                    Toast.makeText(
                        this.context,
                        "$attachmentName requires $variant1",
                        Toast.LENGTH_SHORT
                    ).show()
                    variant1Check = true
                }
            }

            if(attachmentName != primaryGunAttach2Name && attachmentName != primaryGunAttach3Name && attachmentName != primaryGunAttach5Name && attachmentName != primaryGunAttach6Name && !variant1Check)
            {
                if(this.primaryGunAttach4PhotoId == 0)
                {
                    points += if(isOperator!!)
                    {
                        2
                    }
                    else
                    {
                        1
                    }
                }
                primaryGunAttach4Name = attachmentName
                primaryGunAttach4PhotoId = data!!.getIntExtra("attachmentResourceId", 0)
            }
        }

        // Slot 5 compares against slots 2, 3, 4 and 6.
        if(requestCode == 2100 && resultCode == Activity.RESULT_OK)
        {
            val attachmentName = data?.getStringExtra("attachmentName")
            val isOperator = data?.getBooleanExtra("isOperator", false)
            val attachmentCheck = attachmentName!!.contains("2")
            var variant1Check = false
            if(attachmentCheck)
            {
                val attachmentNameSplit = attachmentName.lastIndexOf("2")
                var variant1 = attachmentName
                if (attachmentNameSplit >= 0)
                {
                    variant1 = StringBuilder(variant1).replace(attachmentNameSplit, attachmentNameSplit + 1, "1").toString()
                }
                if (variant1 != primaryGunAttach2Name && variant1 != primaryGunAttach3Name && variant1 != primaryGunAttach4Name && variant1 != primaryGunAttach6Name)
                {
                    Toast.makeText(
                        this.context,
                        "$attachmentName requires $variant1",
                        Toast.LENGTH_SHORT
                    ).show()
                    variant1Check = true
                }
            }

            if(attachmentName != primaryGunAttach2Name && attachmentName != primaryGunAttach3Name && attachmentName != primaryGunAttach4Name && attachmentName != primaryGunAttach6Name && !variant1Check)
            {
                if(this.primaryGunAttach5PhotoId == 0)
                {
                    points += if(isOperator!!)
                    {
                        2
                    }
                    else
                    {
                        1
                    }
                }
                primaryGunAttach5Name = attachmentName
                primaryGunAttach5PhotoId = data!!.getIntExtra("attachmentResourceId", 0)
            }
        }

        // Slot 6 compares against slots 2 to 5.
        if(requestCode == 2200 && resultCode == Activity.RESULT_OK)
        {
            val attachmentName = data?.getStringExtra("attachmentName")
            val isOperator = data?.getBooleanExtra("isOperator", false)
            val attachmentCheck = attachmentName!!.contains("2")
            var variant1Check = false
            if(attachmentCheck)
            {
                val attachmentNameSplit = attachmentName.lastIndexOf("2")
                var variant1 = attachmentName
                if (attachmentNameSplit >= 0)
                {
                    variant1 = StringBuilder(variant1).replace(attachmentNameSplit, attachmentNameSplit + 1, "1").toString()
                }
                if (variant1 != primaryGunAttach2Name && variant1 != primaryGunAttach3Name && variant1 != primaryGunAttach4Name && variant1 != primaryGunAttach5Name)
                {
                    Toast.makeText(
                        this.context,
                        "$attachmentName requires $variant1",
                        Toast.LENGTH_SHORT
                    ).show()
                    variant1Check = true
                }
            }

            if(attachmentName != primaryGunAttach2Name && attachmentName != primaryGunAttach3Name && attachmentName != primaryGunAttach4Name && attachmentName != primaryGunAttach5Name && !variant1Check)
            {
                if(this.primaryGunAttach6PhotoId == 0)
                {
                    points += if(isOperator!!)
                    {
                        2
                    }
                    else
                    {
                        1
                    }
                }
                primaryGunAttach6Name = attachmentName
                primaryGunAttach6PhotoId = data!!.getIntExtra("attachmentResourceId", 0)
            }
        }

        // The secondary optic has no duplicate or tier check, but it reads isOperator, so an
        // operator pick here costs 2 on first fill.
        if(requestCode == 1400 && resultCode == Activity.RESULT_OK)
        {
            val isOperator = data?.getBooleanExtra("isOperator", false)
            if(this.secondaryGunAttach1PhotoId == 0)
            {
                points += if (isOperator!!)
                {
                    2
                }
                else
                {
                    1
                }
            }
            // After the !! succeeds, data is smart-cast to non-null, so the next line calls it
            // directly.
            secondaryGunAttach1Name = data?.getStringExtra("attachmentName")!!
            secondaryGunAttach1PhotoId = data.getIntExtra("attachmentResourceId", 0)
        }

        // Secondary slots 2 to 6 apply the primary rules to the secondary's own names. A tier 1
        // attachment on the primary does not satisfy a tier 2 attachment on the secondary.
        if(requestCode == 1500 && resultCode == Activity.RESULT_OK)
        {
            val attachmentName = data?.getStringExtra("attachmentName")
            val isOperator = data?.getBooleanExtra("isOperator", false)
            val attachmentCheck = attachmentName!!.contains("2")
            var variant1Check = false
            if(attachmentCheck)
            {
                val attachmentNameSplit = attachmentName.lastIndexOf("2")
                var variant1 = attachmentName
                if (attachmentNameSplit >= 0)
                {
                    variant1 = StringBuilder(variant1).replace(attachmentNameSplit, attachmentNameSplit + 1, "1").toString()
                }
                if (variant1 != secondaryGunAttach3Name && variant1 != secondaryGunAttach4Name && variant1 != secondaryGunAttach5Name && variant1 != secondaryGunAttach6Name)
                {
                    Toast.makeText(
                        this.context,
                        "$attachmentName requires $variant1",
                        Toast.LENGTH_SHORT
                    ).show()
                    variant1Check = true
                }
            }

            if(attachmentName != secondaryGunAttach3Name && attachmentName != secondaryGunAttach4Name && attachmentName != secondaryGunAttach5Name && attachmentName != secondaryGunAttach6Name && !variant1Check)
            {
                if(this.secondaryGunAttach2PhotoId == 0)
                {
                    points += if(isOperator!!)
                    {
                        2
                    }
                    else
                    {
                        1
                    }
                }
                secondaryGunAttach2Name = attachmentName
                secondaryGunAttach2PhotoId = data!!.getIntExtra("attachmentResourceId", 0)
            }
        }

        // Secondary slot 3 compares against slots 2, 4, 5 and 6 of the secondary.
        if(requestCode == 1600 && resultCode == Activity.RESULT_OK)
        {
            val attachmentName = data?.getStringExtra("attachmentName")
            val isOperator = data?.getBooleanExtra("isOperator", false)
            val attachmentCheck = attachmentName!!.contains("2")
            var variant1Check = false
            if(attachmentCheck)
            {
                val attachmentNameSplit = attachmentName.lastIndexOf("2")
                var variant1 = attachmentName
                if (attachmentNameSplit >= 0)
                {
                    variant1 = StringBuilder(variant1).replace(attachmentNameSplit, attachmentNameSplit + 1, "1").toString()
                }
                if (variant1 != secondaryGunAttach2Name && variant1 != secondaryGunAttach4Name && variant1 != secondaryGunAttach5Name && variant1 != secondaryGunAttach6Name)
                {
                    Toast.makeText(
                        this.context,
                        "$attachmentName requires $variant1",
                        Toast.LENGTH_SHORT
                    ).show()
                    variant1Check = true
                }
            }

            if(attachmentName != secondaryGunAttach2Name && attachmentName != secondaryGunAttach4Name && attachmentName != secondaryGunAttach5Name && attachmentName != secondaryGunAttach6Name && !variant1Check)
            {
                if(this.secondaryGunAttach3PhotoId == 0)
                {
                    points += if(isOperator!!)
                    {
                        2
                    }
                    else
                    {
                        1
                    }
                }
                secondaryGunAttach3Name = attachmentName
                secondaryGunAttach3PhotoId = data!!.getIntExtra("attachmentResourceId", 0)
            }
        }

        // Secondary slots 4 to 6 (codes 2300, 2400 and 2500) each compare against the other four
        // non-optic secondary slots.
        if(requestCode == 2300 && resultCode == Activity.RESULT_OK)
        {
            val attachmentName = data?.getStringExtra("attachmentName")
            val isOperator = data?.getBooleanExtra("isOperator", false)
            val attachmentCheck = attachmentName!!.contains("2")
            var variant1Check = false
            if(attachmentCheck)
            {
                val attachmentNameSplit = attachmentName.lastIndexOf("2")
                var variant1 = attachmentName
                if (attachmentNameSplit >= 0)
                {
                    variant1 = StringBuilder(variant1).replace(attachmentNameSplit, attachmentNameSplit + 1, "1").toString()
                }
                if (variant1 != secondaryGunAttach2Name && variant1 != secondaryGunAttach3Name && variant1 != secondaryGunAttach5Name && variant1 != secondaryGunAttach6Name)
                {
                    Toast.makeText(
                        this.context,
                        "$attachmentName requires $variant1",
                        Toast.LENGTH_SHORT
                    ).show()
                    variant1Check = true
                }
            }

            if(attachmentName != secondaryGunAttach2Name && attachmentName != secondaryGunAttach3Name && attachmentName != secondaryGunAttach5Name && attachmentName != secondaryGunAttach6Name && !variant1Check)
            {
                if(this.secondaryGunAttach4PhotoId == 0)
                {
                    points += if(isOperator!!)
                    {
                        2
                    }
                    else
                    {
                        1
                    }
                }
                secondaryGunAttach4Name = attachmentName
                secondaryGunAttach4PhotoId = data!!.getIntExtra("attachmentResourceId", 0)
            }
        }

        if(requestCode == 2400 && resultCode == Activity.RESULT_OK)
        {
            val attachmentName = data?.getStringExtra("attachmentName")
            val isOperator = data?.getBooleanExtra("isOperator", false)
            val attachmentCheck = attachmentName!!.contains("2")
            var variant1Check = false
            if(attachmentCheck)
            {
                val attachmentNameSplit = attachmentName.lastIndexOf("2")
                var variant1 = attachmentName
                if (attachmentNameSplit >= 0)
                {
                    variant1 = StringBuilder(variant1).replace(attachmentNameSplit, attachmentNameSplit + 1, "1").toString()
                }
                if (variant1 != secondaryGunAttach2Name && variant1 != secondaryGunAttach3Name && variant1 != secondaryGunAttach4Name && variant1 != secondaryGunAttach6Name)
                {
                    Toast.makeText(
                        this.context,
                        "$attachmentName requires $variant1",
                        Toast.LENGTH_SHORT
                    ).show()
                    variant1Check = true
                }
            }

            if(attachmentName != secondaryGunAttach2Name && attachmentName != secondaryGunAttach3Name && attachmentName != secondaryGunAttach4Name && attachmentName != secondaryGunAttach6Name && !variant1Check)
            {
                if(this.secondaryGunAttach5PhotoId == 0)
                {
                    points += if(isOperator!!)
                    {
                        2
                    }
                    else
                    {
                        1
                    }
                }
                secondaryGunAttach5Name = attachmentName
                secondaryGunAttach5PhotoId = data!!.getIntExtra("attachmentResourceId", 0)
            }
        }

        if(requestCode == 2500 && resultCode == Activity.RESULT_OK)
        {
            val attachmentName = data?.getStringExtra("attachmentName")
            val isOperator = data?.getBooleanExtra("isOperator", false)
            val attachmentCheck = attachmentName!!.contains("2")
            var variant1Check = false
            if(attachmentCheck)
            {
                val attachmentNameSplit = attachmentName.lastIndexOf("2")
                var variant1 = attachmentName
                if (attachmentNameSplit >= 0)
                {
                    variant1 = StringBuilder(variant1).replace(attachmentNameSplit, attachmentNameSplit + 1, "1").toString()
                }
                if (variant1 != secondaryGunAttach2Name && variant1 != secondaryGunAttach3Name && variant1 != secondaryGunAttach4Name && variant1 != secondaryGunAttach5Name)
                {
                    Toast.makeText(
                        this.context,
                        "$attachmentName requires $variant1",
                        Toast.LENGTH_SHORT
                    ).show()
                    variant1Check = true
                }
            }

            if(attachmentName != secondaryGunAttach2Name && attachmentName != secondaryGunAttach3Name && attachmentName != secondaryGunAttach4Name && attachmentName != secondaryGunAttach5Name && !variant1Check)
            {
                if(this.secondaryGunAttach6PhotoId == 0)
                {
                    points += if(isOperator!!)
                    {
                        2
                    }
                    else
                    {
                        1
                    }
                }
                secondaryGunAttach6Name = attachmentName
                secondaryGunAttach6PhotoId = data!!.getIntExtra("attachmentResourceId", 0)
            }
        }

        // Greed slot 4 uses the same six-way duplicate test as slots 1 to 3, so a perk held here
        // blocks it everywhere else, and the other way round.
        if(requestCode == 1700 && resultCode == Activity.RESULT_OK)
        {
            val perkName = data?.getStringExtra("perkName")
            if(perkName != perk1Name && perkName != perk2Name && perkName != perk3Name && perkName != perk4Name && perkName != perk5Name && perkName != perk6Name)
            {
                if(this.perk4PhotoId == 0)
                {
                    points++
                }
                this.perk4Name = perkName!!
                perk4PhotoId = data!!.getIntExtra("perkResourceId", 0)
            }
        }

        // Greed slot 5 follows the same rule as slot 4.
        if(requestCode == 1800 && resultCode == Activity.RESULT_OK)
        {
            val perkName = data?.getStringExtra("perkName")
            if(perkName != perk1Name && perkName != perk2Name && perkName != perk3Name && perkName != perk4Name && perkName != perk5Name && perkName != perk6Name)
            {
                if(this.perk5PhotoId == 0)
                {
                    points++
                }
                this.perk5Name = perkName!!
                perk5PhotoId = data!!.getIntExtra("perkResourceId", 0)
            }
        }

        // Greed slot 6 follows the same rule as slot 4.
        if(requestCode == 1900 && resultCode == Activity.RESULT_OK)
        {
            val perkName = data?.getStringExtra("perkName")
            if(perkName != perk1Name && perkName != perk2Name && perkName != perk3Name && perkName != perk4Name && perkName != perk5Name && perkName != perk6Name)
            {
                if(this.perk6PhotoId == 0)
                {
                    points++
                }
                this.perk6Name = perkName!!
                perk6PhotoId = data!!.getIntExtra("perkResourceId", 0)
            }
        }

    }

}
