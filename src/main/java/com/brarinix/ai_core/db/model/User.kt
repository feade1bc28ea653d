/*
 * Room entity for the user: credit, device and profile details, push token, phone and voice
 * translation languages.
 */
package com.brarinix.ai_core.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user")
data class User(
    var credit: Int = 0,
    var deviceId: String? = null,
    var profileImage: String? = null,
    var name: String? = null,
    var fcmToken: String? = null,
    var phoneNumber: String?=null,
    var voiceTranslateSettings: VoiceTranslateSettings = VoiceTranslateSettings("en","es"),
    @PrimaryKey()val id: Int = 0
)
