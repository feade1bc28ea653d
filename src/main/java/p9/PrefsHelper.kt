package p9

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base of a preferences class whose properties are stored in one SharedPreferences file through
 * the key delegates below.
 */
open class PrefsHelper(
    context: Context,
    name: String = "prefs_helper"
) {
    val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
}

/**
 * A Boolean stored under the key; null while the key is unset. Setting null removes the key.
 */
fun booleanKey(key: String): ReadWriteProperty<PrefsHelper, Boolean?> =
    object : ReadWriteProperty<PrefsHelper, Boolean?> {
        override fun getValue(thisRef: PrefsHelper, property: KProperty<*>): Boolean? =
            thisRef.preferences.let { if (it.contains(key)) it.getBoolean(key, false) else null }

        override fun setValue(thisRef: PrefsHelper, property: KProperty<*>, value: Boolean?) {
            thisRef.preferences.edit().apply {
                if (value == null) remove(key) else putBoolean(key, value)
            }.apply()
        }
    }

/**
 * A String stored under the key; null while the key is unset. Setting null removes the key.
 */
fun stringKey(key: String): ReadWriteProperty<PrefsHelper, String?> =
    object : ReadWriteProperty<PrefsHelper, String?> {
        override fun getValue(thisRef: PrefsHelper, property: KProperty<*>): String? =
            thisRef.preferences.getString(key, null)

        override fun setValue(thisRef: PrefsHelper, property: KProperty<*>, value: String?) {
            thisRef.preferences.edit().apply {
                if (value == null) remove(key) else putString(key, value)
            }.apply()
        }
    }
