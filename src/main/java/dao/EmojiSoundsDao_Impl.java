/*
 * Writes emoji sound rows to the explorer table through Room's insert and update adapters. Both
 * adapters share one column binder, so the four columns are bound the same way for inserts and
 * updates. Each DAO call runs blocking on the database, writable and inside a transaction.
 */
package dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.brarinix.ai_core.db.model.EmojiSounds;

import messagedata.MessageConverter;

/**
 * Runs EmojiSoundsDao on the table explorer, keyed by the emoji.
 */
public final class EmojiSoundsDao_Impl implements EmojiSoundsDao {
    private final RoomDatabase database;

    private final EntityInsertAdapter<EmojiSounds> insertAdapter = new EntityInsertAdapter<EmojiSounds>() {
        @Override
        protected String createQuery() {
            // A row that clashes on a unique key is replaced whole, so fields such as isFavorite
            // take the new object's values.
            return "INSERT OR REPLACE INTO `explorer` (`emojiUnicode`,`keyWords`,`downloadPath`,`isFavorite`) VALUES (?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, EmojiSounds entity) {
            bindSounds(statement, entity);
        }
    };

    private final EntityDeleteOrUpdateAdapter<EmojiSounds> updateAdapter = new EntityDeleteOrUpdateAdapter<EmojiSounds>() {
        @Override
        protected String createQuery() {
            return "UPDATE OR ABORT `explorer` SET `emojiUnicode` = ?,`keyWords` = ?,`downloadPath` = ?,`isFavorite` = ? WHERE `emojiUnicode` = ?";
        }

        @Override
        protected void bind(SQLiteStatement statement, EmojiSounds entity) {
            bindSounds(statement, entity);
            // Parameter 5 is the WHERE key and gets the same emoji as column 1, so changing an
            // object's emojiUnicode updates no row rather than renaming one.
            statement.bindText(5, entity.getEmojiUnicode());
        }
    };

    public EmojiSoundsDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public void insertAllEmojiSounds(EmojiSounds... emojiSounds) {
        DBUtil.performBlocking(database, false, true, connection -> {
            insertAdapter.insert(connection, emojiSounds);
            return null;
        });
    }

    @Override
    public void updateEmojiSounds(EmojiSounds emojiSounds) {
        DBUtil.performBlocking(database, false, true, connection -> updateAdapter.handle(connection, emojiSounds));
    }

    private static void bindSounds(SQLiteStatement statement, EmojiSounds entity) {
        statement.bindText(1, entity.getEmojiUnicode());
        // Keywords are stored as JSON text made by MessageConverter.
        statement.bindText(2, MessageConverter.toJson(entity.getKeyWords()));
        // A null path becomes SQL NULL, and the boolean below is stored as 1 or 0.
        if (entity.getDownloadPath() == null) statement.bindNull(3); else statement.bindText(3, entity.getDownloadPath());
        statement.bindLong(4, entity.isFavorite() ? 1 : 0);
    }
}
