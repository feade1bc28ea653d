/*
 * Builds the Room database over category_table and test_table and hands out one CategoryDao and
 * one CorrectAnswerDao, each created on first use. createOpenDelegate passes this instance to
 * PhraseDatabaseOpenDelegate, which can call initInvalidationTracker once a connection opens. The
 * invalidation tracker watches both tables, with no shadow tables or views. No DAO declares type
 * converters, and there are no auto-migrations. clearAllTables empties both tables.
 */
package com.ixmevel.repo.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import com.ixmevel.ui.test.CorrectAnswerDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import phrasedb.PhraseDatabaseOpenDelegate;

public final class PhraseDatabase_Impl extends PhraseDatabase {
    /**
     * Volatile lets the unlocked first check in getPhraseDao see a DAO that is fully built once
     * another thread publishes it.
     */
    public volatile CategoryDao categoryDao;

    public volatile CorrectAnswerDao testDao;

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new PhraseDatabaseOpenDelegate(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Writes to the two table names listed here are what the tracker reports to observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category_table","test_table");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO maps to an empty list, so neither asks Room to supply any type converter.
        _typeConvertersMap.put(CategoryDao.class, Collections.EMPTY_LIST);
        _typeConvertersMap.put(CorrectAnswerDao.class, Collections.EMPTY_LIST);
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // The set is empty, so no auto-migration specs are required.
        final HashSet _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(final Map autoMigrationSpecs) {
        final List _autoMigrations = new ArrayList();
        return _autoMigrations;
    }

    @Override
    public final CategoryDao getPhraseDao() {
        if (categoryDao != null) {
            return categoryDao;
        } else {
            synchronized(this) {
                // The second check inside the lock means two threads that both pass the first
                // check still create only one CategoryDao.
                if(categoryDao == null) {
                    categoryDao = new CategoryDao(this);
                }
                return categoryDao;
            }
        }
    }

    @Override
    public final CorrectAnswerDao getCorrectAnswerDao() {
        if (testDao != null) {
            return testDao;
        } else {
            synchronized(this) {
                // This is the same double-checked pattern as for categoryDao, so one instance is
                // shared by all callers.
                if(testDao == null) {
                    testDao = new CorrectAnswerDao(this);
                }
                return testDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Both tables named in the invalidation tracker are cleared together.
        performClear(false, "category_table", "test_table");
    }

    /**
     * Lets the open delegate start the invalidation tracker when a connection opens.
     */
    public void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
