/*
 * Reads and writes the user table through Room's connection API. Both write adapters share
 * bindUser, which fills parameters 1 to 8 in COLUMNS order, and the update adapter adds parameter
 * 9 for the WHERE id. insert and update pass the user to UserWriteBlock inside a write
 * transaction. getUser reads the first row back in the same column order.
 */
package messagedata;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.brarinix.ai_core.db.model.User;

import dao.UserWriteBlock;

/**
 * The user row of the AI keyboard (table user): MessageDatabase_Impl builds it with its database.
 */
public final class UserDao {
    /**
     * This order fixes the parameter indexes in bindUser and the read indexes in getUser;
     * reordering one without the others mismatches values.
     */
    private static final String COLUMNS = "`credit`,`deviceId`,`profileImage`,`name`,`fcmToken`,`phoneNumber`,`voiceTranslateSettings`,`id`";

    public final RoomDatabase db;

    public final EntityInsertAdapter<User> insertAdapter = new EntityInsertAdapter<User>() {
        @Override
        protected String createQuery() {
            // OR REPLACE overwrites a row with the same id rather than failing.
            return "INSERT OR REPLACE INTO `user` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, User entity) {
            bindUser(statement, entity);
        }
    };

    public final EntityDeleteOrUpdateAdapter<User> updateAdapter = new EntityDeleteOrUpdateAdapter<User>() {
        @Override
        protected String createQuery() {
            // The ninth parameter matches the row by id; parameter 8 writes the same id back.
            return "UPDATE OR ABORT `user` SET `credit` = ?,`deviceId` = ?,`profileImage` = ?,`name` = ?,`fcmToken` = ?,`phoneNumber` = ?,`voiceTranslateSettings` = ?,`id` = ? WHERE `id` = ?";
        }

        @Override
        protected void bind(SQLiteStatement statement, User entity) {
            bindUser(statement, entity);
            statement.bindLong(9, entity.getId());
        }
    };

    public UserDao(RoomDatabase db) {
        this.db = db;
    }

    /**
     * The first stored user, or null before one is written.
     */
    public User getUser() {
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT " + COLUMNS + " FROM `user` LIMIT 1");
            try {
                if (!statement.step()) {
                    return null;
                }
                // Indexes follow COLUMNS: 0 is credit, 6 is the settings JSON parsed by
                // MessageConverter, and 7 is id. Both longs are narrowed to int.
                return new User((int) statement.getLong(0), text(statement, 1), text(statement, 2), text(statement, 3),
                        text(statement, 4), text(statement, 5), MessageConverter.toVoiceSettings(statement.getText(6)),
                        (int) statement.getLong(7));
            } finally {
                statement.close();
            }
        });
    }

    public void insert(User user) {
        // Same write transaction as update; the two differ only in the last UserWriteBlock
        // argument, 0 here and 1 there.
        DBUtil.performBlocking(db, false, true, new UserWriteBlock(this, new User[]{user}, 0));
    }

    public void update(User user) {
        DBUtil.performBlocking(db, false, true, new UserWriteBlock(this, new User[]{user}, 1));
    }

    private static String text(SQLiteStatement statement, int index) {
        // Checks isNull first so that a NULL column reads as null.
        return statement.isNull(index) ? null : statement.getText(index);
    }

    private static void bindUser(SQLiteStatement statement, User entity) {
        statement.bindLong(1, entity.getCredit());
        String[] texts = {entity.getDeviceId(), entity.getProfileImage(), entity.getName(), entity.getFcmToken(), entity.getPhoneNumber()};
        for (int i = 0; i < texts.length; i++) {
            // texts[0] goes to parameter 2, so deviceId through phoneNumber fill parameters 2 to
            // 6, and each null is bound as SQL NULL.
            if (texts[i] == null) statement.bindNull(i + 2); else statement.bindText(i + 2, texts[i]);
        }
        statement.bindText(7, MessageConverter.toJson(entity.getVoiceTranslateSettings()));
        statement.bindLong(8, entity.getId());
    }
}
