/*
 * Tells Room how to create, drop and open the database behind AppDatabase at schema version 1.
 * createAllTables makes the Conversation and Chat tables plus Room's master table, which records
 * the identity hash. onOpen starts the database's invalidation tracker, which the DAOs' LiveData
 * queries depend on. onCreate and the migration hooks do nothing.
 */
package roomdata;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.ixrimex.db.AppDatabase;

/**
 * Schema of the hidden messenger database (version 1): one row per conversation and one per
 * message, both keyed by the uid that the model classes compute.
 */
public final class DatabaseOpenHelper extends RoomOpenDelegate {
    /**
     * Passed as both hashes to Room and written into room_master_table; Room compares the hash
     * stored in the file with this value when it opens the database.
     */
    private static final String IDENTITY_HASH = "575787a783fcc70875e3e4b003e15593";

    private final AppDatabase database;

    public DatabaseOpenHelper(AppDatabase database) {
        super(1, IDENTITY_HASH, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Conversation` (`uid` INTEGER NOT NULL, `title` TEXT, `text` TEXT, `time` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `packageName` TEXT, `largeIcon` BLOB, PRIMARY KEY(`uid`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Chat` (`uid` INTEGER NOT NULL, `user` TEXT, `text` TEXT, `time` INTEGER NOT NULL, `conversationUid` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // REPLACE on the fixed id keeps a single hash row even when the tables are created again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Conversation`");
        // Drops only the two data tables; room_master_table stays, and createAllTables overwrites
        // its hash row.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Chat`");
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // Without this, the DAOs' LiveData queries would not learn of table changes.
        database.initInvalidationTracker(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Every schema passes validation here, so a database whose tables differ from these
        // statements is opened as it is.
        return new ValidationResult(true, null);
    }
}
