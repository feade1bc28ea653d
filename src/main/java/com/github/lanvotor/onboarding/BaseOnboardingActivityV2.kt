/*
 * Runs the deferred link check for the onboarding screen on the IO dispatcher, writing a debug log
 * line only when a link value is present.
 */
package com.github.lanvotor.onboarding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * Suspends the caller until the check on the IO dispatcher returns.
 */
suspend fun BaseOnboardingActivityV2.checkDeferredDeepLinkProcess() =
    withContext(Dispatchers.IO) {
        startPollingForTelviDex()
    }

private fun BaseOnboardingActivityV2.startPollingForTelviDex() {
    // The deferred link lookup always yields no link here
    val telviDex: String? = null
    telviDex ?: return
    AppLogger.debug("send startPollingForTelviDex", "TelviDex_")
}
