/*
 * Turns the callback-based consent request into a suspending call, capped at initTimeoutMillis; on
 * timeout consentJob returns null instead of throwing.
 */
package com.github.lanvotor.intro

import app.consent.ConsentManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

private suspend fun ZaltetorIntroActivityV2.awaitConsent() =
    suspendCancellableCoroutine<Unit> { cont ->
        val onConsentDone = { cont.resume(Unit) }
        // The wait ends only when this callback runs or the timeout cancels it.
        ConsentManager.requestConsent(this) { onConsentDone() }
    }

internal suspend fun ZaltetorIntroActivityV2.consentJob() = withTimeoutOrNull(initTimeoutMillis) { awaitConsent() }
