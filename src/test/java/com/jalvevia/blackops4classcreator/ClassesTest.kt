/*
 * Robolectric tests of the My Classes list and the ClassOverview it opens. Each test starts a
 * fresh activity with Host.start and stores it in the activity field that the text, rows and
 * points helpers read. The UI is driven with Host.click and Host.tap, while saved classes are
 * written or read directly through Host.classes. Room works on other threads, so changes are
 * awaited with Host.until on the list's item or child count rather than checked after one idle.
 */
package com.jalvevia.blackops4classcreator

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My Classes: the list, a new class built slot by slot, a random class, and a saved class opened and deleted. */
@RunWith(RobolectricTestRunner::class)
class ClassesTest {

    /**
     * Set at the start of every test; the helpers below read it, so calling them before Host.start
     * fails on the uninitialized lateinit.
     */
    private lateinit var activity: MainActivity

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun rows() = activity.findViewById<RecyclerView>(R.id.class_list)
    private fun points() = activity.findViewById<ProgressBar>(R.id.current_class_points).progress

    /** Opens a slot's picker, then its category buttons, and taps a row of the list they lead to. */
    private fun pickThrough(slot: Int, vararg buttons: Int, row: Int = 0) {
        // Host.click requires the slot to be shown and enabled, so a locked slot fails here
        // instead of doing nothing.
        Host.click(activity, slot)
        buttons.forEach { Host.click(activity, it) }
        // row defaults to 0; with no buttons the slot opens straight onto a list, as the gear,
        // equipment, perk, wildcard and attachment slot 1 picks below do.
        Host.tap(Host.list(activity), row)
        // Each pick must come back to the overview, or the next pickThrough would click on another
        // screen.
        assertTrue(Host.shown(activity) is ClassOverview)
    }

    @Test
    fun listShowsSavedClassesAndTheNoClassesTextOnlyWhenThereAreNone() {
        activity = Host.start()
        val noClasses = activity.findViewById<TextView>(R.id.no_classes_tvw)
        assertEquals(View.VISIBLE, noClasses.visibility)

        // Both samples share every argument except the primary gun, so the two rows can be told
        // apart by name.
        fun sample(primary: String) = BlackOps4Class(primary, "MOZU", 1, 1, "Body Armor", "Molotov", "Ghost (Perk 2)",
                "", "", "", "", "", 4, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")
        // Host.classes waits for the insert to finish, but the list picks it up later, hence the
        // wait on itemCount.
        Host.classes { it.insert(sample("ICR-7")); it.insert(sample("TITAN")) }
        Host.until { rows().adapter!!.itemCount == 2 }
        assertEquals(View.INVISIBLE, noClasses.visibility)
        // A row is tall: the list scrolls to each to see it.
        val shown = (0..1).flatMap { rows().scrollToPosition(it); Host.idle(); Host.texts(rows()) }
        // containsAll ignores other labels on the rows and the MOZU that both rows repeat.
        assertTrue(shown.containsAll(listOf("ICR-7", "TITAN", "MOZU", "Molotov", "Ghost (Perk 2)")))

        // Deleting every class must bring the empty text back, so its visibility follows the count
        // both ways.
        Host.classes { it.deleteAll() }
        Host.until { rows().adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, noClasses.visibility)
    }

    @Test
    fun aRowShowsEverySavedSlotAfterItsViewShowedAClassWithoutIt() {
        activity = Host.start()
        // Both samples carry Greed 1 and differ only in perk4: empty in one, Skulker in the other.
        fun sample(perk4: String) = BlackOps4Class("ICR-7", "MOZU", 1, 1, "Body Armor", "Molotov", "Lightweight (Perk 1)",
                "", "", perk4, "", "", 5, "", "", "", "", "", "", "", "", "", "", "", "", "Greed 1", "", "")
        Host.classes { it.insert(sample("")); it.insert(sample("Skulker (Perk 1)")) }
        Host.until { rows().adapter!!.itemCount == 2 }

        // The first row is expected to be the class with no fourth perk; deleting it leaves the
        // Skulker class, which may be drawn in a row view that last showed the other class.
        rows().getChildAt(0).performClick()
        Host.idle()
        Host.click(activity, R.id.delete_class_button)
        Host.until { rows().adapter!!.itemCount == 1 }
        assertTrue(Host.texts(rows()).toString(), "Skulker (Perk 1)" in Host.texts(rows()))
    }

    @Test
    fun aListLeftForAnotherScreenStopsFollowingTheClassesAndARowTappedMidChangeWaits() {
        activity = Host.start()
        // Kept to check later that this first list's view stops updating after the list has been
        // left.
        val firstNoClasses = activity.findViewById<TextView>(R.id.no_classes_tvw)
        // Leaving for a new class and coming back builds new list views, so findViewById then
        // returns them while firstNoClasses still holds the old one.
        Host.click(activity, R.id.addClass)
        activity.onBackPressed()
        Host.idle()
        Host.classes { it.insert(BlackOps4Class("ICR-7", "MOZU", 1, 1, "Body Armor", "Molotov", "Ghost (Perk 2)",
                "", "", "", "", "", 4, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")) }
        Host.until { rows().adapter!!.itemCount == 1 }
        assertEquals(View.INVISIBLE, activity.findViewById<TextView>(R.id.no_classes_tvw).visibility)
        // The view left behind is no longer observed.
        assertEquals(View.VISIBLE, firstNoClasses.visibility)

        // The list is replaced: until it is laid out again, the row has no position.
        rows().adapter!!.notifyDataSetChanged()
        // A click while the row has no position must do nothing: the screen stays on ClassList.
        rows().getChildAt(0).performClick()
        assertTrue(Host.shown(activity) is ClassList)
        Host.idle()
        // Once idle has let layout run, the same click opens the class.
        rows().getChildAt(0).performClick()
        Host.idle()
        assertTrue(Host.shown(activity) is ClassOverview)
    }

    @Test
    fun newClassTakesEachSlotFromItsPickerShowsThePointsAndSaves() {
        activity = Host.start()
        // addClass opens an empty ClassOverview; every slot below is filled through its real
        // picker screens.
        Host.click(activity, R.id.addClass)
        assertTrue(Host.shown(activity) is ClassOverview)

        // Trailing names are the rows these positions reach; slots given a button open a category
        // menu before the list.
        pickThrough(R.id.primary_weapon_img_overview, R.id.assault_rifles_button)        // ICR-7
        pickThrough(R.id.secondary_weapon_img_overview, R.id.handguns_button, row = 2)   // MOZU
        pickThrough(R.id.gear_slot, row = 1)                                            // Stim Shot
        pickThrough(R.id.equipment_slot, row = 1)                                       // Frag Grenade
        pickThrough(R.id.perk_slot2, row = 3)                                           // Hard Wired (Perk 2)
        pickThrough(R.id.wildcard_slot1, row = 2)                                       // Primary Gunfighter 1
        pickThrough(R.id.primary_weapon_attach_slot1, row = 1)                          // Holo Sight
        pickThrough(R.id.primary_weapon_attach_slot2, R.id.magazine_button, row = 2)    // Extended Mag 1
        // Host.texts walks the whole fragment, so each name must be visible somewhere on the
        // overview as button or label text.
        val screen = Host.texts(activity.findViewById(R.id.fragment_container))
        assertTrue(screen.toString(), screen.containsAll(listOf("ICR-7", "MOZU", "Stim Shot", "Frag Grenade",
                "Hard Wired (Perk 2)", "Primary Gunfighter 1", "Holo Sight", "Extended Mag 1", "8/10 points")))
        // The total shows in the text above and as the progress bar's value.
        assertEquals(8, points())

        // Saving returns to the list and starts ShowAd, read from Robolectric's shadow as the next
        // started activity.
        Host.click(activity, R.id.save_class_button)
        assertTrue(Host.shown(activity) is ClassList)
        assertEquals(ShowAd::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        Host.until { rows().childCount == 1 }
        assertTrue(Host.texts(rows()).containsAll(listOf("ICR-7", "MOZU", "Stim Shot", "Frag Grenade", "Hard Wired (Perk 2)")))
        // The stored copy is checked for values the row does not show: points, both primary
        // attachments and the first wildcard, kept as names in their PhotoId fields.
        val saved = Host.classes { it.getAllClasses() }.single()
        assertEquals(listOf(8, "Holo Sight", "Extended Mag 1", "Primary Gunfighter 1"), listOf(saved.points,
                saved.primaryGunAttach1PhotoId, saved.primaryGunAttach2PhotoId, saved.wildcard1PhotoId))
    }

    @Test
    fun randomFillsANewClassWithSevenPoints() {
        activity = Host.start()
        Host.click(activity, R.id.addClass)
        // On a new class the delete button reads Random and fills the class instead of deleting.
        assertEquals("Random", text(R.id.delete_class_button))
        Host.click(activity, R.id.delete_class_button)

        assertEquals(7, points())
        assertEquals("7/10 points", text(R.id.current_class_points_tvw))
        val res = activity.resources
        // names gathers every entry of the given string arrays, so each slot is checked against
        // the categories it may draw from.
        fun names(vararg arrays: Int) = arrays.flatMap { res.getStringArray(it).asList() }
        assertTrue(text(R.id.primary_weapon_img_overview) in names(R.array.assault_rifles_names_array,
                R.array.submachine_guns_names_array, R.array.tactical_rifles_names_array,
                R.array.light_machine_guns_names_array, R.array.sniper_rifles_names_array))
        assertTrue(text(R.id.secondary_weapon_img_overview) in names(R.array.handguns_names_array,
                R.array.shotguns_names_array, R.array.launchers_names_array, R.array.combat_knife_name))
        assertTrue(text(R.id.gear_slot) in names(R.array.gear_names))
        // Special Issue Equipment costs 0, so the 7 points hold only if it is never drawn.
        assertTrue(text(R.id.equipment_slot) in names(R.array.equipment_names) - "Special Issue Equipment")
        // Perk slot i + 1 must hold a perk of its own tier, judged by the "(Perk n)" suffix.
        listOf(R.id.perk_slot1, R.id.perk_slot2, R.id.perk_slot3).forEachIndexed { i, slot ->
            assertTrue(text(slot).endsWith("(Perk ${i + 1})"))
        }
        // After a random fill the primary gun button is disabled while its first attachment slot
        // still takes picks.
        assertFalse(activity.findViewById<Button>(R.id.primary_weapon_img_overview).isEnabled)
        assertTrue(activity.findViewById<Button>(R.id.primary_weapon_attach_slot1).isEnabled)
    }

    @Test
    fun randomDrawsEveryEntryOfEachListAndAKnifeTakesNoAttachments() {
        activity = Host.start()
        Host.click(activity, R.id.addClass)
        val slots = listOf(R.id.primary_weapon_img_overview, R.id.secondary_weapon_img_overview, R.id.gear_slot,
                R.id.equipment_slot, R.id.perk_slot1, R.id.perk_slot2, R.id.perk_slot3)
        val drawn = slots.associateWith { mutableSetOf<String>() }
        val knives = activity.resources.getStringArray(R.array.combat_knife_name).asList()
        // With 800 draws every name is expected to turn up at least once; the final check compares
        // the collected sets with the full lists.
        repeat(800) {
            // performClick is called directly, without Host.click's shown check and idle, on each
            // of the 800 rounds.
            activity.findViewById<Button>(R.id.delete_class_button).performClick()
            slots.forEach { drawn.getValue(it) += text(it) }
            // A combat knife in the secondary slot disables its first attachment slot; any other
            // secondary leaves it enabled.
            assertEquals(text(R.id.secondary_weapon_img_overview) !in knives,
                    activity.findViewById<Button>(R.id.secondary_weapon_attach_slot1).isEnabled)
        }
        val res = activity.resources
        fun names(vararg arrays: Int) = arrays.flatMap { res.getStringArray(it).asList() }.toSet()
        val perks = names(R.array.perks_names)
        // Expected per slot: primaries from five arrays; secondaries from handguns, shotguns, the
        // knife and only the first launcher; all gear; equipment without Special Issue; perks
        // split by tier from the single perks list.
        assertEquals(listOf(names(R.array.assault_rifles_names_array, R.array.submachine_guns_names_array,
                R.array.tactical_rifles_names_array, R.array.light_machine_guns_names_array, R.array.sniper_rifles_names_array),
                names(R.array.handguns_names_array, R.array.shotguns_names_array, R.array.combat_knife_name) +
                        res.getStringArray(R.array.launchers_names_array)[0],
                names(R.array.gear_names), names(R.array.equipment_names) - "Special Issue Equipment",
                perks.filter { "Perk 1" in it }.toSet(), perks.filter { "Perk 2" in it }.toSet(), perks.filter { "Perk 3" in it }.toSet()),
                slots.map { drawn.getValue(it) })
    }

    @Test
    fun savedClassOpensReadOnlyAndDeleteRemovesIt() {
        activity = Host.start()
        Host.click(activity, R.id.addClass)
        // A random class is saved so there is one known class to open.
        Host.click(activity, R.id.delete_class_button)
        Host.click(activity, R.id.save_class_button)
        Host.until { rows().childCount == 1 }
        val saved = Host.classes { it.getAllClasses() }.single()

        rows().getChildAt(0).performClick()
        Host.idle()
        assertTrue(Host.shown(activity) is ClassOverview)
        assertEquals(listOf(saved.primaryGunName, saved.perk3PhotoId, "7/10 points"), listOf(text(R.id.primary_weapon_img_overview),
                text(R.id.perk_slot3), text(R.id.current_class_points_tvw)))
        val slots = Host.views(activity.findViewById(R.id.fragment_container)).filterIsInstance<Button>()
                .filter { it.id != R.id.save_class_button && it.id != R.id.delete_class_button }
        // Every slot button except save and delete, 25 in all, must be disabled so a saved class
        // cannot be edited.
        assertEquals(25, slots.size)
        slots.forEach { assertFalse(activity.resources.getResourceEntryName(it.id), it.isEnabled) }
        // Save is hidden and the delete button reads Delete, where a new class shows Random.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.save_class_button).visibility)
        assertEquals("Delete", text(R.id.delete_class_button))

        Host.click(activity, R.id.delete_class_button)
        assertTrue(Host.shown(activity) is ClassList)
        // The database is awaited first, then the list's adapter, since the list only catches up
        // after Room has deleted the row.
        Host.until { Host.classes { it.getAllClasses() }.isEmpty() }
        Host.until { rows().adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_classes_tvw).visibility)
    }
}
