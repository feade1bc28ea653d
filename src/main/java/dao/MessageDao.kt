package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.brarinix.ai_core.db.model.Message

/**
 * The chat history of the AI keyboard (table messages); messagedata.MessageDao_Impl runs it.
 */
@Dao
interface MessageDao {
    @Insert
    fun insert(message: Message): Long

    @Query("DELETE FROM messages")
    fun deleteAll()
}
