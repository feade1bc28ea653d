package com.brarinix.keyboard.service

import com.brarinix.ai_core.db.model.MessageRequestResponse

// Adapts a plain callback for use where a suspend function is expected.
private suspend fun convertResponse(
    callback: (Any?) -> Unit, response: MessageRequestResponse
) {
    // The response is passed as-is, typed only as Any?.
    callback(response)
}
