/*
 * Room calls createAllTables on a new file, dropAllTables when it rebuilds destructively, and
 * onValidateSchema to compare each table as it exists with the shape the entities expect. The
 * identity hash given to the super constructor is also written into room_master_table on create.
 * Both tables are checked by one helper, because in each of them every column but the key is TEXT
 * NOT NULL.
 */
package phrasedb;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.ixmevel.repo.db.PhraseDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's open delegate of the phrasebook's database (version 3): creates, drops and validates
 * category_table (a category with its phrases, their translations and favorites, as JSON) and
 * test_table (the quiz's correct answers), and starts the database's invalidation tracker on open.
 */
public final class PhraseDatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * Passed as both hashes to the super constructor and written by createAllTables, so the stored
     * and expected hash are the same string.
     */
    private static final String IDENTITY_HASH = "8d2f6a1c9b3e4f5a7c0d2e4f6a8b0c1d";

    /**
     * The TEXT NOT NULL columns of category_table; validate adds the key id.
     */
    private static final String[] CATEGORY_COLUMNS = {"category", "categoryMap", "phrases", "mode"};

    /**
     * The TEXT NOT NULL columns of test_table; validate adds the key roomId.
     */
    private static final String[] TEST_COLUMNS = {"category", "phrase", "option1", "option2", "option3",
            "option4", "correctAnswer", "targetPhrase", "questionLanguageTag", "optionLanguageTag"};

    private final PhraseDatabase_Impl database;

    public PhraseDatabaseOpenDelegate(PhraseDatabase_Impl database) {
        // 3 is the schema version this delegate creates and validates.
        super(3, IDENTITY_HASH, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `category_table` (`category` TEXT NOT NULL, `categoryMap` TEXT NOT NULL, `phrases` TEXT NOT NULL, `mode` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `test_table` (`category` TEXT NOT NULL, `phrase` TEXT NOT NULL, `option1` TEXT NOT NULL, `option2` TEXT NOT NULL, `option3` TEXT NOT NULL, `option4` TEXT NOT NULL, `correctAnswer` TEXT NOT NULL, `targetPhrase` TEXT NOT NULL, `questionLanguageTag` TEXT NOT NULL, `optionLanguageTag` TEXT NOT NULL, `roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row with that id, so a repeated call leaves one row
        // rather than adding another.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        // Only the two entity tables are dropped; room_master_table stays.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `category_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `test_table`");
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // Handed the open connection each time the database is opened.
        database.initInvalidationTracker(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        RoomOpenDelegate.ValidationResult categories = validate(connection, "category_table",
                "com.ixmevel.model.Category", CATEGORY_COLUMNS, "id");
        // category_table is checked first, and a failure there returns at once, so a result names
        // one table only.
        if (!categories.isValid) {
            return categories;
        }
        return validate(connection, "test_table", "com.ixmevel.ui.test.Test", TEST_COLUMNS, "roomId");
    }

    /**
     * The table as the entity describes it: every column text and not null, beside its generated key.
     */
    private static RoomOpenDelegate.ValidationResult validate(SQLiteConnection connection, String table,
            String entity, String[] textColumns, String key) {
        // Room for the text columns plus the key.
        HashMap<String, TableInfo.Column> columns = new HashMap<>(textColumns.length + 1);
        for (String name : textColumns) {
            // Not null, primary-key position 0 (not part of the key), and no default value.
            columns.put(name, new TableInfo.Column(name, "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        // Primary-key position 1 makes the key the sole primary-key column.
        columns.put(key, new TableInfo.Column(key, "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key and index sets are empty, so a table that has either fails the
        // comparison.
        TableInfo expected = new TableInfo(table, columns, new HashSet<>(0), new HashSet<>(0));
        TableInfo existing = TableInfo.read(connection, table);
        // Any difference in name, columns, foreign keys or indices gives an invalid result whose
        // message shows both shapes.
        if (!expected.equals(existing)) {
            return new RoomOpenDelegate.ValidationResult(false, table + "(" + entity + ").\n"
                    + " Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
