/*
 * Carries one message reply or error: text, thread, timestamp, stream flag (default true), error
 * code and annotations.
 */
package com.brarinix.ai_core.db.model

data class MessageRequestResponse(
    var message: String?=null,
    val threadId: String? = null,
    val timestamp: String? = null,
    var stream: Boolean? = true,
    var errorCode: Int? = null,
    val annotations: List<WebSearchInfo>? = emptyList()
)
