package prefs

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

/**
 * Stored state of the rate dialog: the last rating, when it was last shown, the counters of its
 * show(key, ...) calls and an id for this install. A rating of minRate or more opts the user out of
 * further prompts.
 */
class RatePrefs private constructor(context: Context, private val minRate: Float) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("rate_prefs", Context.MODE_PRIVATE)

    fun setRate(rate: Float) {
        prefs.edit().putFloat(KEY_RATE, rate).apply()
    }

    fun isOptedOut(): Boolean = prefs.getFloat(KEY_RATE, 0f) >= minRate

    fun markShown() {
        prefs.edit().putLong(KEY_LAST_SHOWN, System.currentTimeMillis()).apply()
    }

    fun getUserId(): String {
        prefs.getString(KEY_USER_ID, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_USER_ID, id).apply()
        return id
    }

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getInt(key: String): Int = prefs.getInt(key, 0)

    fun interface Factory {
        fun create(context: Context, minRate: Float): RatePrefs
    }

    companion object {
        private const val KEY_RATE = "rate"
        private const val KEY_LAST_SHOWN = "last_shown"
        private const val KEY_USER_ID = "user_id"

        val factory = Factory { context, minRate -> RatePrefs(context, minRate) }
    }
}
