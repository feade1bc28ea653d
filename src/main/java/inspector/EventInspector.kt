package inspector

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.zaltetor.eventinspector.ActivityTracker
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Debug-build event inspector: it keeps the latest analytics events, from the app's EventHooks and
 * from the FA / FA-SVC log lines that logcatReader reads, and the screens shown, each with the screen
 * in front (ActivityTracker), and writes each one to the log under its own tag.
 */
object EventInspector {

    private const val TAG = "EventInspector"
    private const val MAX_EVENTS = 200

    val lock = Any()

    @Volatile
    var started = false

    private val recorded = ArrayDeque<String>()

    /** The recorded events, oldest first, each as "screen: event". */
    val events: List<String>
        get() = synchronized(recorded) { recorded.toList() }

    fun onEvent(event: String) {
        val entry = "${ActivityTracker.currentActivity?.javaClass?.simpleName ?: "-"}: $event"
        synchronized(recorded) {
            if (recorded.size == MAX_EVENTS) recorded.removeFirst()
            recorded.addLast(entry)
        }
        Log.i(TAG, entry)
    }

    /** Records each screen as it is shown. */
    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            onEvent("screen_view ${activity.javaClass.simpleName}")
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    val logcatReader = LogcatReader()

    /**
     * Reads the FA and FA-SVC tags of logcat and records each "Logging event" line.
     */
    class LogcatReader {
        @Volatile
        var thread: Thread? = null

        fun readLogcat() {
            try {
                val process = Runtime.getRuntime().exec(arrayOf("logcat", "-v", "brief", "-s", "FA:V", "FA-SVC:V"))
                BufferedReader(InputStreamReader(process.inputStream)).useLines { lines ->
                    lines.filter { it.contains("Logging event") }
                        .forEach { onEvent(it.substringAfter("Logging event").trimStart(' ', '(', ')', ':').trim()) }
                }
            } catch (e: Exception) {
                Log.w(TAG, "logcat reader stopped: ${e.message}")
            } finally {
                thread = null
            }
        }
    }
}
