/*
 * Room implementation of AppDatabase over the Conversation and Chat tables. Both DAO getters build
 * their DAO once under the instance lock and then return the cached volatile field. Table creation
 * and open handling are delegated to DatabaseOpenHelper, and the same two table names are used by
 * the invalidation tracker and clearAllTables.
 */
package com.ixrimex.db;

import roomdata.ChatAdapter;
import roomdata.ChatDao;
import roomdata.ChatInsertAdapter;
import roomdata.ConversationDao;
import roomdata.DatabaseOpenHelper;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile ChatDao chatDao;
    public volatile ConversationDao conversationDao;

    @Override // com.ixrimex.db.AppDatabase
    public final ConversationDao conversationDao() {
        if (this.conversationDao != null) {
            return this.conversationDao;
        }
        synchronized (this) {
            if (this.conversationDao == null) {
                // The second null check inside the lock keeps concurrent first callers from
                // creating two DAOs.
                this.conversationDao = new ConversationDao(this);
            }
        }
        // Read after the lock is released; by then the field is non-null, and nothing here resets
        // it.
        return this.conversationDao;
    }

    @Override // com.ixrimex.db.AppDatabase
    public final ChatDao chatDao() {
        if (this.chatDao != null) {
            return this.chatDao;
        }
        synchronized (this) {
            if (this.chatDao == null) {
                // The DAO is wired with its database and three adapters before it is stored, so
                // the volatile field never exposes a partly built DAO.
                ChatDao dao = new ChatDao();
                dao.database = this;
                dao.insertAdapter = new ChatInsertAdapter(1);
                // Delete and update use the same ChatAdapter class, told apart only by the
                // constructor argument.
                dao.deleteAdapter = new ChatAdapter(0);
                dao.updateAdapter = new ChatAdapter(1);
                this.chatDao = dao;
            }
        }
        return this.chatDao;
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Watches Conversation and Chat; the empty maps mean there are no shadow tables or views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Conversation", "Chat");
    }

    @Override // androidx.room.RoomDatabase
    public final RoomOpenDelegate createOpenDelegate() {
        // Schema creation and open callbacks come from DatabaseOpenHelper, built around this
        // database.
        return new DatabaseOpenHelper(this);
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        performClear(false, "Conversation", "Chat");
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map items) {
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        HashMap childrenMap = new HashMap();
        childrenMap.put(ChatDao.class, Collections.EMPTY_LIST);
        // reads ConversationDao's static set before registering the class
        HashSet tableNames = ConversationDao.tableNames;
        // Reading the static field above forces ConversationDao's class initialization before its
        // entry is added.
        childrenMap.put(ConversationDao.class, Collections.EMPTY_LIST);
        return childrenMap;
    }
}
