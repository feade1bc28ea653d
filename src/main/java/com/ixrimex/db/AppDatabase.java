package com.ixrimex.db;

import roomdata.ChatDao;
import roomdata.ConversationDao;

import android.content.Context;

import androidx.room.D_2;
import androidx.room.RoomDatabase;
import androidx.room.z_2;

public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public abstract ChatDao getChatDao();

    public abstract ConversationDao getConversationDao();

    /**
     * The database is built once from the first caller's context and then cached in instance.
     * Later calls ignore their context.
     */
    public static AppDatabase getInstance( Context context) {
        if (instance == null) {
            z_2 builder = D_2.d(context, AppDatabase.class, "hm_hiddenmessenger");
            builder.p = false;
            builder.q = true;
            instance = (AppDatabase) builder.b();
        }
        return instance;
    }
}
