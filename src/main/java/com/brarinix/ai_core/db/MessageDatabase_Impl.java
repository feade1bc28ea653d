/*
 * Room database implementation over three tables, messages, explorer and user, with one lazily
 * built DAO per getter. Each DAO getter uses double-checked locking on the instance so concurrent
 * callers share one DAO. The open delegate creates the tables, records the identity hash and
 * starts the invalidation tracker each time a connection opens. The same table names appear in the
 * tracker, the create and drop statements and the clear call, and all four lists have to stay in
 * step when a table is added or renamed.
 */
package com.brarinix.ai_core.db;

import dao.EmojiSoundsDao_Impl;

import messagedata.UserDao;
import messagedata.MessageInsertAdapter;
import messagedata.MessageDao_Impl;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MessageDatabase_Impl extends MessageDatabase {
    /**
     * Written into room_master_table when tables are created, and passed to the open delegate as
     * both of its identity hashes.
     */
    private static final String IDENTITY_HASH = "9b1c6f0a2e4d4b7f8a3c5d2e1f0a9b8c";

    /**
     * Cached DAOs are volatile, so a DAO published inside the lock is fully visible to threads
     * that read it on the unlocked fast path.
     */
    public volatile MessageDao_Impl messageDao;
    public volatile UserDao userDao;
    public volatile dao.EmojiSoundsDao soundDao;

    @Override // com.brarinix.ai_core.db.MessageDatabase
    public final MessageDao_Impl messageDao() {
        MessageDao_Impl dao;
        if (this.messageDao != null) {
            return this.messageDao;
        }
        // The second null check inside the lock stops two threads that both missed the fast path
        // from building two DAOs.
        synchronized (this) {
            if (this.messageDao == null) {
                MessageDao_Impl newDao = new MessageDao_Impl();
                newDao.database = this;
                newDao.insertAdapter = new MessageInsertAdapter();
                // Published only after database and insertAdapter are set, so no reader of the
                // volatile field sees a half-wired DAO.
                this.messageDao = newDao;
            }
            dao = this.messageDao;
        }
        return dao;
    }

    @Override // com.brarinix.ai_core.db.MessageDatabase
    public final UserDao getUserDao() {
        UserDao dao;
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDao(this);
            }
            dao = this.userDao;
        }
        return dao;
    }

    @Override // com.brarinix.ai_core.db.MessageDatabase
    public final dao.EmojiSoundsDao soundDao() {
        if (this.soundDao != null) {
            return this.soundDao;
        }
        synchronized (this) {
            if (this.soundDao == null) {
                // Unlike the other two getters, this one returns from inside the synchronized
                // block, with the same effect.
                this.soundDao = new EmojiSoundsDao_Impl(this);
            }
            return this.soundDao;
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Observes changes to exactly these three tables; the empty maps mean there are no shadow
        // tables and no views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "messages", "explorer", "user");
    }

    @Override // androidx.room.RoomDatabase
    public final RoomOpenDelegate createOpenDelegate() {
        // Schema version 1; each callback below runs against the connection Room passes in.
        return new RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // IF NOT EXISTS makes re-running creation harmless, and msgId autoincrements, so
                // inserted messages get increasing ids.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `messages` (`content` TEXT NOT NULL, `type` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `threadId` TEXT, `date` INTEGER NOT NULL, `images` TEXT NOT NULL, `llmModel` TEXT NOT NULL, `webSearchAnnotations` TEXT, `msgId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `explorer` (`emojiUnicode` TEXT NOT NULL, `keyWords` TEXT NOT NULL, `downloadPath` TEXT, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`emojiUnicode`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user` (`credit` INTEGER NOT NULL, `deviceId` TEXT, `profileImage` TEXT, `name` TEXT, `fcmToken` TEXT, `phoneNumber` TEXT, `voiceTranslateSettings` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row holding the identity hash,
                // overwritten on each creation.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                // Drops only the three data tables; room_master_table is left in place.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `messages`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `explorer`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user`");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // Runs on every open, so the tracker is bound to each new connection before
                // queries observe changes.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Clears the same three tables the tracker watches and the delegate creates.
        performClear(false, "messages", "explorer", "user");
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map map) {
        // Returns a fresh empty list on each call, so no auto-migrations are declared.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        HashMap typeConvertersMap = new HashMap();
        // Each DAO maps to an empty list, so neither needs a type converter; UserDao gets no
        // entry.
        typeConvertersMap.put(dao.MessageDao.class, Collections.EMPTY_LIST);
        typeConvertersMap.put(dao.EmojiSoundsDao.class, Collections.EMPTY_LIST);
        return typeConvertersMap;
    }
}
