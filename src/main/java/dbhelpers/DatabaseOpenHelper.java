/*
 * Supplies Room with the schema of a one-table database. createAllTables builds translate_history
 * and Room's master table, then writes the identity hash into it. dropAllTables removes
 * translate_history, and onValidateSchema compares the table on disk with a description built in
 * code. onOpen hands every opened connection to the database object; the create and migration
 * hooks do nothing.
 */
package dbhelpers;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.alvolor.repo.TranslateHistoryDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's open delegate of the translation history database (version 1): creates, drops and
 * validates the translate_history table and starts the database's invalidation tracker on open.
 */
public final class DatabaseOpenHelper extends RoomOpenDelegate {
    /**
     * Passed to the base constructor twice and written into room_master_table by createAllTables,
     * so all three places hold the same string.
     */
    private static final String IDENTITY_HASH = "5c1f0c7c2d9b4e36a4f0b8e1d2c3a4b5";

    private final TranslateHistoryDatabase_Impl database;

    public DatabaseOpenHelper(TranslateHistoryDatabase_Impl database) {
        // Schema version 1, then the identity hash and the legacy hash, both set to the same
        // constant.
        super(1, IDENTITY_HASH, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        // The NOT NULL flags and the single-column primary key here must agree with the columns
        // built in onValidateSchema, or validation of a freshly created file fails; AUTOINCREMENT
        // keeps SQLite from reusing the id of a deleted row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `translate_history` (`srcText` TEXT NOT NULL, `targetText` TEXT NOT NULL, `isFav` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps room_master_table at one row, so running
        // creation again overwrites the hash instead of adding a second row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        // Only translate_history is dropped; room_master_table and its hash row stay in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `translate_history`");
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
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
        // All four columns are NOT NULL with no default; id has primary-key position 1 and the
        // others 0, meaning they are not part of the key.
        HashMap<String, TableInfo.Column> columns = new HashMap<>(4);
        columns.put("srcText", new TableInfo.Column("srcText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("targetText", new TableInfo.Column("targetText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("isFav", new TableInfo.Column("isFav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The two empty sets mean no foreign keys and no indices, so a file with an extra index on
        // translate_history no longer equals this description.
        TableInfo expected = new TableInfo("translate_history", columns, new HashSet<>(0), new HashSet<>(0));
        TableInfo existing = TableInfo.read(connection, "translate_history");
        // For example, if a file's translate_history lacks isFav, read returns three columns and
        // equals fails; the message then shows both descriptions so the difference can be read
        // off.
        if (!expected.equals(existing)) {
            return new RoomOpenDelegate.ValidationResult(false, "translate_history(com.alvolor.repo.TranslateHistory).\n"
                    + " Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
