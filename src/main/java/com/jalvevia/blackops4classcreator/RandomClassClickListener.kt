/*
 * Handles a tap that builds a random loadout. It draws a primary from one of five weapon-name
 * arrays, a secondary from one of four, then gear, equipment and three perks, and stores each name
 * on the shared ClassOverview. It then copies those names onto the overview's slot buttons, resets
 * which weapon and attachment buttons are enabled, and resets the photo ids and points. It also
 * blanks the attachment and wildcard button texts. Last, it posts two runnables so the points bar
 * and label redraw from ClassOverview.points once this handler has returned.
 */
package com.jalvevia.blackops4classcreator

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Holds the ClassOverview that it both writes loadout fields into and reads views from; the posted
 * runnables reach that same object back through the public classOverview property.
 */
class RandomClassClickListener (val classOverview: ClassOverview ): View.OnClickListener {

    /**
     * The view argument is not read, so the handler works only through classOverview and behaves
     * the same whichever view it is set on.
     */
    override fun onClick(view: View?) {

        // Picks one of the weapon category arrays for the primary slot. Range 0..4 is inclusive,
        // so each of the five categories has a one-in-five chance.
        when ((0..4).random()) {

            0 -> {
                // An `until` range excludes its end, so with a five-name array the index is drawn
                // from 0..4.
                val gunId = (0 until classOverview.resources.getStringArray(R.array.assault_rifles_names_array).size).random()
                // The array is fetched again here rather than kept from the line above; the index
                // stays in bounds because both calls read the same resource, so size and contents
                // agree.
                classOverview.primaryGunName = classOverview.resources.getStringArray(R.array.assault_rifles_names_array)[gunId]
            }
            1 -> {
                val gunId = (0 until classOverview.resources.getStringArray(R.array.submachine_guns_names_array).size).random()
                classOverview.primaryGunName = classOverview.resources.getStringArray(R.array.submachine_guns_names_array)[gunId]
            }
            2 -> {
                val gunId = (0 until classOverview.resources.getStringArray(R.array.tactical_rifles_names_array).size).random()
                classOverview.primaryGunName = classOverview.resources.getStringArray(R.array.tactical_rifles_names_array)[gunId]
            }
            3 -> {
                val gunId = (0 until classOverview.resources.getStringArray(R.array.light_machine_guns_names_array).size).random()
                classOverview.primaryGunName = classOverview.resources.getStringArray(R.array.light_machine_guns_names_array)[gunId]
            }
            4 -> {
                val gunId = (0 until classOverview.resources.getStringArray(R.array.sniper_rifles_names_array).size).random()
                classOverview.primaryGunName = classOverview.resources.getStringArray(R.array.sniper_rifles_names_array)[gunId]
            }
        }
        // Secondary category draw. The range is inclusive, so values 0 to 3 can come up.
        when ((0..3).random()) {
            // For an array of n names the index comes from 0..n-1; an empty array gives an empty
            // range, and Kotlin's random() then throws NoSuchElementException, which holds for
            // every draw in this handler.
            0 -> {
                val gunId = (0 until classOverview.resources.getStringArray(R.array.handguns_names_array).size).random()
                classOverview.secondaryGunName = classOverview.resources.getStringArray(R.array.handguns_names_array)[gunId]
            }
            1 -> {
                val gunId = (0 until classOverview.resources.getStringArray(R.array.shotguns_names_array).size).random()
                classOverview.secondaryGunName = classOverview.resources.getStringArray(R.array.shotguns_names_array)[gunId]
            }
            2 -> {
                // Launchers draw no index and always yield the first name of their array, so
                // launchers_names_array needs at least one entry.
                classOverview.secondaryGunName = classOverview.resources.getStringArray(R.array.launchers_names_array)[0]
            }
            3 -> {
                // Any name in combat_knife_name can be picked, but only the exact names "Combat
                // Knife" and "Secret Santa" later lose their attachment slots; any other entry
                // here would get enabled attachment buttons.
                val gunId = (0 until classOverview.resources.getStringArray(R.array.combat_knife_name).size).random()
                classOverview.secondaryGunName = classOverview.resources.getStringArray(R.array.combat_knife_name)[gunId]
            }
        }
        // Gear draws over the whole array, index 0 included.
        val gearId = (0 until classOverview.resources.getStringArray(R.array.gear_names).size).random()
        classOverview.gearName = classOverview.resources.getStringArray(R.array.gear_names)[gearId]
        // Equipment starts at 1, so index 0 is never chosen; with four names the index comes from
        // 1..3, and the array needs at least two entries or the range is empty and random()
        // throws.
        val equipmentId = (1 until classOverview.resources.getStringArray(R.array.equipment_names).size).random()
        classOverview.equipmentName = classOverview.resources.getStringArray(R.array.equipment_names)[equipmentId]
        // All three indices are drawn up front from the full perks list; the checks below then
        // keep or redraw each one on its own, so the slots never share an index variable.
        var perkId = (0 until classOverview.resources.getStringArray(R.array.perks_names).size).random()
        var perk2Id = (0 until classOverview.resources.getStringArray(R.array.perks_names).size).random()
        var perk3Id = (0 until classOverview.resources.getStringArray(R.array.perks_names).size).random()
        // Each perk slot re-rolls until it draws a perk belonging to that slot
        if (classOverview.resources.getStringArray(R.array.perks_names)[perkId].contains("Perk 1")) {
            classOverview.perk1Name = classOverview.resources.getStringArray(R.array.perks_names)[perkId]
        }
        else {
            // The redraw has no cap, so perks_names must hold at least one entry containing "Perk
            // 1" or this loop does not end; the same holds for "Perk 2" and "Perk 3" below.
            while (!classOverview.resources.getStringArray(R.array.perks_names)[perkId].contains("Perk 1")) {
                perkId = (0 until classOverview.resources.getStringArray(R.array.perks_names).size).random()
            }
            classOverview.perk1Name = classOverview.resources.getStringArray(R.array.perks_names)[perkId]
        }
        // The second slot follows the same scheme keyed on "Perk 2", starting from its own earlier
        // draw perk2Id.
        if (classOverview.resources.getStringArray(R.array.perks_names)[perk2Id].contains("Perk 2")) {
            classOverview.perk2Name = classOverview.resources.getStringArray(R.array.perks_names)[perk2Id]
        }
        else {
            while (!classOverview.resources.getStringArray(R.array.perks_names)[perk2Id].contains("Perk 2")) {
                perk2Id = (0 until classOverview.resources.getStringArray(R.array.perks_names).size).random()
            }
            classOverview.perk2Name = classOverview.resources.getStringArray(R.array.perks_names)[perk2Id]
        }
        // The third slot is keyed on "Perk 3". Since only contains is checked, a name holding more
        // than one of these tags could fill more than one slot.
        if (classOverview.resources.getStringArray(R.array.perks_names)[perk3Id].contains("Perk 3")) {
            classOverview.perk3Name = classOverview.resources.getStringArray(R.array.perks_names)[perk3Id]
        }
        else {
            while (!classOverview.resources.getStringArray(R.array.perks_names)[perk3Id].contains("Perk 3")) {
                perk3Id = (0 until classOverview.resources.getStringArray(R.array.perks_names).size).random()
            }
            classOverview.perk3Name = classOverview.resources.getStringArray(R.array.perks_names)[perk3Id]
        }

        // An empty name leaves the button with whatever text it had; otherwise the drawn name
        // replaces it. Every block below follows the same rule for its own button.
        if(classOverview.primaryGunName != "") {
            val primaryWeaponOverview = classOverview.requireView().findViewById<Button>(R.id.primary_weapon_img_overview)
            primaryWeaponOverview.text = classOverview.primaryGunName
        }
        // The attachment names are not set by this handler, so this shows whatever value
        // ClassOverview already holds. The clearing further down empties this button's text again
        // in the same call.
        if(classOverview.primaryGunAttach2Name != "") {
            val primaryWeaponAttachmentSlot2 = classOverview.requireView().findViewById<Button>(R.id.primary_weapon_attach_slot2)
            primaryWeaponAttachmentSlot2.text = classOverview.primaryGunAttach2Name
        }
        // The secondary name is always set by the draw above, so this button shows the new
        // secondary unless the drawn name is empty.
        if(classOverview.secondaryGunName != "") {
            val secondaryWeaponOverview = classOverview.requireView().findViewById<Button>(R.id.secondary_weapon_img_overview)
            secondaryWeaponOverview.text = classOverview.secondaryGunName
        }
        if(classOverview.secondaryGunAttach2Name != "") {
            val secondaryWeaponAttachmentSlot2 = classOverview.requireView().findViewById<Button>(R.id.secondary_weapon_attach_slot2)
            secondaryWeaponAttachmentSlot2.text = classOverview.secondaryGunAttach2Name
        }
        if(classOverview.gearName != "") {
            val gearSlot = classOverview.requireView().findViewById<Button>(R.id.gear_slot)
            gearSlot.text = classOverview.gearName
        }
        if(classOverview.equipmentName != "") {
            val equipmentSlot = classOverview.requireView().findViewById<Button>(R.id.equipment_slot)
            equipmentSlot.text = classOverview.equipmentName
        }
        // Each perk button gets the name its slot's loop accepted, so each shows a name containing
        // its own "Perk N" tag.
        if(classOverview.perk1Name != "") {
            val perkSlot1 = classOverview.requireView().findViewById<Button>(R.id.perk_slot1)
            perkSlot1.text = classOverview.perk1Name
        }
        if(classOverview.perk2Name != "") {
            val perkSlot2 = classOverview.requireView().findViewById<Button>(R.id.perk_slot2)
            perkSlot2.text = classOverview.perk2Name
        }
        if(classOverview.perk3Name != "") {
            val perkSlot3 = classOverview.requireView().findViewById<Button>(R.id.perk_slot3)
            perkSlot3.text = classOverview.perk3Name
        }

        // Points are reset to 7 before the runnables are posted below, so the bar and label show 7
        // when they run.
        classOverview.points = 7
        // Both flags are set true here, so the true branches below run: each weapon button is
        // disabled and its attachment buttons are enabled (the secondary's only when it takes
        // attachments).
        classOverview.hasPrimary = true
        classOverview.hasSecondary = true
        // This disables the primary weapon button and enables all three primary attachment
        // buttons.
        if (classOverview.hasPrimary) {
            val primaryWeaponSlot = classOverview.requireView().findViewById<Button>(R.id.primary_weapon_img_overview)
            primaryWeaponSlot.isEnabled = false
            val attachmentSlot1 = classOverview.requireView().findViewById<Button>(R.id.primary_weapon_attach_slot1)
            attachmentSlot1.isEnabled = true
            val attachmentSlot2 = classOverview.requireView().findViewById<Button>(R.id.primary_weapon_attach_slot2)
            attachmentSlot2.isEnabled = true
            val attachmentSlot3 = classOverview.requireView().findViewById<Button>(R.id.primary_weapon_attach_slot3)
            attachmentSlot3.isEnabled = true
        }
        else {
            val primaryWeaponSlot = classOverview.requireView().findViewById<Button>(R.id.primary_weapon_img_overview)
            primaryWeaponSlot.isEnabled = true
            val attachmentSlot1 = classOverview.requireView().findViewById<Button>(R.id.primary_weapon_attach_slot1)
            attachmentSlot1.isEnabled = false
            val attachmentSlot2 = classOverview.requireView().findViewById<Button>(R.id.primary_weapon_attach_slot2)
            attachmentSlot2.isEnabled = false
            val attachmentSlot3 = classOverview.requireView().findViewById<Button>(R.id.primary_weapon_attach_slot3)
            attachmentSlot3.isEnabled = false
        }
        if (classOverview.hasSecondary) {
            val secondaryWeaponSlot = classOverview.requireView().findViewById<Button>(R.id.secondary_weapon_img_overview)
            secondaryWeaponSlot.isEnabled = false
            // A drawn melee weapon takes no attachments, as ClassOverview rules for its slots.
            val takesAttachments = classOverview.secondaryGunName != "Combat Knife" && classOverview.secondaryGunName != "Secret Santa"
            val attachmentSlot1 = classOverview.requireView().findViewById<Button>(R.id.secondary_weapon_attach_slot1)
            attachmentSlot1.isEnabled = takesAttachments
            val attachmentSlot2 = classOverview.requireView().findViewById<Button>(R.id.secondary_weapon_attach_slot2)
            attachmentSlot2.isEnabled = takesAttachments
            val attachmentSlot3 = classOverview.requireView().findViewById<Button>(R.id.secondary_weapon_attach_slot3)
            attachmentSlot3.isEnabled = takesAttachments
        }
        else {
            val secondaryWeaponSlot = classOverview.requireView().findViewById<Button>(R.id.secondary_weapon_img_overview)
            secondaryWeaponSlot.isEnabled = true
            val attachmentSlot1 = classOverview.requireView().findViewById<Button>(R.id.secondary_weapon_attach_slot1)
            attachmentSlot1.isEnabled = false
            val attachmentSlot2 = classOverview.requireView().findViewById<Button>(R.id.secondary_weapon_attach_slot2)
            attachmentSlot2.isEnabled = false
            val attachmentSlot3 = classOverview.requireView().findViewById<Button>(R.id.secondary_weapon_attach_slot3)
            attachmentSlot3.isEnabled = false
        }

        // All seven photo ids are set to 1; nothing in this handler reads them afterwards.
        classOverview.primaryGunPhotoId = 1
        classOverview.secondaryGunPhotoId = 1
        classOverview.gearPhotoId = 1
        classOverview.equipmentPhotoId = 1
        classOverview.perk1PhotoId = 1
        classOverview.perk2PhotoId = 1
        classOverview.perk3PhotoId = 1

        // This runs after the name copying above, so all six attachment buttons and the three
        // wildcard buttons end up blank whatever attachment names ClassOverview holds. Only the
        // text changes; each button keeps the enabled state set above.
        val attachmentSlot1 = classOverview.requireView().findViewById<Button>(R.id.primary_weapon_attach_slot1)
        attachmentSlot1.text = ""
        val attachmentSlot2 = classOverview.requireView().findViewById<Button>(R.id.primary_weapon_attach_slot2)
        attachmentSlot2.text = ""
        val attachmentSlot3 = classOverview.requireView().findViewById<Button>(R.id.primary_weapon_attach_slot3)
        attachmentSlot3.text = ""
        val secondaryAttachmentSlot1 = classOverview.requireView().findViewById<Button>(R.id.secondary_weapon_attach_slot1)
        secondaryAttachmentSlot1.text = ""
        val secondaryAttachmentSlot2 = classOverview.requireView().findViewById<Button>(R.id.secondary_weapon_attach_slot2)
        secondaryAttachmentSlot2.text = ""
        val secondaryAttachmentSlot3 = classOverview.requireView().findViewById<Button>(R.id.secondary_weapon_attach_slot3)
        secondaryAttachmentSlot3.text = ""
        val wildcardSlot1 = classOverview.requireView().findViewById<Button>(R.id.wildcard_slot1)
        wildcardSlot1.text = ""
        val wildcardSlot2 = classOverview.requireView().findViewById<Button>(R.id.wildcard_slot2)
        wildcardSlot2.text = ""
        val wildcardSlot3 = classOverview.requireView().findViewById<Button>(R.id.wildcard_slot3)
        wildcardSlot3.text = ""

        // View.post queues the runnable on the UI thread's message queue, so it runs only after
        // onClick returns, and the bar runnable is queued before the label one. Each runnable
        // looks its view up again through requireView() and reads points at run time.
        val pointsBar = classOverview.requireView().findViewById<ProgressBar>(R.id.current_class_points)
        pointsBar.post(ClassOverviewBarRunnable(this))

        val pointsTvw = classOverview.requireView().findViewById<TextView>(R.id.current_class_points_tvw)
        pointsTvw.post(ClassOverviewTextRunnable(this))
    }

}
