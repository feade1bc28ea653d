/*
 * Remote config and consent start concurrently. When waitForInitJobs is false, the deferred deep
 * link job starts without waiting for them. runStartupJobs returns once that job completes.
 */
package com.github.lanvotor.intro

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun ZaltetorIntroActivityV2.runStartupJobs(
        scope: CoroutineScope,
        initStartTime: Long,
        ) {
    val remoteDef = scope.async { remoteConfigJob(initStartTime) }
    val consentDef = scope.async { consentJob() }

    // remote config and consent are awaited only when required
    if (waitForInitJobs) awaitAll(remoteDef, consentDef)

    scope.async { deferredDeepLinkJob(initStartTime) }.join()
}
