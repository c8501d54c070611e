/*
 * Gives the UI a live list of saved classes and runs inserts and deletes on the IO dispatcher, all
 * through one repository built from the shared database. Every launched job is a child of
 * parentJob, so clearing the view model cancels any pending work.
 */
package com.jalvevia.blackops4classcreator

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class BlackOps4ClassViewModel(application: Application) : AndroidViewModel(application) {
    private var parentJob = Job()
    /**
     * Reads coroutineContext during construction, so parentJob must stay declared above this line.
     */
    private val scope: CoroutineScope = CoroutineScope(coroutineContext)

    private val repository: BlackOps4ClassRepository
    val allClasses: LiveData<List<BlackOps4Class>>

    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Main

    init {
        val blackOps4ClassDao = BlackOps4Database.getDatabase(application, scope).blackOps4ClassDao()
        repository = BlackOps4ClassRepository(blackOps4ClassDao)
        allClasses = repository.allClasses
    }

    /**
     * The returned Job lets the caller wait for or cancel the write.
     */
    fun insert(blackOps4Class: BlackOps4Class): Job = scope.launch(Dispatchers.IO) {
        repository.insert(blackOps4Class)
    }

    fun delete(id: Int): Job = scope.launch(Dispatchers.IO) {
        repository.delete(id)
    }

    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }
}
