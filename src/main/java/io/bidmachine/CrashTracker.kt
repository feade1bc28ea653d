/*
 * Sends crash records left on disk by earlier sessions and installs the uncaught-exception handler
 * that writes new ones. reportAndInit starts the upload on a background coroutine; when tracking
 * is off, it deletes the crash directory instead. The handler is installed on the calling thread,
 * and the atomic flag limits this to once per process. Each record goes through parseCrash, then
 * trackCrash, then deletion, so a file is removed only after its event has been handed to
 * tracking.
 */
package io.bidmachine

import android.content.Context
import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import io.bidmachine.protobuf.SdkCrashSignalConfig
import io.bidmachine.util.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tracking.TrackError
import java.util.concurrent.atomic.AtomicBoolean

object CrashTracker {

    private val dispatchers = DispatcherProvider
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.background)

    private val crashTrackerStarted = AtomicBoolean(false)

    @JvmStatic
    fun reportAndInit(context: Context, crashSignalConfig: SdkCrashSignalConfig) {
        val applicationContext = context.applicationContext
        scope.launch {
            runCatching {
                if (crashSignalConfig.crashTrackingEnabled) {
                    reportPendingCrashes(applicationContext)
                } else {
                    applicationContext.crashDir().deleteRecursively()
                }
            }.onFailure { }
        }
        if (crashSignalConfig.crashTrackingEnabled && crashTrackerStarted.compareAndSet(false, true)) {
            runCatching {
                // The existing default handler is kept so that crashes still reach it after the
                // record is written.
                val baseHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
                Thread.setDefaultUncaughtExceptionHandler(BidMachineExceptionHandler(applicationContext, baseHandler))
            }.onFailure {  }
        }
    }

    private fun trackCrash(parameters: Map<String, String>) {
        // The keys match those written by saveCrashToFile; missing or unparseable numbers become
        // 0.
        val extendedMessage = parameters["extendedMessage"] ?: "Unknown"
        BidMachineTrackingObject().trackEvent(
            TrackEventType.CrashReport,
            parameters["startMs"]?.toLongOrNull() ?: 0L,
            parameters["finishMs"]?.toLongOrNull() ?: 0L,
            null,
            null,
            TrackError(
                104,
                parameters["message"] ?: "Exception",
                true,
                if (!TextUtils.isEmpty(extendedMessage)) TrackError(-1, extendedMessage) else null
            )
        )
    }

    @VisibleForTesting
    fun reportPendingCrashes(applicationContext: Context) {
        applicationContext.crashFiles().forEach { file ->
            if (file.isFile) {
                // A file that cannot be read is skipped and left in place for a later attempt.
                runCatching { file.readText() }
                    .getOrNull()?.let { fileText ->
                        fileText.parseCrash()?.let { crashParameters ->
                            trackCrash(crashParameters)
                            file.delete()
                        }
                    }
            }
        }
    }
}
