/*
 * Message content kinds; @Keep stops shrinking from removing or renaming them.
 */
package com.brarinix.ai_core.db.model

import androidx.annotation.Keep

@Keep
enum class MediaType{
    TEXT,
    IMAGE,
    VOICE
}
