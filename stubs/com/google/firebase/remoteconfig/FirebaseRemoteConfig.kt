// Stand-in for Firebase Remote Config (Firebase is not served here; there is no server). It serves
// the in-app defaults set through setDefaultsAsync and, above them, the values that were put on its
// local "server" side with putRemoteValues (a test does that) once fetchAndActivate has activated
// them. Sources and default values follow the real API's constants.
package com.google.firebase.remoteconfig

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val lock = Any()
    private val defaults = HashMap<String, String>()
    private val fetched = HashMap<String, String>()
    private val activated = HashMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        synchronized(lock) { this.settings = settings }
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        synchronized(lock) {
            this.defaults.clear()
            defaults.forEach { (key, value) -> this.defaults[key] = stringOf(value) }
        }
        return Tasks.forResult(null)
    }

    /**
     * Stand-in only: the values the local "server" holds. They are served after the next
     * fetchAndActivate, with VALUE_SOURCE_REMOTE.
     */
    fun putRemoteValues(values: Map<String, Any>) {
        synchronized(lock) {
            values.forEach { (key, value) -> fetched[key] = stringOf(value) }
        }
    }

    /**
     * Completes with true when the fetched values differ from the active ones and were activated,
     * false when there was nothing new.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val changed = synchronized(lock) {
            val changed = fetched != activated
            activated.clear()
            activated.putAll(fetched)
            changed
        }
        Log.d(TAG, "fetchAndActivate: ${fetched.size} remote values, changed: $changed")
        return Tasks.forResult(changed)
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = synchronized(lock) {
        activated[key]?.let { return Value(it, VALUE_SOURCE_REMOTE) }
        defaults[key]?.let { return Value(it, VALUE_SOURCE_DEFAULT) }
        Value(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC)
    }

    fun getString(key: String): String = getValue(key).asString()

    fun getBoolean(key: String): Boolean = firstParsed(key, DEFAULT_VALUE_FOR_BOOLEAN) { it.asBoolean() }

    fun getLong(key: String): Long = firstParsed(key, DEFAULT_VALUE_FOR_LONG) { it.asLong() }

    fun getDouble(key: String): Double = firstParsed(key, DEFAULT_VALUE_FOR_DOUBLE) { it.asDouble() }

    /** Every key that has an activated or a default value. */
    val all: Map<String, FirebaseRemoteConfigValue>
        get() = synchronized(lock) {
            (defaults.keys + activated.keys).associateWith { getValue(it) }
        }

    // An activated value that does not parse falls back to the default, then to the static value.
    private fun <T> firstParsed(key: String, static: T, parse: (FirebaseRemoteConfigValue) -> T): T {
        val candidates = synchronized(lock) {
            listOfNotNull(
                activated[key]?.let { Value(it, VALUE_SOURCE_REMOTE) },
                defaults[key]?.let { Value(it, VALUE_SOURCE_DEFAULT) }
            )
        }
        for (value in candidates) {
            try {
                return parse(value)
            } catch (e: IllegalArgumentException) {
                Log.w(TAG, "\"${value.asString()}\" of $key cannot be read as wanted")
            }
        }
        return static
    }

    private class Value(private val value: String, override val source: Int) : FirebaseRemoteConfigValue {
        override fun asString(): String = if (source == VALUE_SOURCE_STATIC) DEFAULT_VALUE_FOR_STRING else value

        override fun asByteArray(): ByteArray = asString().toByteArray()

        override fun asBoolean(): Boolean {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_BOOLEAN
            val trimmed = value.trim()
            return when {
                TRUE_REGEX.matches(trimmed) -> true
                FALSE_REGEX.matches(trimmed) -> false
                else -> throw IllegalArgumentException("[Value: $value] cannot be converted to a boolean.")
            }
        }

        override fun asLong(): Long {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_LONG
            return value.trim().toLongOrNull()
                ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a long.")
        }

        override fun asDouble(): Double {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_DOUBLE
            return value.trim().toDoubleOrNull()
                ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a double.")
        }
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0
        const val DEFAULT_VALUE_FOR_BOOLEAN = false

        private const val TAG = "FirebaseRemoteConfig"
        private val TRUE_REGEX = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)
        private val FALSE_REGEX = Regex("^(0|false|f|no|n|off|)$", RegexOption.IGNORE_CASE)

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        private fun stringOf(value: Any): String = when (value) {
            is ByteArray -> String(value)
            else -> value.toString()
        }
    }
}
