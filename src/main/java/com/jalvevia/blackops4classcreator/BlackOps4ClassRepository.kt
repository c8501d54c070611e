package com.jalvevia.blackops4classcreator

import android.arch.lifecycle.LiveData
import android.support.annotation.WorkerThread

/**
 * Wraps the DAO. allClasses is created once and shared, so observers see updates through LiveData.
 */
class BlackOps4ClassRepository(private val classDao: BlackOps4ClassDao) {
    val allClasses: LiveData<List<BlackOps4Class>> = classDao.getAllClassesLive()

    /**
     * Room rejects these blocking calls on the main thread, so callers must run them from a
     * background coroutine.
     */
    @WorkerThread //for background work--cant run on the main thread
    suspend fun insert(blackOps4Class: BlackOps4Class){
        classDao.insert(blackOps4Class)
    }

    @WorkerThread //for background work--cant run on the main thread
    suspend fun delete(id:Int){
        classDao.deleteById(id)
    }

}
