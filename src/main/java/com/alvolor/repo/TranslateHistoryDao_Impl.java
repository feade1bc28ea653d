/*
 * Stores and queries translation history rows in the translate_history table through Room. Writes
 * pass the entities to the insert, update or delete helper inside a blocking write transaction.
 * Single-value reads prepare a statement, bind the texts, step it once and close it in a finally
 * block. getAll instead returns LiveData whose query runs again whenever Room's invalidation
 * tracker sees the table change. Every method dereferences the public fields, so they must be set
 * before the first call.
 */
package com.alvolor.repo;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import dbhelpers.EntityDeleteOrUpdateHelper;
import dbhelpers.EntityInsertHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's DAO code for translate_history. The database sets the fields right after construction.
 */
public final class TranslateHistoryDao_Impl implements TranslateDao {
    private static final String TABLE = "translate_history";

    public RoomDatabase database;
    public EntityInsertHelper insertHelper;
    public EntityDeleteOrUpdateHelper deleteHelper;
    public EntityDeleteOrUpdateHelper updateHelper;

    /**
     * kind is the DAO's number among the app's DAOs; this database has only this one (0).
     */
    public TranslateHistoryDao_Impl(int kind) {
    }

    @Override
    public void insert(TranslateHistory... history) {
        // The arguments are isReadOnly false and inTransaction true. The caller's thread waits
        // while the whole array is written in one transaction, so a failure on any element rolls
        // back all of them.
        DBUtil.performBlocking(database, false, true, connection -> {
            insertHelper.insert(connection, history);
            return null;
        });
    }

    @Override
    public void update(TranslateHistory... history) {
        DBUtil.performBlocking(database, false, true, connection -> {
            updateHelper.handleMultiple(connection, history);
            return null;
        });
    }

    @Override
    public void delete(TranslateHistory... history) {
        DBUtil.performBlocking(database, false, true, connection -> {
            deleteHelper.handleMultiple(connection, history);
            return null;
        });
    }

    @Override
    public LiveData<List<TranslateHistory>> getAll() {
        // The list is rebuilt from scratch on each invalidation. Ordering by id descending puts
        // the highest ids first.
        return database.getInvalidationTracker().createLiveData(new String[] {TABLE}, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM translate_history ORDER BY id DESC");
            try {
                // Indices are looked up by name, so the column order of SELECT * does not matter.
                // A missing column throws IllegalArgumentException.
                int srcText = columnIndex(statement, "srcText");
                int targetText = columnIndex(statement, "targetText");
                int isFav = columnIndex(statement, "isFav");
                int id = columnIndex(statement, "id");
                List<TranslateHistory> result = new ArrayList<>();
                while (statement.step()) {
                    result.add(new TranslateHistory(
                            statement.getText(srcText),
                            statement.getText(targetText),
                            statement.getLong(isFav) != 0,
                            (int) statement.getLong(id)));
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public int getIdBySrcAndTarget(String srcText, String targetText) {
        // Runs read-only and outside a transaction, blocking the caller until the result is known.
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare(
                    "SELECT id FROM translate_history where srcText = ? and targetText = ?");
            try {
                statement.bindText(1, srcText);
                statement.bindText(2, targetText);
                // Reads only the first matching row. With no match, step() is false and the method
                // returns 0.
                return statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public boolean isFavorite(String srcText) {
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare(
                    "SELECT isFav=1 FROM translate_history WHERE srcText = ?");
            try {
                statement.bindText(1, srcText);
                // isFav=1 yields 1 only for a stored value of exactly 1, so a stored 2 gives 0 and
                // reports false. No matching row also gives false.
                return statement.step() && statement.getLong(0) != 0;
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public boolean exists(String srcText, String targetText) {
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare(
                    "SELECT EXISTS(SELECT * FROM translate_history WHERE srcText = ? and targetText = ?)");
            try {
                statement.bindText(1, srcText);
                statement.bindText(2, targetText);
                // EXISTS always yields one row holding 0 or 1, so step() succeeds and the value
                // alone decides.
                return statement.step() && statement.getLong(0) != 0;
            } finally {
                statement.close();
            }
        });
    }

    /**
     * Does a linear, case-sensitive scan of the result columns. It throws instead of returning a
     * sentinel, so an index for an absent column can never reach getText or getLong.
     */
    private static int columnIndex(SQLiteStatement statement, String name) {
        for (int i = 0; i < statement.getColumnCount(); i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column " + name + " not found");
    }
}
