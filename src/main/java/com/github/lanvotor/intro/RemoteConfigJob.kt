/*
 * Waits, up to initTimeoutMillis, for RemoteConfigCallback to resume cont with a Boolean. A
 * timeout is logged and turned into false, so remoteConfigJob always returns a Boolean.
 */
package com.github.lanvotor.intro

import com.facebook.appevents.e_2
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger

internal suspend fun ZaltetorIntroActivityV2.remoteConfigJob(initStartTime: Long) =
    withTimeoutOrNull(initTimeoutMillis) {
        suspendCancellableCoroutine<Boolean> { cont ->
            e_2.j(this@remoteConfigJob, RemoteConfigCallback(initStartTime, cont, this@remoteConfigJob))
        }
    } ?: run {
        Logger.error("remote config timeout, continue app with next = false", "IntroActivityLog")
        false
    }
