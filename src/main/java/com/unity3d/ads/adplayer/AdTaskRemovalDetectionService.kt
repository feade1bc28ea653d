package com.unity3d.ads.adplayer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Service used to detect task removal (swipe-away) while a full-screen ad
 * is being shown.
 */
internal class AdTaskRemovalDetectionService : Service() {

    /**
     * State is static, so it is shared by every instance and outlives each service.
     */
    companion object {
        private val taskRemovedDuringShow = AtomicBoolean(false)

        fun arm() {
            taskRemovedDuringShow.set(false)
        }

        /**
         * getAndSet reads and clears in one step, so each swipe-away is reported once.
         */
        fun consumeTaskRemoved(): Boolean {
            return taskRemovedDuringShow.getAndSet(false)
        }

        fun markTaskRemoved() {
            taskRemovedDuringShow.set(true)
        }

        fun start(context: Context) {
            // Start and stop failures, such as background start limits, are swallowed.
            runCatching {
                context.startService(Intent(context, AdTaskRemovalDetectionService::class.java))
            }
        }

        fun stop(context: Context) {
            runCatching {
                context.stopService(Intent(context, AdTaskRemovalDetectionService::class.java))
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Disarm anything stale from previous runs.
        arm()
        // Not restarted after the process dies, so no stale run re-arms.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Mark that the task/app was swiped away while this service is running.
        markTaskRemoved()
        // The flag is set, so the service has nothing left to watch.
        stopSelf()
    }
}
