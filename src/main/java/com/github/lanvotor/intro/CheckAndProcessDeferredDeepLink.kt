/*
 * Resolves the device ID, then continues the intro by running the given runnable on the main
 * thread, after runDeferredRunnable clears Links.deferredUri.
 */
package com.github.lanvotor.intro

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import device.DeviceIdResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

internal suspend fun ZaltetorIntroActivityV2.checkAndProcessDeferredDeepLink(
    telviDexUri: Uri,
    runnable: Runnable,
) {
    val deviceId = DeviceIdResolver.resolve(this)
    when {
        // Without a device ID, continue with the next step on the main thread
        deviceId.isNullOrEmpty() ->
            lifecycleScope.launch(Dispatchers.Main) { runnable.runDeferredRunnable() }
        else -> {
            Logger.debug("Device ID resolved", "TelviDex_")
            // Same continuation as the empty-ID case; a resolved ID only adds this log line.
            lifecycleScope.launch(Dispatchers.Main) { runnable.runDeferredRunnable() }
        }
    }
}
