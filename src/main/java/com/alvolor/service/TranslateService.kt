/*
 * Runs as a foreground service that keeps a low-priority notification with four buttons, each
 * opening TranslateActivity on one translation feature. If the lock screen preference is on when
 * the service is created, it also listens for screen-on broadcasts. On screen-on, if the
 * preference is still on and LSActivity is not already on top, the receiver starts this same
 * service again with the LS_ACTIVITY_KEY action. onStartCommand then launches LSActivity and posts
 * the notification again. Callers use ServiceLauncher.start and stop; stopping runs onDestroy,
 * which unregisters the receiver.
 */
package com.alvolor.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import app.util.AppUtils
import com.alvolor.R
import com.alvolor.TranslateActivity
import com.alvolor.lock_screen.LSActivity
import com.alvolor.lock_screen.model.TranslateFeatures

import dialogprefs.CopyDialogPrefs
import settings.OnboardingHelper

class TranslateService : Service() {

    /**
     * Assigned in onCreate before the receiver is registered, so the receiver never reads it
     * uninitialized.
     */
    private lateinit var pref: CopyDialogPrefs

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val action = intent?.action

            var activityAlreadyOpen = false
            try {
                // appTasks[0] and getRunningTasks(1)[0] throw IndexOutOfBoundsException when no
                // task is returned. The flag then stays false, so the lock screen can still be
                // launched.
                val activityManager: ActivityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityAlreadyOpen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activityManager.appTasks[0].taskInfo.topActivity?.className == LSActivity::class.java.name
                } else {
                    //noinspection deprecation
                    activityManager.getRunningTasks(1)[0].topActivity?.className == LSActivity::class.java.name
                }
            } catch (exception: IndexOutOfBoundsException) {
                exception.printStackTrace()
            }

            Log.d(TAG, "onReceive: activityAlreadyOpen : $activityAlreadyOpen")

            if (action == Intent.ACTION_SCREEN_ON) {
                // The preference is checked again on each broadcast because registration only
                // reflected its value in onCreate. Turning it off later stops launches without
                // unregistering.
                if (!pref.isLockScreenEnabled() || activityAlreadyOpen) return
                // If the service is already running, this delivers another onStartCommand rather
                // than a second instance. startForegroundService obliges that call to reach
                // startForeground, which onStartCommand does on every start.
                buildIntent(context).also {
                    it.action = LS_ACTIVITY_KEY
                    ContextCompat.startForegroundService(context, it)
                    Log.d(TAG, "onReceive: action screen on ! ")
                }
            }
        }
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26. Creating a channel again with the same ID
        // does not duplicate it, so calling this on every notification build is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            val importance = NotificationManager.IMPORTANCE_LOW
            val name = "Lock Screen Channel"
            // This ID must match the literal passed to NotificationCompat.Builder in
            // buildNotification, or the notification has no channel on API 26+.
            val CHANNEL_ID = "Lock Screen Channel ID"
            val descriptionText = "Lock Screen is running now"
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            channel.description = descriptionText

            // Registering the channel with the system
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun buildNotification(): Notification {
        val notificationLayout = RemoteViews(packageName, R.layout.tr_notif_view)

        // Each button gets its own PendingIntent, distinguished by the feature's request code in
        // buildPendingIntent.
        notificationLayout.setOnClickPendingIntent(R.id.btnTypeText, buildPendingIntent(TranslateFeatures.TEXT))
        notificationLayout.setOnClickPendingIntent(R.id.btnVoice, buildPendingIntent(TranslateFeatures.VOICE))
        notificationLayout.setOnClickPendingIntent(R.id.btnCamera, buildPendingIntent(TranslateFeatures.CAMERA))
        notificationLayout.setOnClickPendingIntent(R.id.btnBubble, buildPendingIntent(TranslateFeatures.BUBBLE))

        // The channel must exist before the notification is posted on API 26+.
        createNotificationChannel()
        val builder = NotificationCompat.Builder(this, "Lock Screen Channel ID")
            .setSmallIcon(R.drawable.tr_notificon)
            .setCustomContentView(notificationLayout)
            .setPriority(NotificationCompat.PRIORITY_LOW)

        return builder.build()
    }

    private fun buildPendingIntent(features: TranslateFeatures): PendingIntent {
        // TranslateActivity reads notif_button_id and starts on that feature.
        val intent = Intent(this, TranslateActivity::class.java)
        AppUtils.markAsCustomIntent(intent)
        intent.apply {
            // NEW_TASK is required to start an activity from a service context. CLEAR_TASK
            // replaces any existing TranslateActivity task, so the chosen feature opens fresh.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("notif_button_id", features)
        }
        // Extras are not part of Intent equality, so the four intents differ only by request code.
        // With FLAG_UPDATE_CURRENT and one shared code, every button would open whichever feature
        // was built last. FLAG_IMMUTABLE is required on newer Android releases.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT
        return PendingIntent.getActivity(this, features.id, intent, flag)
    }

    private fun registerScreenReceiver() {
        // ACTION_SCREEN_ON is delivered only to receivers registered at runtime, not to
        // manifest-declared ones.
        val receiverFilter = IntentFilter(Intent.ACTION_SCREEN_ON)
        registerReceiver(receiver, receiverFilter)
    }

    override fun onCreate() {
        super.onCreate()
        pref = CopyDialogPrefs[this]
        val isLSEnabled = pref.isLockScreenEnabled()
        Log.d(TAG, "oncreate here!")
        // Registration happens only here, so enabling the lock screen later has no effect until
        // the service is created again.
        if (isLSEnabled) {
            registerScreenReceiver()
            Log.d(TAG, "onCreate: will be triggered receiver")
        }
        if (!pref.isOnboardingDone()) {
            OnboardingHelper.start(this)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy: service destroyed")
        try {
            unregisterReceiver(receiver)
        } catch (exception: IllegalArgumentException) {
            // The receiver is only registered while the lock screen is enabled
        }
        super.onDestroy()
    }

    /**
     * Every start, plain or LS_ACTIVITY_KEY, posts notification id 1, replacing the previous one.
     * START_STICKY lets the system recreate the service with a null intent. In that case the
     * action is null, and only the notification is posted.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        Log.d(TAG, "onStartCommand: action =${action}")
        if (action == LS_ACTIVITY_KEY) {
            LSActivity.start(this)
            Log.d(TAG, "LSActivity should be started")
        }
        startForeground(1, buildNotification())
        return START_STICKY
    }

    companion object ServiceLauncher {
        private const val TAG = "TranslateService_"
        private const val LS_ACTIVITY_KEY = "ls_activity_open"

        fun start(context: Context?) {
            // A null context is ignored silently, for both start and stop.
            if (context == null) return
            ContextCompat.startForegroundService(context, buildIntent(context))
        }

        fun stop(context: Context?) {
            if (context == null) return
            context.stopService(buildIntent(context))
        }

        private fun buildIntent(context: Context) = Intent(context, TranslateService::class.java)
    }
}
