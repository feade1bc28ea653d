/*
 * Provides the Room database for a single translate_history table and hands out one shared DAO for
 * it. The invalidation tracker watches only that table. The database declares no auto-migrations
 * and no type converters. The DAO is built lazily on first request, and its database reference and
 * entity helpers are wired in before it is published to other threads. clearAllTables empties that
 * same table.
 */
package com.alvolor.repo;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import dbhelpers.DatabaseOpenHelper;
import dbhelpers.EntityDeleteOrUpdateHelper;
import dbhelpers.EntityInsertHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TranslateHistoryDatabase_Impl extends TranslateHistoryDatabase {
    /**
     * Volatile so the unlocked fast path in translateDao sees a DAO only after all its fields have
     * been set.
     */
    public volatile TranslateHistoryDao_Impl _translateHistoryDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps give the tracker no extra table mappings, so only translate_history
        // is observed.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "translate_history");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new DatabaseOpenHelper(this);
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // Returns a new empty list on each call, so no automatic migrations run.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Registers the DAO class with an empty list, meaning it requires no type converters.
        hashMap.put(TranslateHistoryDao_Impl.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final TranslateHistoryDao_Impl translateDao() {
        TranslateHistoryDao_Impl translateHistoryDao_Impl;
        // Fast path that takes no lock once the DAO exists.
        if (this._translateHistoryDao != null) {
            return this._translateHistoryDao;
        }
        synchronized (this) {
            // Checked again under the lock so two threads racing past the first check still create
            // only one DAO.
            if (this._translateHistoryDao == null) {
                TranslateHistoryDao_Impl dao = new TranslateHistoryDao_Impl(0);
                dao.database = this;
                dao.insertHelper = new EntityInsertHelper(5);
                dao.deleteHelper = new EntityDeleteOrUpdateHelper(4);
                dao.updateHelper = new EntityDeleteOrUpdateHelper(5);
                // Published only after wiring, so readers on the fast path never get a half-built
                // DAO.
                this._translateHistoryDao = dao;
            }
            translateHistoryDao_Impl = this._translateHistoryDao;
        }
        return translateHistoryDao_Impl;
    }

    @Override
    public void clearAllTables() {
        performClear(false, "translate_history");
    }

    /**
     * Lets the open delegate start the invalidation tracker when a connection opens.
     */
    public void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
