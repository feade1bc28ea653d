/*
 * Turns a TranslateHistory into a prepared DELETE or UPDATE: createQuery picks the SQL from kind
 * and bind fills its placeholders from the entity, so both must read the same kind. A kind other
 * than 4 or 5 fails in createQuery with IllegalStateException.
 */
package dbhelpers;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.alvolor.repo.TranslateHistory;

/**
 * Room's delete and update adapters of translate_history. kind is the adapter's number among the
 * app's delete/update adapters: 4 deletes by id (TranslateDao.delete), 5 updates by id
 * (TranslateDao.update).
 */
public final class EntityDeleteOrUpdateHelper extends EntityDeleteOrUpdateAdapter<TranslateHistory> {
    private final int kind;

    public EntityDeleteOrUpdateHelper(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 4:
                return "DELETE FROM `translate_history` WHERE `id` = ?";
            case 5:
                return "UPDATE OR ABORT `translate_history` SET `srcText` = ?,`targetText` = ?,`isFav` = ?,`id` = ? WHERE `id` = ?";
            default:
                throw new IllegalStateException("No delete or update adapter " + kind);
        }
    }

    @Override
    protected void bind(SQLiteStatement statement, TranslateHistory entity) {
        // Kind 4's DELETE has a single placeholder, the id; any other kind falls through to the
        // five-placeholder UPDATE binding.
        if (kind == 4) {
            statement.bindLong(1, entity.getId());
            return;
        }
        statement.bindText(1, entity.getSrcText());
        statement.bindText(2, entity.getTargetText());
        statement.bindLong(3, entity.isFav() ? 1L : 0L);
        statement.bindLong(4, entity.getId());
        // The id is bound twice, as the new value of id and in the WHERE clause, so the updated
        // row keeps its id.
        statement.bindLong(5, entity.getId());
    }
}
