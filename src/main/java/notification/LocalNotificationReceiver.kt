/*
 * Handles the reminder alarm. A notification is posted only when remote config still enables
 * reminders, a nonzero small icon was saved and notification permission is held. It then creates
 * the channel and builds a notification whose tap opens the launch activity. Posted or not, it
 * ends by calling schedule, which sets the next reminder or cancels it.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.util.AppUtils
import app.util.PermissionUtils
import com.github.lanvotor.helper.RemoteConfig

/**
 * Posts the reminder that LocalNotificationBuilder scheduled, then schedules the next one. A tap
 * opens the app's launch screen.
 */
class LocalNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val config = RemoteConfig.getInstance(context)
        val prefs = LocalNotificationBuilder.prefs(context)
        val smallIcon = prefs.getInt(LocalNotificationBuilder.KEY_SMALL_ICON, 0)
        // A small icon of 0 means none was set on the builder, and a notification cannot be built
        // without one.
        if (config.getBoolean("notif_enabled") && smallIcon != 0 && PermissionUtils.hasNotificationPermission(context)) {
            // Channels exist from Android O; creating a channel with an existing id again leaves
            // it as it is, so this can run on every post.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .createNotificationChannel(channel)
            }
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            AppUtils.markAsCustomIntent(launch)
            // NOTIFICATION_ID doubles as the request code; FLAG_UPDATE_CURRENT updates an earlier
            // pending intent with this code.
            val contentIntent = PendingIntent.getActivity(
                context, NOTIFICATION_ID, launch,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(config.getString("notif_title"))
                .setContentText(config.getString("notif_desc"))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
            val largeIcon = prefs.getInt(LocalNotificationBuilder.KEY_LARGE_ICON, 0)
            if (largeIcon != 0) {
                // decodeResource returns null for resources it cannot decode to a bitmap, such as
                // vector drawables; then no large icon is set.
                BitmapFactory.decodeResource(context.resources, largeIcon)?.let { builder.setLargeIcon(it) }
            }
            // notify can still throw SecurityException if permission is withdrawn after the check.
            // Catching it lets the schedule call below run.
            try {
                NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build())
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
        LocalNotificationBuilder.schedule(context)
    }

    companion object {
        private const val CHANNEL_ID = "local_channel_id"
        private const val CHANNEL_NAME = "Reminders"
        private const val NOTIFICATION_ID = 7302
    }
}
