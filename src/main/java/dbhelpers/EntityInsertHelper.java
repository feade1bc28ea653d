package dbhelpers;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.alvolor.repo.TranslateHistory;

/**
 * Room's insert adapter of translate_history. kind is the adapter's number among the app's insert
 * adapters: 5 is the REPLACE insert of TranslateDao.insert.
 */
public final class EntityInsertHelper extends EntityInsertAdapter<TranslateHistory> {
    private final int kind;

    public EntityInsertHelper(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 5) {
            return "INSERT OR REPLACE INTO `translate_history` (`srcText`,`targetText`,`isFav`,`id`) VALUES (?,?,?,nullif(?, 0))";
        }
        throw new IllegalStateException("No insert adapter " + kind);
    }

    @Override
    protected void bind(SQLiteStatement statement, TranslateHistory entity) {
        statement.bindText(1, entity.getSrcText());
        statement.bindText(2, entity.getTargetText());
        statement.bindLong(3, entity.isFav() ? 1L : 0L);
        statement.bindLong(4, entity.getId());
    }
}
