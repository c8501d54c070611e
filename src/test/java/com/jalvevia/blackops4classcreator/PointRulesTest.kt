/*
 * Tests ClassOverview's points and slot rules: what picks cost, the lock at 10 points, wildcards
 * that change what the weapon and perk slots accept, tiered attachments and refused duplicates.
 * Each test starts a new class through newClass, then feeds picks either straight into
 * onActivityResult through pick or through the real picker screens, and calls reopen before
 * reading slot texts. A refused pick shows as unchanged points, an empty slot on screen, or a
 * toast.
 */
package com.jalvevia.blackops4classcreator

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The point rules of ClassOverview. Picks are handed to it as its pickers hand them, through
 * onActivityResult with the slot's request code, or through the pickers themselves where the
 * screens are part of the rule.
 */
@RunWith(RobolectricTestRunner::class)
class PointRulesTest {

    /**
     * Both set by newClass; overview is the fragment whose points and onActivityResult the tests
     * use directly.
     */
    private lateinit var activity: MainActivity
    private lateinit var overview: ClassOverview

    private fun newClass() {
        activity = Host.start()
        Host.click(activity, R.id.addClass)
        // The cast fails at once if addClass opened anything but a ClassOverview.
        overview = Host.shown(activity) as ClassOverview
    }

    /** The pick a picker returns: "<kind>Name" and "<kind>ResourceId", the image found as the picker finds it. */
    private fun pick(code: Int, kind: String, name: String, operator: Boolean = false) =
            overview.onActivityResult(code, Activity.RESULT_OK, Intent().putExtra(kind + "Name", name)
                    .putExtra(kind + "ResourceId", image(name)).putExtra("isOperator", operator))

    /**
     * Finds the first name array holding the name and returns the resource id at the same index of
     * its paired image array, or 0 if that entry is no resource; a name in none of the nine arrays
     * makes first throw.
     */
    private fun image(name: String): Int {
        val res = activity.resources
        return listOf(R.array.assault_rifles_names_array to R.array.assault_rifles_images_array,
                R.array.submachine_guns_names_array to R.array.submachine_guns_images_array,
                R.array.handguns_names_array to R.array.handguns_images_array,
                R.array.gear_names to R.array.gear_images, R.array.equipment_names to R.array.equipment_images,
                R.array.perks_names to R.array.perks_images, R.array.wildcards_names to R.array.wildcards_images,
                R.array.attachments_optics_names to R.array.attachments_optics_images,
                R.array.attachments_barrel_names to R.array.attachments_barrel_images)
                .first { name in res.getStringArray(it.first) }
                .let { (names, images) -> res.obtainTypedArray(images).getResourceId(res.getStringArray(names).indexOf(name), 0) }
    }

    /** Leaves the class for a picker and comes back, so the screen shows the picks made since. */
    private fun reopen() {
        // The gear slot opens straight onto a list, so one Back returns to the overview.
        Host.click(activity, R.id.gear_slot)
        activity.onBackPressed()
        Host.idle()
    }

    private fun enabled(id: Int) = activity.findViewById<View>(id).isEnabled
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun operatorModCostsTwoAndTenPointsOrMoreLockEverySlot() {
        // Run once from 8 points and once from 9 with a Reflex Sight added; the operator mod's
        // cost then brings the total to 10 or 11.
        for (startAt in listOf(8, 9)) {
            newClass()
            // Request codes pick the slot, as the screen checks show: 400 the equipment slot, 500
            // wildcard slot 1, 800 perk slot 1, 1700 perk slot 4, and 1200 and 1300 primary
            // attachment slots 2 and 3.
            pick(100, "primaryGun", "ICR-7")
            pick(200, "secondaryGun", "MOZU")
            pick(500, "wildcard", "Primary Operator Mod")
            pick(300, "gear", "Body Armor")
            pick(400, "equipment", "Frag Grenade")
            pick(800, "perk", "Lightweight (Perk 1)")
            pick(900, "perk", "Ghost (Perk 2)")
            pick(1000, "perk", "Dead Silence (Perk 3)")
            if (startAt == 9) pick(1100, "attachment", "Reflex Sight")
            assertEquals(startAt, overview.points)
            reopen()
            // Below 10 points the second wildcard and second attachment slots are still open and
            // the delete button still shows.
            assertTrue(enabled(R.id.wildcard_slot2) && enabled(R.id.primary_weapon_attach_slot2))
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.delete_class_button).visibility)

            // The operator mods show only with the Operator Mod wildcard, narrowed to the gun's own.
            Host.click(activity, R.id.primary_weapon_attach_slot2)
            Host.click(activity, R.id.operator_mod_button)
            val mods = Host.list(activity)
            assertEquals(listOf("Hybrid Trigger"), Host.rows(mods))
            Host.tap(mods, 0)
            // The operator mod costs 2, so 8 becomes 10 and 9 becomes 11: a total past 10 is
            // accepted, not refused.
            assertEquals(startAt + 2, overview.points)
            assertEquals("Hybrid Trigger", text(R.id.primary_weapon_attach_slot2))
            assertEquals("${startAt + 2}/10 points", text(R.id.current_class_points_tvw))

            val slots = Host.views(activity.findViewById(R.id.fragment_container)).filterIsInstance<Button>()
                    .filter { it.id != R.id.save_class_button && it.id != R.id.delete_class_button }
            // From 10 points on, every slot button is disabled while save stays enabled and the
            // delete button is hidden.
            slots.forEach { assertFalse("$startAt + 2 points: " + activity.resources.getResourceEntryName(it.id), it.isEnabled) }
            assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.delete_class_button).visibility)
            assertTrue(enabled(R.id.save_class_button))
        }
    }

    @Test
    fun specialIssueEquipmentCostsNothingWhenPickedOrSwitchedToOrFrom() {
        newClass()
        // Traced: 0 with Special Issue, 1 after switching to Frag Grenade, still 1 when Molotov
        // replaces it, back to 0, and a repeated Special Issue stays at 0 rather than going below.
        pick(400, "equipment", "Special Issue Equipment")
        assertEquals(0, overview.points)
        pick(400, "equipment", "Frag Grenade")
        assertEquals(1, overview.points)
        pick(400, "equipment", "Molotov")
        assertEquals(1, overview.points)
        pick(400, "equipment", "Special Issue Equipment")
        assertEquals(0, overview.points)
        pick(400, "equipment", "Special Issue Equipment")
        assertEquals(0, overview.points)
        reopen()
        // The zero-cost pick still shows after reopen, so it is kept, not dropped.
        assertEquals("Special Issue Equipment", text(R.id.equipment_slot))
    }

    /** Picks through the weapon slots' own screens: the slot, a category, a row. */
    private fun weapon(slot: Int, category: Int, row: Int) {
        // Unlike pick, this goes through the real picker screens, so which categories a slot can
        // open and the refusal of a repeat are both exercised.
        Host.click(activity, slot)
        Host.click(activity, category)
        Host.tap(Host.list(activity), row)
    }

    @Test
    fun overkillAndUnderkillLetTheOtherSlotTakeTheOtherKindButNeverTheSameGunTwice() {
        newClass()
        pick(500, "wildcard", "Overkill")
        // With Overkill the secondary slot opens the assault rifles; the ICR-7 there plus the
        // wildcard make 2 points.
        weapon(R.id.secondary_weapon_img_overview, R.id.assault_rifles_button, 0)
        assertEquals(listOf("ICR-7", "2"), listOf(text(R.id.secondary_weapon_img_overview), "${overview.points}"))
        // The same ICR-7 in the primary slot is refused: points stay 2 and the primary button
        // stays enabled for another choice.
        weapon(R.id.primary_weapon_img_overview, R.id.assault_rifles_button, 0)        // ICR-7 again: refused
        assertEquals(2, overview.points)
        assertTrue(enabled(R.id.primary_weapon_img_overview))
        weapon(R.id.primary_weapon_img_overview, R.id.assault_rifles_button, 1)
        assertEquals(listOf("KN-57", "3"), listOf(text(R.id.primary_weapon_img_overview), "${overview.points}"))

        newClass()
        pick(500, "wildcard", "Underkill")
        // Underkill mirrors it: the primary slot takes the MOZU from handguns, and a second MOZU
        // in the secondary slot is refused.
        weapon(R.id.primary_weapon_img_overview, R.id.handguns_button, 2)
        assertEquals(listOf("MOZU", "2"), listOf(text(R.id.primary_weapon_img_overview), "${overview.points}"))
        weapon(R.id.secondary_weapon_img_overview, R.id.handguns_button, 2)             // MOZU again: refused
        assertEquals(2, overview.points)
        assertTrue(enabled(R.id.secondary_weapon_img_overview))
        weapon(R.id.secondary_weapon_img_overview, R.id.shotguns_button, 0)
        assertEquals(listOf("MOG 12", "3"), listOf(text(R.id.secondary_weapon_img_overview), "${overview.points}"))

        // Both at once: the primary slot takes a secondary and the secondary slot a primary.
        newClass()
        pick(500, "wildcard", "Overkill")
        pick(600, "wildcard", "Underkill")
        // Two wildcards plus two guns give 4.
        weapon(R.id.primary_weapon_img_overview, R.id.handguns_button, 2)
        weapon(R.id.secondary_weapon_img_overview, R.id.assault_rifles_button, 0)
        assertEquals(listOf("MOZU", "ICR-7", "4"), listOf(text(R.id.primary_weapon_img_overview),
                text(R.id.secondary_weapon_img_overview), "${overview.points}"))
    }

    @Test
    fun gunfighterOpensAttachmentSlotsFourToSixInOrderOnceThereIsAGun() {
        newClass()
        val extra = listOf(R.id.primary_weapon_attach_slot4, R.id.primary_weapon_attach_slot5, R.id.primary_weapon_attach_slot6)
        // Gunfighter tiers must come in order, so 2 before 1 and 3 before 2 are refused and only
        // Gunfighter 1 counts, for 1 point.
        pick(500, "wildcard", "Primary Gunfighter 2")                                   // before 1: refused
        assertEquals(0, overview.points)
        pick(500, "wildcard", "Primary Gunfighter 1")
        pick(600, "wildcard", "Primary Gunfighter 3")                                   // before 2: refused
        assertEquals(1, overview.points)
        reopen()
        // Without a gun none of slots four to six opens, even with Gunfighter 1 held.
        assertEquals(listOf(false, false, false), extra.map { enabled(it) })            // no gun yet

        pick(100, "primaryGun", "ICR-7")
        reopen()
        assertEquals(listOf(true, false, false), extra.map { enabled(it) })
        pick(600, "wildcard", "Primary Gunfighter 2")
        pick(700, "wildcard", "Primary Gunfighter 3")
        // Three wildcards plus the gun make 4; each tier opens one more slot, and only on the
        // primary weapon.
        assertEquals(4, overview.points)
        reopen()
        assertEquals(listOf(true, true, true), extra.map { enabled(it) })
        assertFalse(enabled(R.id.secondary_weapon_attach_slot4))

        Host.click(activity, R.id.primary_weapon_attach_slot6)
        Host.click(activity, R.id.barrel_button)
        // Row 4 of the barrel list is the Suppressor, adding one point for 5.
        Host.tap(Host.list(activity), 4)
        assertEquals(listOf("Suppressor", "5"), listOf(text(R.id.primary_weapon_attach_slot6), "${overview.points}"))
    }

    /**
     * Returns the "Perk n)" tails of the rows a perk slot offers, so "Ghost (Perk 2)" gives "Perk
     * 2)", then goes back to the overview.
     */
    private fun perkChoices(slot: Int): Set<String> {
        Host.click(activity, slot)
        val categories = Host.rows(Host.list(activity)).map { it.substringAfter("(") }.toSet()
        activity.onBackPressed()
        Host.idle()
        return categories
    }

    @Test
    fun greedOpensPerkSlotsFourToSixAndAPerkIsNeverTakenTwice() {
        newClass()
        val extra = listOf(R.id.perk_slot4, R.id.perk_slot5, R.id.perk_slot6)
        assertEquals(listOf(false, false, false), extra.map { enabled(it) })
        pick(500, "wildcard", "Greed 1")
        reopen()
        assertEquals(listOf(true, false, false), extra.map { enabled(it) })
        pick(600, "wildcard", "Greed 2")
        pick(700, "wildcard", "Greed 3")
        reopen()
        assertEquals(listOf(true, true, true), extra.map { enabled(it) })
        // Slot four offers Perk 1 perks, slot five Perk 2 and slot six Perk 3.
        assertEquals(extra.indices.map { setOf("Perk ${it + 1})") }, extra.map { perkChoices(it) })

        pick(800, "perk", "Lightweight (Perk 1)")
        // Lightweight already sits in perk slot 1, so slot 4 refuses it: points stay at three
        // wildcards plus one perk, 4.
        pick(1700, "perk", "Lightweight (Perk 1)")                                      // taken: refused
        assertEquals(4, overview.points)
        pick(1700, "perk", "Skulker (Perk 1)")
        assertEquals(5, overview.points)
        reopen()
        assertEquals(listOf("Lightweight (Perk 1)", "Skulker (Perk 1)"), listOf(text(R.id.perk_slot1), text(R.id.perk_slot4)))
    }

    @Test
    fun gluttonyMakesAllThreePerkSlotsOfferItsCategory() {
        // Gluttony 0 means no wildcard, so each slot keeps its own tier; Gluttony n makes all
        // three slots offer Perk n only.
        for (gluttony in 0..3) {
            newClass()
            if (gluttony > 0) pick(500, "wildcard", "Gluttony $gluttony")
            val offered = listOf(R.id.perk_slot1, R.id.perk_slot2, R.id.perk_slot3).map { perkChoices(it) }
            val expected = (1..3).map { setOf("Perk ${if (gluttony > 0) gluttony else it})") }
            assertEquals("Gluttony $gluttony", expected, offered)
        }
    }

    @Test
    fun tierTwoNeedsTierOneAndNoAttachmentOrWildcardIsTakenTwice() {
        newClass()
        pick(100, "primaryGun", "ICR-7")
        // Long Barrel 2 without Long Barrel 1 is refused with a toast naming the missing tier, so
        // only the gun's point counts.
        pick(1200, "attachment", "Long Barrel 2")
        assertEquals("Long Barrel 2 requires Long Barrel 1", ShadowToast.getTextOfLatestToast())
        assertEquals(1, overview.points)
        pick(1300, "attachment", "Long Barrel 1")
        // Long Barrel 1 already sits in slot 3, so slot 2 refuses it; Long Barrel 2 is then
        // allowed there, for 3.
        pick(1200, "attachment", "Long Barrel 1")                                       // taken: refused
        assertEquals(2, overview.points)
        pick(1200, "attachment", "Long Barrel 2")
        assertEquals(3, overview.points)
        reopen()
        assertEquals(listOf("Long Barrel 2", "Long Barrel 1"),
                listOf(text(R.id.primary_weapon_attach_slot2), text(R.id.primary_weapon_attach_slot3)))

        pick(500, "wildcard", "Overkill")
        // A wildcard already held is refused in another slot; picking it again in its own slot
        // keeps the total at 4.
        pick(600, "wildcard", "Overkill")                                               // same image: refused
        pick(500, "wildcard", "Overkill")
        assertEquals(4, overview.points)
    }

    @Test
    fun aRefusedOrIgnoredWildcardLeavesItsSlotEmptyOnScreenAndWhenSaved() {
        newClass()
        pick(500, "wildcard", "Overkill")
        // Overkill repeated in slot 3 is refused and Gunfighter 2 without Gunfighter 1 ignored,
        // leaving 1 point.
        pick(700, "wildcard", "Overkill")                                               // taken: refused
        pick(600, "wildcard", "Primary Gunfighter 2")                                   // before 1: ignored
        assertEquals(1, overview.points)
        reopen()
        // Empty wildcard slots show their placeholder labels on screen and are saved as empty
        // strings, not as the refused names.
        assertEquals(listOf("Overkill", "Wildcard 2", "Wildcard 3"),
                listOf(text(R.id.wildcard_slot1), text(R.id.wildcard_slot2), text(R.id.wildcard_slot3)))
        Host.click(activity, R.id.save_class_button)
        Host.until { Host.classes { it.getAllClasses() }.isNotEmpty() }
        val saved = Host.classes { it.getAllClasses() }.single()
        assertEquals(listOf("Overkill", "", ""), listOf(saved.wildcard1PhotoId, saved.wildcard2PhotoId, saved.wildcard3PhotoId))
    }
}
