package rate

import android.content.Context
import android.content.SharedPreferences
import com.github.lanvotor.helper.RemoteConfig

/**
 * The second shell's rate counters, kept across launches, and the remote config that holds their
 * limits (`<key>_rate_initial`, `<key>_rate_interval`).
 */
class RatePreferences(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("rate_counters", Context.MODE_PRIVATE)

    val remoteConfig: RemoteConfig = RemoteConfig.getInstance(context)

    val counters = Counters(prefs)

    fun getCount(key: String): Int = prefs.getInt(key, 0)

    class Counters(private val prefs: SharedPreferences) {
        operator fun set(key: String, value: Int) {
            prefs.edit().putInt(key, value).apply()
        }
    }

    companion object {
        /** One per process, made by the first screen that counts. */
        var instance: RatePreferences? = null
    }
}
