package com.github.lanvotor.staticnotif

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import analytics.Analytics
import analytics.AnalyticsContext
import logging.AppLogger
import app.util.AppUtils
import app.util.PermissionUtils
import com.github.lanvotor.helper.RemoteConfig
import com.github.lanvotor.utils.AdUtils
import com.utils.R

/**
 * Creates a static notification using NotificationCompat.Builder
 *
 * @property notification The static [Notification] object
 * @property title The static [String] text for the notification title
 * @property message The static [String] text for the notification message/text
 * @property largeIcon The static [Int] Drawable resource id that will show on the right side of the notification
 * @property smallIcon The static [Int] Drawable resource id that will show on the top of the notification (NEVER MISS IT)
 * @property customImage The static [Int] Drawable resource id that will show on the notification
 * @property background The static [Int] Drawable resource id that will show as background of the notification
 * @property textColor The static [Int] for the static notification's text color
 * @property notifList The static [List] of the static notification's item list when showing the [R.layout.ut_static_list_remote_view]
 * @property defaultEnabled The static [Boolean] value of whether notification is enabled or not
 */
class StaticNotification {
    class StaticNotificationBuilder(
        private val context: Context
    ) {
        /**
         * Cancels/removes the static notification
         *
         * @param context Application context
         */
        private fun cancelNotification(context: Context) {
            // Id 543 must match the id passed to notify in show(), or the shown notification would
            // not be removed.
            NotificationManagerCompat.from(context).cancel(543)
        }

        /**
         * Builds the RemoteViews using the [List] of [StaticNotifModel].
         * Maximum item allowed is 6
         *
         * @return the built [RemoteViews]
         * @throws IllegalArgumentException if the notifList size is greater than 6 or less than 3
         */
        private fun buildRemoteViews(): RemoteViews {
            return RemoteViews(context.packageName, R.layout.ut_static_list_remote_view).apply {
                // set custom image when available
                customImage?.let { image ->
                    setImageViewResource(R.id.image_custom_notif, image)
                }

                // for list
                if (notifList.isNotEmpty()) {
                    // The 3 to 6 size check runs only for a non-empty list, so an empty list still
                    // builds a layout that holds just the custom image.
                    if (notifList.size < 3 || notifList.size > 6) {
                        throw IllegalArgumentException("mNotifList list size is either smaller than 3 or greater than 6")
                    }
                    // main background
                    background?.let {
                        setInt(R.id.main_layout, "setBackgroundResource", it)
                    }

                    // list item
                    val imageViews = intArrayOf(
                        R.id.image_static_notif_1,
                        R.id.image_static_notif_2,
                        R.id.image_static_notif_3,
                        R.id.image_static_notif_4,
                        R.id.image_static_notif_5,
                        R.id.image_static_notif_6
                    )
                    val textViews = intArrayOf(
                        R.id.text_static_notif_1,
                        R.id.text_static_notif_2,
                        R.id.text_static_notif_3,
                        R.id.text_static_notif_4,
                        R.id.text_static_notif_5,
                        R.id.text_static_notif_6
                    )
                    val linearViews = intArrayOf(
                        R.id.layout_1,
                        R.id.layout_2,
                        R.id.layout_3,
                        R.id.layout_4,
                        R.id.layout_5,
                        R.id.layout_6
                    )

                    // Shows only as many rows as there are items. With 4 items, layout_5 and
                    // layout_6 are GONE and rows 1 to 4 are VISIBLE.
                    linearViews.forEachIndexed { index, value ->
                        setViewVisibility(
                            value,
                            if (notifList.size > index) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        )
                    }

                    // The index stays below 6 because of the size check above, so the id arrays
                    // are never read out of bounds.
                    notifList.forEachIndexed { index, notifModel ->
                        setImageViewResource(imageViews[index], notifModel.image)
                        setTextViewText(textViews[index], notifModel.title)

                        textColor?.let {
                            setTextColor(textViews[index], it)
                        }

                        // PendingIntent for the specific item
                        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
                            putExtra("static_event_name", "static_event_name")
                            putExtra("static_notif_btn_id", notifModel.btnId)
                        }
                        AppUtils.markAsCustomIntent(intent)
                        // Assigning flags replaces any flags the launch intent already had.
                        // NEW_TASK with CLEAR_TASK starts the app in a fresh task on each tap.
                        intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK

                        // FLAG_IMMUTABLE exists only from API 23, so older versions get
                        // FLAG_UPDATE_CURRENT alone.
                        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PendingIntent.FLAG_UPDATE_CURRENT or
                                PendingIntent.FLAG_IMMUTABLE
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                        // each item gets its own request code
                        val pendingIntent = PendingIntent.getActivity(
                            context,
                            25636 + index,
                            intent,
                            flag
                        )
                        setOnClickPendingIntent(linearViews[index], pendingIntent)
                    }
                }
            }
        }

        /**
         * Shows the static notification
         */
        fun show() {
            // check helper enable/disabled status
            val remoteConfig = RemoteConfig.instance[context]
            // When remote config disables the helper, any notification already shown is removed as
            // well as not posted.
            if (remoteConfig.isEnabled().not()) {
                cancelNotification(context)
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "static_channel_id",
                    "static_channel_name",
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.description = "static_channel_description"

                // With the sound cleared, the high-importance channel can pop up without playing a
                // sound.
                channel.setSound(null, null)

                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }

            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
                putExtra("static_event_name", "static_event_name")
            }
            AppUtils.markAsCustomIntent(intent)

            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // This fixed request code is kept apart from the per-row codes, so the body tap and
            // the row taps do not replace each other.
            val pendingIntent = PendingIntent.getActivity(context, 83091, intent, flag)

            // check for enabled status
            val sharedPref = context.getSharedPreferences(
                context.packageName + "static_pref_name",
                Context.MODE_PRIVATE
            )
            // The stored user choice decides display. With no stored value, defaultEnabled is
            // used.
            val notifEnabled = sharedPref.getBoolean(
                context.packageName + "static_pref_key_name",
                defaultEnabled
            )

            // show notification only when it is enabled
            if (!notifEnabled) return

            // smallIcon is required here, and the build throws if none of the with* methods has
            // set it.
            val builder = NotificationCompat.Builder(context, "static_channel_id")
                .setSmallIcon(smallIcon!!)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(null)
                .setSilent(true)
                .setContentIntent(pendingIntent)
                .setOngoing(true)

            // A large icon selects the plain title and message style. Without it, the custom
            // RemoteViews layout is used, which can throw on a bad list size.
            largeIcon?.let {
                builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, it))
                    .setContentTitle(title)
                    .setContentText(message)
            } ?: run {
                builder.setCustomContentView(buildRemoteViews())
            }

            notification = builder.build()

            notification?.let {
                NotificationManagerCompat.from(context)
                    .notify(543, it)
            }
        }

        /**
         * Sets the notification title and message
         *
         * @param title The notification title
         * @param message The notification text
         * @param largeIcon The notification icon that will be showing on the right side of the notification
         * @param smallIcon The notification icon that will be showing on the top left side of the notification
         *
         * @return [StaticNotificationBuilder]
         */
        fun withTitleAndMessage(title: String, message: String, largeIcon: Int, smallIcon: Int): StaticNotificationBuilder {
            // The with* methods write to shared companion state, so values persist across builder
            // instances and are later reused by applyNotifEnabled.
            StaticNotification.title = title
            StaticNotification.message = message
            StaticNotification.largeIcon = largeIcon
            StaticNotification.smallIcon = smallIcon
            return this
        }

        /**
         * Sets the notification item list and data
         *
         * @param smallIcon The notification icon that will be showing on the top left side of the notification
         * @param notifList The [List] of [StaticNotifModel] notification list
         * @param background The background [Int] resourceId as the main background of the notification
         * @param textColor The optional [Int] that will be the textColor of the notification
         *
         * @return [StaticNotificationBuilder]
         */
        fun withNotifList(smallIcon: Int, notifList: List<StaticNotifModel>, background: Int?, textColor: Int?): StaticNotificationBuilder {
            StaticNotification.smallIcon = smallIcon
            StaticNotification.notifList = notifList
            // A null background is replaced by the default drawable, so the list layout always
            // receives a background.
            StaticNotification.background = background ?: com.github.lanvotor.R.drawable.default_static_bg
            StaticNotification.textColor = textColor
            return this
        }

        /**
         * Sets the notification custom image data
         *
         * @param smallIcon The notification icon that will be showing on the top left side of the notification
         * @param customImage The image [Int] resourceId that needs to be set in the notification
         *
         * @return [StaticNotificationBuilder]
         */
        fun withSmallIconAndImage(smallIcon: Int, customImage: Int?): StaticNotificationBuilder {
            StaticNotification.smallIcon = smallIcon
            StaticNotification.customImage = customImage
            return this
        }
    }

    /**
     * This interface needs to be implemented to get callback when notification click is encountered
     */
    interface OnStaticNotifClickListener {
        fun onClick()
    }

    /**
     * Process-wide state that the builder fills in. It is null or empty until a with* method runs.
     */
    companion object {
        var notification: Notification? = null
        var title: String? = null
        var message: String? = null
        var largeIcon: Int? = null
        var smallIcon: Int? = null
        var customImage: Int? = null
        var background: Int? = null
        var textColor: Int? = null
        var notifList = emptyList<StaticNotifModel>()
        var defaultEnabled = true

        /**
         * Checks if the static notification showcase mode is enabled in the app
         *
         * @param context : Application context
         * @param tag : current event name in the UX flow
         * @return true if static showcase mode is enabled, false otherwise
         */
        fun isShowCase(context: Context?, tag: String): Boolean {
            if (AdUtils.isAdEnabled(context).not()) {
                return false
            }

            // The context is only dereferenced after the ad check. A null context that gets past
            // the check throws here.
            val remoteConfig = RemoteConfig.instance[context!!]
            val showcaseName = remoteConfig.getString("static_notif_show_case")
            // An empty remote value falls back to "main". For example, tag "main" with no
            // configured value returns true.
            return tag == showcaseName.ifEmpty { "main" }
        }

        /**
         * When notification needs to be enabled/disabled
         *
         * @param activity Current [Activity]
         * @param checked set enabled/disabled
         */
        fun changeNotifStatus(
            activity: Activity,
            checked: Boolean
        ) {
            // Does nothing until the builder has supplied enough data to show a notification.
            if (canShowNotif().not()) return

            if (checked) {
                // request runtime permission
                PermissionUtils.requestNotificationPermission(activity) { permitted ->
                    applyNotifEnabled(activity, permitted)
                }
            } else {
                // disable
                applyNotifEnabled(activity, false)
            }
        }

        /**
         * Asks for notification permission at most twice per install. The callback always runs,
         * posted to the main looper when skipped and called directly after a request.
         */
        fun checkNotifPermission(
            activity: Activity,
            callback: Runnable?
        ) {
            val sharedPref = activity.getSharedPreferences(activity.packageName + "static_pref_name", Context.MODE_PRIVATE)
            var count = sharedPref.getInt("permission_asked", 0)

            // only when the static notification can be shown
            if (canShowNotif().not()) {
                callback?.let {
                    Handler(Looper.getMainLooper()).post(it)
                }
                return
            }

            // should not ask more than 2 times
            if (count >= 2) {
                callback?.let {
                    Handler(Looper.getMainLooper()).post(it)
                }
                AppLogger.d("Notification permission will not be asked more than 2 times")
                return
            }
            // The count is saved before the request, so a prompt the user dismisses still counts
            // toward the limit of 2.
            sharedPref.edit().putInt("permission_asked", ++count).apply()
            PermissionUtils.requestNotificationPermission(activity) { permitted ->
                applyNotifEnabled(activity, isNotifEnabled(activity))
                Analytics.get(AnalyticsContext.instance)
                    .logEvent("static_notif_permission_${if (permitted) "enabled" else "disabled"}", null)
                callback?.run()
            }
        }

        /**
         * This function check if notification is enabled or disabled
         * from the saved shared preference values
         *
         * @param activity Current [Activity]
         *
         * @return True if enabled, false otherwise
         */
        fun isNotifEnabled(activity: Activity): Boolean {
            val sharedPref = activity.getSharedPreferences(activity.packageName + "static_pref_name", Context.MODE_PRIVATE)
            return sharedPref.getBoolean(
                activity.packageName + "static_pref_key_name",
                defaultEnabled
            )
        }

        /**
         * Sees whether the static notification can be shown with the current data provided in the builder
         *
         * @return True if data is available and can be shown, false otherwise
         */
        fun canShowNotif(): Boolean {
            // True when both title and message are set, or when a small icon alone is set.
            val hasTitle = title != null
            val hasIcon = smallIcon != null
            val hasMessage = message != null
            AppLogger.verbose(
                "notification has title : $hasTitle" +
                    " / message : $hasMessage" +
                    " / smallIcon : $hasIcon"
            )
            return ((hasTitle && hasMessage) || hasIcon)
        }

        /**
         * Checks the activity's intent for the notification click
         *
         * @param activity Current [Activity]
         * @param onStaticNotifClickListener The [OnStaticNotifClickListener] for the notification click
         */
        fun handleNotifClick(activity: Activity, onStaticNotifClickListener: OnStaticNotifClickListener) {
            // Any non-null value of this extra counts as a notification tap. The value itself is
            // not checked.
            val eventName = activity.intent.getStringExtra("static_event_name")
            eventName?.let {
                onStaticNotifClickListener.onClick()
            }
        }

        /**
         * Stores the choice, then either reposts the notification from the companion state or
         * cancels it.
         */
        private fun applyNotifEnabled(activity: Activity, checked: Boolean) {
            val sharedPref = activity.getSharedPreferences(activity.packageName + "static_pref_name", Context.MODE_PRIVATE)
            with(sharedPref.edit()) {
                this?.putBoolean(activity.packageName + "static_pref_key_name", checked)
                    ?.apply()
            }
            // apply() updates the in-memory preferences at once, so this read sees the value just
            // written.
            val hasNotification = sharedPref.getBoolean(
                activity.packageName + "static_pref_key_name",
                defaultEnabled
            )

            if (hasNotification) {
                // The branch order sets precedence: large icon first, then custom image, then the
                // list. The large-icon path needs title, message and smallIcon set, or the !!
                // throws.
                if (largeIcon != null) {
                    StaticNotificationBuilder(activity).withTitleAndMessage(title!!, message!!, largeIcon!!, smallIcon!!).show()
                } else if (customImage != null) {
                    StaticNotificationBuilder(activity)
                        .withSmallIconAndImage(smallIcon!!, customImage)
                        .show()
                } else {
                    StaticNotificationBuilder(activity)
                        .withNotifList(smallIcon!!, notifList, background, textColor)
                        .show()
                }
            } else {
                NotificationManagerCompat.from(activity).cancel(543)
            }
        }
    }
}
