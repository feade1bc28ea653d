package com.github.lanvotor.intro

import consent.ConsentHelper
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

private suspend fun ZaltetorIntroActivityV2.awaitConsent() =
    suspendCoroutine<Unit> { cont ->
        val onConsentDone = { cont.resume(Unit) }
        ConsentHelper.requestConsent(this) { onConsentDone() }
    }

/**
 * Yields null if consent has not completed within initTimeoutMillis, and startup goes on either
 * way.
 */
internal suspend fun ZaltetorIntroActivityV2.consentJob() = withTimeoutOrNull(initTimeoutMillis) { awaitConsent() }
