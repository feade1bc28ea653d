/*
 * Starts an event inspector once, through androidx.startup, and only when the app is debuggable.
 * It registers lifecycle callbacks and forwards EventHooks events to EventInspector.onEvent. If no
 * logcat reader thread exists yet, it sets two log tags to VERBOSE and starts a daemon thread that
 * reads logcat.
 */
package com.zaltetor.eventinspector

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.startup.Initializer
import events.EventHooks
import inspector.EventInspector

public class EventInspectorInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // Returns without doing anything if the application context is not an Application.
        val app = context.applicationContext as? Application ?: return
        val isDebuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // The unlocked check is a fast path. The re-check inside the lock lets only one caller set
        // started and continue.
        if (!isDebuggable || EventInspector.started) return
        synchronized(EventInspector.lock) {
            if (EventInspector.started) return
            EventInspector.started = true
        }
        app.registerActivityLifecycleCallbacks(EventInspector.lifecycleCallbacks)
        app.registerActivityLifecycleCallbacks(ActivityTracker)
        EventHooks.listener = { event -> EventInspector.onEvent(event) }
        val logcatReader = EventInspector.logcatReader
        if (logcatReader.thread == null) {
            // Raise the log level of the FA and FA-SVC tags
            for (tag in arrayOf("FA", "FA-SVC")) {
                try {
                    Runtime.getRuntime().exec(arrayOf("setprop", "log.tag.$tag", "VERBOSE")).waitFor()
                } catch (e: Throwable) {
                    // Best effort; failures are ignored
                }
            }
            val thread = Thread({ logcatReader.readLogcat() }, "EventInspector-Logcat")
            // As a daemon thread, the reader does not keep the process alive.
            thread.isDaemon = true
            thread.start()
            logcatReader.thread = thread
        }
    }

    /**
     * With no dependencies, it does not wait for any other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
