/*
 * Reports at most one ANR from the previous session on each call, using the platform's historical
 * process-exit records on API 30 and later. initAndReport reads the session start time saved by
 * the prior launch and saves the current time for the next one. It then passes the old value to
 * reportHistoricalAnrs, which queries exit reasons on a background coroutine and hands the
 * earliest matching ANR to trackAnr. A saved value of 0 turns reporting off for the following
 * launch.
 */
package io.bidmachine

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.support.v4.media.session.b_2
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import io.bidmachine.protobuf.SdkCrashSignalConfig
import io.bidmachine.util.DispatcherProvider
import io.bidmachine.util.PrefsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tracking.TrackError

object AnrTracker {

    private val dispatchers = DispatcherProvider
    /**
     * SupervisorJob keeps one failed report from cancelling later launches in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.background)

    @JvmStatic
    fun initAndReport(context: Context, crashSignalConfig: SdkCrashSignalConfig) {
        val applicationContext = context.applicationContext
        if (crashSignalConfig.anrTrackingEnabled) {
            // This is read before the write below, so it holds the previous launch's start time;
            // on a first launch it is 0.
            val lastStartTime = PrefsUtils.getLong(
                b_2.a(applicationContext),
                "anr_tracker_start_time",
                0L
            )
            val currentTime = System.currentTimeMillis()
            PrefsUtils.putLong(b_2.a(applicationContext), "anr_tracker_start_time", currentTime)
            reportHistoricalAnrs(applicationContext = applicationContext, lastSessionStart = lastStartTime)
        } else {
            // Saving 0 means that if tracking is later turned on, that first launch skips
            // reporting, because reportHistoricalAnrs returns on a value of 0 or less.
            PrefsUtils.putLong(b_2.a(applicationContext), "anr_tracker_start_time", 0L)
        }
    }

    @VisibleForTesting
    @RequiresApi(30)
    internal fun trackAnr(message: String?, startMs: Long, finishMs: Long) {
        val extendedMessage: String? = null
        BidMachineTrackingObject().trackEvent(
            TrackEventType.AnrReport,
            startMs,
            finishMs,
            null,
            null,
            TrackError(
                104,
                message ?: "ANR",
                true,
                if (!TextUtils.isEmpty(extendedMessage)) TrackError(-1, extendedMessage) else null
            )
        )
    }

    fun reportHistoricalAnrs(applicationContext: Context, lastSessionStart: Long) {
        if (Build.VERSION.SDK_INT < 30 || lastSessionStart <= 0L) {
            return
        }
        val activityManager = runCatching {
            // If the lookup throws or does not yield an ActivityManager, the method returns
            // without launching.
            applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        }.getOrNull() ?: return
        scope.launch {
            runCatching {
                val paired = activityManager.getHistoricalProcessExitReasons(
                    applicationContext.packageName,
                    0,
                    0
                )
                // Records are sorted ascending and the first ANR newer than the session start is
                // taken. For example, with a start of 1000 and ANRs at 900, 1500 and 2000, only
                // the 1500 record is tracked, spanning 1000 to 1500.
                paired
                    .sortedBy { it.timestamp }
                    .firstOrNull { exitInfo ->
                        exitInfo.reason == ApplicationExitInfo.REASON_ANR && exitInfo.timestamp > lastSessionStart
                    }
                    ?.let {
                        trackAnr(
                            message = it.description,
                            startMs = lastSessionStart,
                            finishMs = it.timestamp
                        )
                    }
            }
        }
    }
}
