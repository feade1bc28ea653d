package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.brarinix.ai_core.db.model.EmojiSounds

/**
 * The emoji sounds that the server offers (table explorer); EmojiSoundsDao_Impl runs it.
 */
@Dao
interface EmojiSoundsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllEmojiSounds(vararg emojiSounds: EmojiSounds)

    @Update
    fun updateEmojiSounds(emojiSounds: EmojiSounds)
}
