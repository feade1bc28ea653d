/*
 * Stores quiz questions as Test rows in test_table. selectCorrectAnswers gives LiveData over all
 * rows, which runs again whenever the table changes. insertCorrectAnswer writes one question and
 * deleteCorrectAnswer removes questions by phrase and category, each blocking the caller inside a
 * transaction.
 */
package com.ixmevel.ui.test;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import static androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow;

/**
 * Room's DAO code for test_table: the quiz questions answered correctly, so a later quiz skips them.
 */
public final class CorrectAnswerDao {
    /**
     * The order matters: index[i] feeds the i-th Test constructor argument, and
     * insertCorrectAnswer binds its values in this same order at placeholders 1 to 10.
     */
    private static final String[] COLUMNS = {"category", "phrase", "option1", "option2", "option3", "option4",
            "correctAnswer", "targetPhrase", "questionLanguageTag", "optionLanguageTag"};

    public final RoomDatabase database;

    public CorrectAnswerDao(RoomDatabase database) {
        this.database = database;
    }

    public LiveData<List<Test>> selectCorrectAnswers() {
        return database.getInvalidationTracker().createLiveData(new String[] {"test_table"}, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM test_table");
            try {
                int[] index = new int[COLUMNS.length];
                for (int i = 0; i < COLUMNS.length; i++) {
                    // Resolves each name once, before stepping, and throws if test_table lacks
                    // that column.
                    index[i] = getColumnIndexOrThrow(statement, COLUMNS[i]);
                }
                // roomId is kept apart from the text columns because it is read as a number and
                // passed last.
                int roomId = getColumnIndexOrThrow(statement, "roomId");
                List<Test> result = new ArrayList<>();
                while (statement.step()) {
                    result.add(new Test(statement.getText(index[0]), statement.getText(index[1]),
                            statement.getText(index[2]), statement.getText(index[3]), statement.getText(index[4]),
                            statement.getText(index[5]), statement.getText(index[6]), statement.getText(index[7]),
                            statement.getText(index[8]), statement.getText(index[9]), (int) statement.getLong(roomId)));
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }

    /**
     * A roomId of 0 lets SQLite give the row its key.
     */
    public void insertCorrectAnswer(Test test) {
        DBUtil.performBlocking(database, false, true, connection -> {
            // With OR REPLACE, a row that clashes on the key is replaced instead of throwing. A
            // roomId of 0 becomes NULL and gets a new key, so saving the same question twice
            // without its roomId adds a second row.
            SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO `test_table` (`category`,`phrase`,`option1`,`option2`,`option3`,`option4`,`correctAnswer`,`targetPhrase`,`questionLanguageTag`,`optionLanguageTag`,`roomId`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))");
            try {
                String[] values = {test.getCategory(), test.getPhrase(), test.getOption1(), test.getOption2(),
                        test.getOption3(), test.getOption4(), test.getCorrectAnswer(), test.getTargetPhrase(),
                        test.getQuestionLanguageTag(), test.getOptionLanguageTag()};
                for (int i = 0; i < values.length; i++) {
                    // Placeholders start at 1, so values[0] goes to placeholder 1 and values[9] to
                    // placeholder 10, which leaves 11 for roomId.
                    statement.bindText(i + 1, values[i]);
                }
                statement.bindLong(11, test.getRoomId());
                statement.step();
            } finally {
                statement.close();
            }
            return null;
        });
    }

    public void deleteCorrectAnswer(String phrase, String category) {
        DBUtil.performBlocking(database, false, true, connection -> {
            // Deletes every row that matches both phrase and category. If none match, nothing
            // changes and no error is raised.
            SQLiteStatement statement = connection.prepare("DELETE FROM test_table WHERE phrase = ? AND category = ?");
            try {
                statement.bindText(1, phrase);
                statement.bindText(2, category);
                statement.step();
            } finally {
                statement.close();
            }
            return null;
        });
    }
}
