/*
 * Room entity for the explorer table; each row is keyed by its emojiUnicode string.
 */
package com.brarinix.ai_core.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "explorer")
data class EmojiSounds(
    @PrimaryKey val emojiUnicode: String,
    val keyWords: List<String> = emptyList(),
    val downloadPath: String? = null,
    var isFavorite: Boolean = false
)
