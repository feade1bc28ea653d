/*
 * Gives Room either the delete or the update statement for Chat rows, chosen by kind. A kind of 0
 * deletes by uid; any other value rewrites all five columns of the row matched by uid. bindChat
 * fills the five column parameters and is shared with ChatInsertAdapter.
 */
package roomdata;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.ixrimex.model.Chat;

/**
 * Deletes (0) or updates (1) Chat rows by uid.
 */
public final class ChatAdapter extends EntityDeleteOrUpdateAdapter<Chat> {
    /**
     * Set once at construction. createQuery and bind both branch on it, so the statement and its
     * bindings always match.
     */
    private final int kind;

    public ChatAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 0) return "DELETE FROM `Chat` WHERE `uid` = ?";
        return "UPDATE OR ABORT `Chat` SET `uid` = ?,`user` = ?,`text` = ?,`time` = ?,`conversationUid` = ? WHERE `uid` = ?";
    }

    @Override
    protected void bind(SQLiteStatement statement, Chat entity) {
        if (kind == 0) {
            statement.bindLong(1, entity.uid);
            return;
        }
        bindChat(statement, entity);
        // Parameter 6 is the WHERE uid. It gets the same uid as column 1, so an update never moves
        // a row to another key.
        statement.bindLong(6, entity.uid);
    }

    static void bindChat(SQLiteStatement statement, Chat entity) {
        statement.bindLong(1, entity.uid);
        // Nullable text columns bind SQL NULL when the field is null.
        if (entity.user == null) statement.bindNull(2); else statement.bindText(2, entity.user);
        if (entity.text == null) statement.bindNull(3); else statement.bindText(3, entity.text);
        statement.bindLong(4, entity.time);
        statement.bindLong(5, entity.conversationUid);
    }
}
