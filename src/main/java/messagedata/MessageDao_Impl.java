/*
 * Implements MessageDao on Room's blocking connection API. insert hands binding to
 * MessageInsertAdapter and returns the new row id, and deleteAll clears the messages table. Both
 * fields must be assigned before either method runs.
 */
package messagedata;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.brarinix.ai_core.db.model.Message;

/**
 * Runs dao.MessageDao, the chat history; MessageDatabase_Impl builds it and sets its fields.
 */
public final class MessageDao_Impl implements dao.MessageDao {
    public RoomDatabase database;
    public MessageInsertAdapter insertAdapter;

    @Override
    public long insert(Message message) {
        // Passes false then true: not read-only, and run inside a transaction.
        return DBUtil.performBlocking(database, false, true, connection -> insertAdapter.insertAndReturnId(connection, message));
    }

    @Override
    public void deleteAll() {
        DBUtil.performBlocking(database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM messages");
            try {
                statement.step();
                return null;
            } finally {
                statement.close();
            }
        });
    }
}
