/*
 * Source and target language codes for voice translation, kept on User.
 */
package com.brarinix.ai_core.db.model

data class VoiceTranslateSettings (
    var srcLngCode: String,
    var targetLngCode: String
)
