/*
 * Chat message kinds with numeric ids; @Keep preserves them through shrinking.
 */
package com.brarinix.ai_core.db.model

import androidx.annotation.Keep

@Keep
enum class MessageType(val id: Int) {
    INCOMING(0), OUTGOING(1), PREMIUM(2), ERROR(3),TYPING(4), WELCOMING(5), STREAMING(5)
}
