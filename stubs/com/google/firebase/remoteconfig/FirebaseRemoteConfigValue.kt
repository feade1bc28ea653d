// Stand-in for Firebase Remote Config's value type (Firebase is not served here): one stored value
// with the source it came from, converted on read as the real type does.
package com.google.firebase.remoteconfig

interface FirebaseRemoteConfigValue {
    fun asLong(): Long

    fun asDouble(): Double

    fun asString(): String

    fun asByteArray(): ByteArray

    fun asBoolean(): Boolean

    /** One of FirebaseRemoteConfig.VALUE_SOURCE_STATIC, VALUE_SOURCE_DEFAULT, VALUE_SOURCE_REMOTE. */
    val source: Int
}
