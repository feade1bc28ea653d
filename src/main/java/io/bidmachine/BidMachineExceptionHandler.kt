/*
 * Writes a crash record to disk for each uncaught exception, then defers to the handler that was
 * installed before it, or ends the process with status 1 when there was none.
 */
package io.bidmachine

import android.content.Context
import kotlin.system.exitProcess

internal class BidMachineExceptionHandler(
    private val applicationContext: Context,
    private val baseUncaughtExceptionHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        runCatching {
            throwable.saveCrashToFile(applicationContext)
        }.onFailure {  }
        baseUncaughtExceptionHandler?.let {
            it.uncaughtException(thread, throwable)
        } ?: exitProcess(1)
    }
}
