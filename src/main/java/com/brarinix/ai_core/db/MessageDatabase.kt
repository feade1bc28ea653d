/*
 * Room database holding Message, EmojiSounds and User tables and handing out their DAOs.
 * getInstance lazily builds one shared database file named message_db.
 */
package com.brarinix.ai_core.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.brarinix.ai_core.db.model.EmojiSounds
import com.brarinix.ai_core.db.model.Message
import com.brarinix.ai_core.db.model.User
import dao.EmojiSoundsDao
import dao.MessageDao

@Database(
    entities = [Message::class, EmojiSounds::class, User::class],
    version = 1,
    exportSchema = false
)
abstract class MessageDatabase : RoomDatabase() {

    abstract fun messageDao(): MessageDao
    abstract fun soundDao(): EmojiSoundsDao
    abstract fun getUserDao(): messagedata.UserDao

    companion object {
        private var INSTANCE: MessageDatabase? = null

        fun getInstance(context: Context): MessageDatabase {
            return INSTANCE ?: synchronized(this) {
                // The second null check inside synchronized stops two threads that both missed the
                // first check from each building a database. Using the application context avoids
                // holding an activity, and a version change without a migration drops and
                // recreates the tables.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    MessageDatabase::class.java,
                    "message_db"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
