/*
 * Launches the paywall during onboarding, but only when three conditions hold: the context is an
 * Activity, its application is a ConfigProvider, and the stored user settings are enabled. The
 * paywall id passed is r_2.c0 applied to the configured paywall ids, cast to a nullable String.
 */
package com.zaltetor.basecompose.onboarding

import android.app.Activity
import android.content.Context
import appconfig.ConfigProvider
import com.ixtano.AdaptyBilling
import kotlin.collections.r_2
import listeners.PaywallResultListener
import paywall.PaywallLauncher
import settings.UserSettings

private suspend fun onboardingScaffoldFragments5Effect(context: Context) {
    (context as? Activity)?.let { act ->
        (act.application as? ConfigProvider)?.let { appHandler ->
            val app = appHandler.provideConfig().settings
            with(UserSettings.instance.get(act)) {
                // When isEnabled is false, the function returns without effect.
                if (isEnabled) {
                    val paywallConfig = app.paywall
                    val billingState = AdaptyBilling.state
                    PaywallLauncher.launch(
                        act,
                        PaywallResultListener(),
                        r_2.c0(paywallConfig.ids) as String?
                    )
                }
            }
        }
    }
}
