package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.brarinix.ai_core.db.model.Message

/**
 * The chat history of the AI keyboard (table messages); messagedata.SuggestionBarBinding runs it.
 */
@Dao
interface SuggestionBarBinding {
    @Insert
    fun insert(message: Message): Long

    @Query("DELETE FROM messages")
    fun deleteAll()
}
