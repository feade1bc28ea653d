/*
 * Room database for conversations and chats, built once through getDb, which stores it in the
 * static instance and returns it on later calls.
 */
package com.ixrimex.db;

import roomdata.ChatDao;
import roomdata.ConversationDao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public abstract ChatDao chatDao();

    public abstract ConversationDao conversationDao();

    public static AppDatabase getDb( Context context) {
        if (instance == null) {
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "hm_hiddenmessenger");
            // When the stored schema version has no migration path, Room drops and recreates the
            // tables instead of failing, which discards stored rows.
            builder.fallbackToDestructiveMigration();
            instance = builder.build();
        }
        return instance;
    }

    /**
     * Called by the schema delegate when the database opens, so that the live queries see changes.
     */
    public void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
