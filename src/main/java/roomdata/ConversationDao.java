/*
 * Reads and writes Conversation rows through Room's connection API. Writes block the caller
 * through DBUtil.performBlocking: an insert-or-replace keyed by uid, or a delete by uid. Reads
 * return LiveData from the invalidation tracker, which runs the query again whenever the
 * Conversation table changes. Both read methods build their SQL on the shared SELECT column list
 * and go through query. query binds the arguments and maps each row into a Conversation, latest
 * time first.
 */
package roomdata;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.ixrimex.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The conversations, newest first.
 */
public final class ConversationDao {
    /**
     * The tables its queries read.
     */
    public static final HashSet<String> tableNames = new HashSet<>(Arrays.asList("Conversation"));

    /**
     * The column order here fixes the indexes that query reads: 0 is uid, and 1 to 6 go to the
     * Conversation constructor in that order.
     */
    private static final String SELECT = "SELECT `uid`,`title`,`text`,`time`,`unreadCount`,`packageName`,`largeIcon` FROM `Conversation`";

    private final RoomDatabase database;
    private final EntityInsertAdapter<Conversation> upsertAdapter;
    private final EntityDeleteOrUpdateAdapter<Conversation> deleteAdapter;

    public ConversationDao(RoomDatabase database) {
        this.database = database;
        // REPLACE turns the insert into an upsert: when a row with the same uid is already stored,
        // it is deleted and the new one is written.
        this.upsertAdapter = new EntityInsertAdapter<Conversation>() {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `Conversation` (`uid`,`title`,`text`,`time`,`unreadCount`,`packageName`,`largeIcon`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, Conversation entity) {
                statement.bindLong(1, entity.uid);
                if (entity.title == null) statement.bindNull(2); else statement.bindText(2, entity.title);
                if (entity.text == null) statement.bindNull(3); else statement.bindText(3, entity.text);
                statement.bindLong(4, entity.time);
                statement.bindLong(5, entity.unreadCount);
                if (entity.packageName == null) statement.bindNull(6); else statement.bindText(6, entity.packageName);
                // largeIcon is stored as a blob; a null icon leaves the column NULL.
                if (entity.largeIcon == null) statement.bindNull(7); else statement.bindBlob(7, entity.largeIcon);
            }
        };
        this.deleteAdapter = new EntityDeleteOrUpdateAdapter<Conversation>() {
            @Override
            protected String createQuery() {
                return "DELETE FROM `Conversation` WHERE `uid` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, Conversation entity) {
                statement.bindLong(1, entity.uid);
            }
        };
    }

    /**
     * Stores the conversation, replacing the row with the same uid.
     */
    public void upsert(Conversation conversation) {
        // Runs on a writable connection inside a transaction and blocks the calling thread until
        // the insert is done.
        DBUtil.performBlocking(database, false, true, connection -> {
            upsertAdapter.insert(connection, conversation);
            return null;
        });
    }

    public void delete(Conversation conversation) {
        // handle returns the count of rows affected, which this method discards. A conversation
        // whose uid is not stored deletes nothing.
        DBUtil.performBlocking(database, false, true, connection -> deleteAdapter.handle(connection, conversation));
    }

    public LiveData<List<Conversation>> getAll() {
        return query(SELECT + " ORDER BY `time` DESC", new String[0]);
    }

    /**
     * The conversations of the given packages.
     */
    public LiveData<List<Conversation>> getByPackages(String[] packages) {
        // Adds one placeholder per package. For {"a","b"} the SQL ends in "IN (?,?) ORDER BY
        // `time` DESC". An empty array gives "IN ()", which SQLite accepts and which matches no
        // row.
        StringBuilder sql = new StringBuilder(SELECT).append(" WHERE `packageName` IN (");
        for (int i = 0; i < packages.length; i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        sql.append(") ORDER BY `time` DESC");
        // The array is copied because the query runs again on every table change, so later edits
        // to the caller's array do not change the bound values.
        return query(sql.toString(), packages.clone());
    }

    private LiveData<List<Conversation>> query(String sql, String[] args) {
        // Passing tableNames ties the LiveData to the Conversation table, and false runs the read
        // outside a transaction.
        return database.getInvalidationTracker().createLiveData(tableNames.toArray(new String[0]), false, connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                for (int i = 0; i < args.length; i++) {
                    // SQL parameters are numbered from 1, so args[i] binds to position i + 1.
                    if (args[i] == null) statement.bindNull(i + 1); else statement.bindText(i + 1, args[i]);
                }
                List<Conversation> result = new ArrayList<>();
                while (statement.step()) {
                    Conversation conversation = new Conversation(
                            statement.isNull(1) ? null : statement.getText(1),
                            statement.isNull(2) ? null : statement.getText(2),
                            statement.getLong(3),
                            (int) statement.getLong(4),
                            statement.isNull(5) ? null : statement.getText(5),
                            statement.isNull(6) ? null : statement.getBlob(6));
                    // uid is set after construction because the constructor does not take it; the
                    // stored value is narrowed to int.
                    conversation.uid = (int) statement.getLong(0);
                    result.add(conversation);
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }
}
