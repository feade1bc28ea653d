/*
 * Passes each response straight to the wrapped callback when the object is invoked.
 */
package com.brarinix.keyboard.service

import com.brarinix.ai_core.db.model.MessageRequestResponse

private class StartGeneratingTextReceiver(
    private val receiver: (MessageRequestResponse) -> Unit,
) {
    suspend operator fun invoke(response: MessageRequestResponse) {
        receiver(response)
    }
}
