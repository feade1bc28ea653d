/*
 * Room entity for one chat message row, holding text, message type, media kind, thread, model
 * used, images and web-search annotations.
 */
package com.brarinix.ai_core.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving msgId at 0 lets Room generate a new key on insert; date defaults to creation time in
 * milliseconds.
 */
@Entity(tableName = "messages")
data class Message(
    var content: String,
    var type: MessageType,
    var mediaType: MediaType = MediaType.TEXT,
    var threadId:String? = null,
    var date: Long = System.currentTimeMillis(),
    val images: List<String> = emptyList(),
    var llmModel: LLModel = LLModel.getDefault(),
    var webSearchAnnotations: List<WebSearchInfo>? = emptyList(),
    @PrimaryKey(autoGenerate = true)val msgId: Int = 0
)
