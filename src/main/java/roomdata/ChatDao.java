package roomdata;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.ixrimex.model.Chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of the conversations. AppDatabase_Impl builds it and sets its fields.
 */
public final class ChatDao {
    public RoomDatabase database;
    public ChatInsertAdapter insertAdapter;
    public ChatAdapter deleteAdapter;
    public ChatAdapter updateAdapter;

    /**
     * Stores the messages; one that is already stored replaces its row.
     */
    public void saveChats(List<Chat> chats) {
        DBUtil.performBlocking(database, false, true, connection -> {
            insertAdapter.insert(connection, chats);
            return null;
        });
    }

    /**
     * The messages of one conversation, oldest first; emits again when the table changes.
     */
    public LiveData<List<Chat>> getChats(int conversationUid) {
        return database.getInvalidationTracker().createLiveData(new String[]{"Chat"}, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM `Chat` WHERE `conversationUid` = ? ORDER BY `time` ASC");
            try {
                statement.bindLong(1, conversationUid);
                List<Chat> result = new ArrayList<>();
                while (statement.step()) {
                    Chat chat = new Chat(
                            statement.isNull(1) ? null : statement.getText(1),
                            statement.isNull(2) ? null : statement.getText(2),
                            statement.getLong(3),
                            (int) statement.getLong(4));
                    chat.uid = (int) statement.getLong(0);
                    result.add(chat);
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }
}
