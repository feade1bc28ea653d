package roomdata;

import androidx.room.EntityInsertAdapter;
import androidx.room.OnConflictStrategy;
import androidx.sqlite.SQLiteStatement;

import com.ixrimex.model.Chat;

/**
 * Inserts Chat rows. The number is the conflict strategy (OnConflictStrategy): REPLACE (1) lets a
 * message that comes again overwrite its row, ABORT (3) and IGNORE (5) work as in Room.
 */
public final class ChatInsertAdapter extends EntityInsertAdapter<Chat> {
    private final int onConflict;

    public ChatInsertAdapter(int onConflict) {
        this.onConflict = onConflict;
    }

    @Override
    protected String createQuery() {
        String verb;
        switch (onConflict) {
            case OnConflictStrategy.REPLACE:
                verb = "INSERT OR REPLACE";
                break;
            case OnConflictStrategy.IGNORE:
                verb = "INSERT OR IGNORE";
                break;
            default:
                verb = "INSERT OR ABORT";
                break;
        }
        return verb + " INTO `Chat` (`uid`,`user`,`text`,`time`,`conversationUid`) VALUES (?,?,?,?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, Chat entity) {
        ChatAdapter.bindChat(statement, entity);
    }
}
