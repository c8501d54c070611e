/*
 * Room data-access interface for the blackops4class table: reads every row as a plain list or as
 * LiveData, inserts one row, and deletes all rows or the row with a given id.
 */
package com.jalvevia.blackops4classcreator

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query

@Dao
interface BlackOps4ClassDao {
    @Query("SELECT * from blackops4class")
    fun getAllClasses():List<BlackOps4Class>

    @Query("SELECT * from blackops4class")
    fun getAllClassesLive():LiveData<List<BlackOps4Class>>

    @Insert
    fun insert(blackOps4Class: BlackOps4Class)

    @Query("DELETE FROM blackops4class")
    fun deleteAll()

    @Query("DELETE  from blackops4class where id= :id")
    fun deleteById(id:Int)

}
