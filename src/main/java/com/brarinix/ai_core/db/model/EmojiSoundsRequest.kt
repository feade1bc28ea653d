/*
 * Plain data holder like EmojiSounds, adding required video and GIF URLs; not an entity.
 */
package com.brarinix.ai_core.db.model

data class EmojiSoundsRequest(
    val emojiUnicode: String,
    val keyWords: List<String> = emptyList(),
    val videoUrl: String,
    val gifUrl: String,
    val downloadPath: String? = null,
    var isFavorite: Boolean = false
)
