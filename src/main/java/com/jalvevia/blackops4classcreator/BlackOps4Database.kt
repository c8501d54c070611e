/*
 * Keeps one Room database per process, built lazily on the first getDatabase call and cached in
 * INSTANCE for later calls. A callback registered at build time launches populateDatabase on the
 * IO dispatcher whenever Room opens the database. That launch uses the coroutine scope passed by
 * the caller that triggered the build.
 */
package com.jalvevia.blackops4classcreator

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Database(entities = [BlackOps4Class::class], version = 1, exportSchema = false)
abstract class BlackOps4Database : RoomDatabase() {

    abstract fun blackOps4ClassDao(): BlackOps4ClassDao

    companion object {
        /**
         * Volatile makes a write from one thread visible to the unlocked read in getDatabase on
         * other threads.
         */
        @Volatile
        private var INSTANCE: BlackOps4Database? = null

        fun getDatabase(context: Context, scope: CoroutineScope): BlackOps4Database {
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            } else {
                synchronized(this) {
                    // The scope captured in the callback comes from the first caller only. Scopes
                    // passed on later calls are ignored because the cached instance is returned.
                    val instance =
                            Room.databaseBuilder(
                                    context.applicationContext,
                                    BlackOps4Database::class.java,
                                    "black_ops_4_class_database"
                            )
                                .addCallback(BlackOps4DatabaseCallback(scope))
                                    .build()
                    INSTANCE = instance
                    return instance
                }
            }
        }

        fun destroyInstance() {
            // The next getDatabase call builds and caches a fresh instance.
            INSTANCE = null
        }

        fun populateDatabase(blackOps4ClassDao: BlackOps4ClassDao) {
        }

        private class BlackOps4DatabaseCallback(
                private val scope: CoroutineScope
        ) : RoomDatabase.Callback() {
            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
                Log.d("onOpen", "Started")
                // Skips the launch when INSTANCE is still null at open time.
                INSTANCE?.let {database ->
                    scope.launch(Dispatchers.IO) {
                        populateDatabase(database.blackOps4ClassDao())
                    }
                }
                Log.d("onOpen", "Finished")
            }
        }
    }
}
