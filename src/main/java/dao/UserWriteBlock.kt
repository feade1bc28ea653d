package dao

import androidx.sqlite.SQLiteConnection
import com.brarinix.ai_core.db.model.User
import messagedata.UserDao

/**
 * Writes users inside a Room transaction: kind 0 inserts them (a row with the same id is
 * replaced), kind 1 updates the stored rows.
 */
class UserWriteBlock(
    private val userDao: UserDao,
    private val users: Array<User>,
    private val kind: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        if (kind == 0) {
            userDao.insertAdapter.insert(connection, users)
        } else {
            userDao.updateAdapter.handleMultiple(connection, users)
        }
    }
}
