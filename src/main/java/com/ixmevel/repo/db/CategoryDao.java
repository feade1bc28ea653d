/*
 * Maps category_table rows to Category objects through the Room database. Each read binds one text
 * argument, steps through the rows and decodes categoryMap and phrases from JSON with the
 * converters. observeCategories wraps the mode query in LiveData that runs again whenever the
 * table is invalidated, while getCategories and getCategory block the calling thread. insert and
 * update share write, which runs one prepared statement for every category passed, inside a single
 * transaction.
 */
package com.ixmevel.repo.db;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.ixmevel.model.Category;

import java.util.ArrayList;
import java.util.List;

import static androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow;

/**
 * Room's DAO code for category_table: a row is a Category of one list (its mode, allPhrases or
 * allWords), its titles and phrases stored as JSON through the database's type converters.
 */
public final class CategoryDao {
    private static final String TABLE = "category_table";

    public final RoomDatabase database;

    private final phraseMapConverter mapConverter = new phraseMapConverter();

    private final listPhraseConverter phrasesConverter = new listPhraseConverter();

    public CategoryDao(RoomDatabase database) {
        this.database = database;
    }

    public LiveData<List<Category>> observeCategories(String mode) {
        // Because the tracker watches category_table, any insert or update through write makes
        // this LiveData query again.
        return database.getInvalidationTracker().createLiveData(new String[] {TABLE}, false,
                connection -> select(connection, "SELECT * FROM category_table WHERE mode = ?", mode));
    }

    public List<Category> getCategories(String mode) {
        return DBUtil.performBlocking(database, true, false,
                connection -> select(connection, "SELECT * FROM category_table WHERE mode = ?", mode));
    }

    /**
     * Returns every row whose category equals the argument, or an empty list if there are none.
     */
    public List<Category> getCategory(String category) {
        return DBUtil.performBlocking(database, true, false,
                connection -> select(connection, "SELECT * FROM category_table WHERE category = ?", category));
    }

    /**
     * An id of 0 lets SQLite give the row its key.
     */
    public void insert(Category... categories) {
        // With OR ABORT, a key that already exists makes step throw. The exception then leaves the
        // transaction, so no category from that call is kept.
        write("INSERT OR ABORT INTO `category_table` (`category`,`categoryMap`,`phrases`,`mode`,`id`) VALUES (?,?,?,?,nullif(?, 0))",
                false, categories);
    }

    public void update(Category... categories) {
        // Placeholders 5 and 6 both get the same id, so the key is rewritten to itself and only
        // the row with that id changes. An id with no matching row changes nothing.
        write("UPDATE OR ABORT `category_table` SET `category` = ?,`categoryMap` = ?,`phrases` = ?,`mode` = ?,`id` = ? WHERE `id` = ?",
                true, categories);
    }

    private void write(String sql, boolean byId, Category[] categories) {
        DBUtil.performBlocking(database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                for (Category category : categories) {
                    statement.bindText(1, category.getCategory());
                    statement.bindText(2, mapConverter.fromMap(category.getCategoryMap()));
                    statement.bindText(3, phrasesConverter.fromPhrases(category.getPhrases()));
                    statement.bindText(4, category.getMode());
                    statement.bindLong(5, category.getId());
                    // Only the update SQL has a sixth placeholder, so the insert must not bind
                    // index 6.
                    if (byId) {
                        statement.bindLong(6, category.getId());
                    }
                    statement.step();
                    // Reset lets the same compiled statement run for the next category. Every
                    // index is bound again on each pass, so no value carries over from the
                    // previous category.
                    statement.reset();
                }
            } finally {
                // Closing in finally releases the statement even when a step throws partway
                // through the array.
                statement.close();
            }
            return null;
        });
    }

    private List<Category> select(SQLiteConnection connection, String sql, String argument) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, argument);
            // Column indexes are looked up by name once, before stepping, and a missing column
            // throws.
            int category = getColumnIndexOrThrow(statement, "category");
            int categoryMap = getColumnIndexOrThrow(statement, "categoryMap");
            int phrases = getColumnIndexOrThrow(statement, "phrases");
            int mode = getColumnIndexOrThrow(statement, "mode");
            int id = getColumnIndexOrThrow(statement, "id");
            List<Category> result = new ArrayList<>();
            while (statement.step()) {
                result.add(new Category(
                        statement.getText(category),
                        mapConverter.toMap(statement.getText(categoryMap)),
                        phrasesConverter.toPhrases(statement.getText(phrases)),
                        statement.getText(mode),
                        (int) statement.getLong(id)));
            }
            return result;
        } finally {
            statement.close();
        }
    }
}
