package notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import com.github.lanvotor.helper.RemoteConfig

/**
 * Local reminder: build() (run at each app start) schedules one notification notif_days days
 * later, when remote config's notif_enabled is on. Its title and text are notif_title and
 * notif_desc; LocalNotificationReceiver posts it.
 */
class LocalNotificationBuilder(context: Context) {

    private val context: Context = context.applicationContext
    @DrawableRes
    private var smallIcon: Int = 0
    @DrawableRes
    private var largeIcon: Int = 0

    fun setSmallIcon(@DrawableRes smallIcon: Int): LocalNotificationBuilder {
        this.smallIcon = smallIcon
        return this
    }

    fun setLargeIcon(@DrawableRes largeIcon: Int): LocalNotificationBuilder {
        this.largeIcon = largeIcon
        return this
    }

    fun build() {
        prefs(context).edit()
            .putInt(KEY_SMALL_ICON, smallIcon)
            .putInt(KEY_LARGE_ICON, largeIcon)
            .apply()
        schedule(context)
    }

    companion object {
        private const val PREFS_NAME = "local_notification_prefs"
        internal const val KEY_SMALL_ICON = "small_icon"
        internal const val KEY_LARGE_ICON = "large_icon"
        private const val REQUEST_CODE = 7301
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

        internal fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        /** Replaces any pending reminder with one notif_days days from now, or cancels it when disabled. */
        internal fun schedule(context: Context) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager? ?: return
            val intent = Intent(context, LocalNotificationReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(
                context, REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val config = RemoteConfig.getInstance(context)
            if (!config.getBoolean("notif_enabled")) {
                alarmManager.cancel(pendingIntent)
                return
            }
            val days = config.getInt("notif_days").coerceAtLeast(1)
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + days * DAY_MILLIS, pendingIntent)
        }
    }
}
