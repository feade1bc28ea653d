/*
 * Room database holding only the translate_history table, shared through a lazily created
 * singleton in the companion.
 */
package com.alvolor.repo

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [TranslateHistory::class], version = 1, exportSchema = false)
abstract class TranslateHistoryDatabase : RoomDatabase() {
    abstract fun translateDao(): TranslateDao

    companion object {

        private var database: TranslateHistoryDatabase? = null

        /**
         * Synchronized so concurrent first calls build only one instance; the application context
         * is passed so no shorter-lived context is held.
         */
        @Synchronized
        fun getInstance(context: Context): TranslateHistoryDatabase {
            if (database == null) {
                // A schema version change drops the stored history instead of migrating it.
                database = Room.databaseBuilder(context.applicationContext,
                    TranslateHistoryDatabase::class.java,
                    "Translate_History_Database")
                    .fallbackToDestructiveMigration()
                    .build()
            }

            return database!!
        }
    }
}
