/*
 * Checks the Room DAO from BlackOps4Database against Robolectric's application: it inserts two
 * classes, lists them, deletes one by id, then deletes all. Each DAO call runs on one background
 * thread and blocks for its result. Meanwhile a forever observer on the live query records every
 * list it is handed, and the test idles until that list reaches the expected size.
 */
package com.jalvevia.blackops4classcreator

import android.arch.lifecycle.Observer
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class StorageTest {

    /**
     * Every other field is fixed, so the two inserted rows differ only by primary gun name, which
     * the list assertions use to tell them apart.
     */
    private fun sample(primary: String) = BlackOps4Class(primary, "MOZU", 1, 1, "Gear", "Equipment",
            "P1", "P2", "P3", "", "", "", 7, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")

    @Test
    fun daoInsertsListsDeletesByIdAndDeletesAll() {
        BlackOps4Database.destroyInstance()
        val dao = BlackOps4Database.getDatabase(RuntimeEnvironment.getApplication(), GlobalScope).blackOps4ClassDao()
        // Room refuses queries on the main thread, as the repository's comments say.
        val background = Executors.newSingleThreadExecutor()
        // Submits work to the single background thread and blocks on get(), so calls leave the
        // main thread yet still run in order, and an exception thrown by work surfaces here
        // wrapped in an ExecutionException.
        fun <T> off(work: () -> T): T = background.submit(work).get()

        var live: List<BlackOps4Class>? = null
        // Registered before the inserts so the live list follows each change; observeForever needs
        // no lifecycle owner.
        dao.getAllClassesLive().observeForever(Observer { live = it })

        off { dao.insert(sample("ICR-7")); dao.insert(sample("MX9")) }
        val saved = off { dao.getAllClasses() }
        assertEquals(listOf("ICR-7", "MX9"), saved.map { it.primaryGunName })
        // The second row's id is the first's plus one.
        assertEquals(saved[0].id + 1, saved[1].id)
        // Live results are not delivered synchronously, so this calls Host.idle(1) up to 50 times,
        // and only while the observer has not yet seen both rows.
        repeat(50) { if (live?.size != 2) Host.idle(1) }
        assertEquals(2, live?.size)

        off { dao.deleteById(saved[0].id) }
        assertEquals(listOf("MX9"), off { dao.getAllClasses() }.map { it.primaryGunName })
        off { dao.deleteAll() }
        assertEquals(0, off { dao.getAllClasses() }.size)
        // Same wait, now for the observer to see the empty table.
        repeat(50) { if (live?.size != 0) Host.idle(1) }
        assertEquals(0, live?.size)
    }
}
