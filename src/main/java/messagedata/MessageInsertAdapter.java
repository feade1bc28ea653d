/*
 * Binds a Message to Room's insert statement for the messages table. It fills one parameter per
 * column in the query's order, storing the images and annotation lists as JSON through
 * MessageConverter.
 */
package messagedata;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.brarinix.ai_core.db.model.Message;

/**
 * Inserts messages; a msgId of 0 lets SQLite give the next key.
 */
public final class MessageInsertAdapter extends EntityInsertAdapter<Message> {
    @Override
    protected String createQuery() {
        // OR ABORT makes a nonzero msgId that already exists fail the insert rather than replace
        // the row.
        return "INSERT OR ABORT INTO `messages` (`content`,`type`,`mediaType`,`threadId`,`date`,`images`,`llmModel`,`webSearchAnnotations`,`msgId`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    protected void bind(SQLiteStatement statement, Message entity) {
        statement.bindText(1, entity.getContent());
        statement.bindText(2, entity.getType().name());
        statement.bindText(3, entity.getMediaType().name());
        // A null threadId is bound as SQL NULL.
        if (entity.getThreadId() == null) statement.bindNull(4); else statement.bindText(4, entity.getThreadId());
        statement.bindLong(5, entity.getDate());
        statement.bindText(6, MessageConverter.toJson(entity.getImages()));
        statement.bindText(7, entity.getLlmModel().name());
        String annotations = MessageConverter.toJson(entity.getWebSearchAnnotations());
        // toJson gives null for null annotations, which is then bound as SQL NULL.
        if (annotations == null) statement.bindNull(8); else statement.bindText(8, annotations);
        // Fills the nullif placeholder, so a msgId of 0 becomes NULL and 42 stays 42.
        statement.bindLong(9, entity.getMsgId());
    }
}
