package com.brarinix.ai_core.db;

import roomdata.DatabaseOpenHelper;

import messagedata.EmojiSoundsDao;
import messagedata.MessageDeleteAdapter;
import messagedata.MessageInsertAdapter;
import messagedata.MessageConverter;
import messagedata.SuggestionBarBinding;

import common.IndexedCallback;

import androidx.room.H_2;
import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hands out one lazily built instance of each DAO and lists the three tables Room watches for
 * changes.
 */
public final class MessageDatabase_Impl extends MessageDatabase {
    public volatile SuggestionBarBinding messageDao;
    public volatile EmojiSoundsDao userDao;

    @Override // com.brarinix.ai_core.db.MessageDatabase
    public final SuggestionBarBinding getMessageDao() {
        SuggestionBarBinding mediaViewerFragmentBinding;
        if (this.messageDao != null) {
            return this.messageDao;
        }
        synchronized (this) {
            if (this.messageDao == null) {
                SuggestionBarBinding mediaViewerFragmentBinding2 = new SuggestionBarBinding();
                mediaViewerFragmentBinding2.callback = new IndexedCallback(24);
                mediaViewerFragmentBinding2.database = this;
                mediaViewerFragmentBinding2.insertAdapter = new MessageInsertAdapter(mediaViewerFragmentBinding2);
                mediaViewerFragmentBinding2.deleteAdapter = new MessageDeleteAdapter(mediaViewerFragmentBinding2);
                // The field is assigned only after every member is wired, so a thread on the fast
                // path never sees a DAO whose adapters are still null.
                this.messageDao = mediaViewerFragmentBinding2;
            }
            mediaViewerFragmentBinding = this.messageDao;
        }
        return mediaViewerFragmentBinding;
    }

    @Override // com.brarinix.ai_core.db.MessageDatabase
    public final EmojiSoundsDao getUserDao() {
        EmojiSoundsDao upcomingCallSnoozeListActivityBinding;
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new EmojiSoundsDao(this);
            }
            upcomingCallSnoozeListActivityBinding = this.userDao;
        }
        return upcomingCallSnoozeListActivityBinding;
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Observers are notified only for the tables named here, so a renamed or added table has
        // to be listed too.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "emoji_sounds", "message_table", "user_table");
    }

    @Override // androidx.room.RoomDatabase
    public final H_2 createOpenDelegate() {
        return new DatabaseOpenHelper(this);
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map map) {
        // There are no auto migrations; the map argument is ignored.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        HashMap typeConvertersMap = new HashMap();
        typeConvertersMap.put(MessageConverter.class, Collections.EMPTY_LIST);
        typeConvertersMap.put(SuggestionBarBinding.class, Collections.EMPTY_LIST);
        typeConvertersMap.put(EmojiSoundsDao.class, Collections.EMPTY_LIST);
        return typeConvertersMap;
    }
}
