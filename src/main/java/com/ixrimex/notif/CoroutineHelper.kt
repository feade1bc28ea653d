package com.ixrimex.notif

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs database work of the notification listener off the main thread.
 */
object CoroutineHelper {

    @JvmStatic
    fun launch(block: Runnable): Job = CoroutineScope(Dispatchers.IO).launch { block.run() }
}
