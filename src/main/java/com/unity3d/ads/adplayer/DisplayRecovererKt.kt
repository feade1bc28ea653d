/*
 * Builds a DisplayRecovererFactory that reads the session feature flags on every create call, so
 * the recovery flag is checked per show operation rather than once when the factory is built.
 */
package com.unity3d.ads.adplayer

import android.content.Context
import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent

fun displayRecovererFactory(
    sessionRepository: SessionRepository,
    focusRepository: FocusRepository,
    sendDiagnosticEvent: SendDiagnosticEvent,
    context: Context,
    orientationRepository: OrientationRepository,
): DisplayRecovererFactory = DisplayRecovererFactory { opportunityId, adObject, showOptions, scope ->
    if (!sessionRepository.getFeatureFlags().recoverFullscreenDisplayEnabled) {
        // With recovery disabled no recoverer is built, so callers must handle a null result.
        null
    } else {
        // The context is passed as the activity provider, and also starts monitoring in the
        // caller's scope before the recoverer is returned.
        DisplayRecoverer(
            opportunityId = opportunityId,
            adObject = adObject,
            sessionRepository = sessionRepository,
            focusRepository = focusRepository,
            sendDiagnosticEvent = sendDiagnosticEvent,
            activityProvider = context,
            orientationRepository = orientationRepository,
            showOptions = showOptions,
        ).also { it.start(scope) }
    }
}
