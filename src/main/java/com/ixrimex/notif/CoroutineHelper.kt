package com.ixrimex.notif

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs database work of the notification listener off the main thread, one block after another
 * in the order they come, so a later notification of a chat is stored after an earlier one.
 */
object CoroutineHelper {

    @OptIn(ExperimentalCoroutinesApi::class)
    private val inOrder = Dispatchers.IO.limitedParallelism(1)

    @JvmStatic
    fun launch(block: Runnable): Job = CoroutineScope(inOrder).launch { block.run() }
}
