/*
 * Runs the consent step with waitForRemote set to true and forwards the dialog-shown callback
 * through a wrapping lambda.
 */
package com.zaltetor.basecompose.splash

import android.content.Context

internal suspend fun SplashViewModel.awaitAdsConsentAndRemoteConsentJob(
    context: Context,
    onConsentDialogShown: () -> Unit,
) = showConsent(context, waitForRemote = true, onConsentDialogShown = { onConsentDialogShown() })
