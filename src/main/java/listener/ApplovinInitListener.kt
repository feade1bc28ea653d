/*
 * Receives AppLovin's init-complete callback, logs the elapsed time since the caller's startTime,
 * the activity class and whether the terms and privacy flow is enabled, then runs onComplete.
 */
package listener

import android.app.Activity
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkSettings
import logging.AppLogger

/**
 * Hears the end of the AppLovin init started at [startTime], logs how long it took and runs
 * [onComplete].
 */
class ApplovinInitListener(
    private val activity: Activity,
    private val startTime: Long,
    private val onComplete: Runnable,
    private val settings: AppLovinSdkSettings
) : AppLovinSdk.SdkInitializationListener {

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        // The elapsed time is wall-clock milliseconds, so startTime must come from
        // System.currentTimeMillis(); a start of 1000 and an end of 1450 logs 450 ms.
        AppLogger.info(
            "AppLovin initialized in ${System.currentTimeMillis() - startTime} ms on " +
                "${activity.javaClass.simpleName}, terms flow enabled : " +
                "${settings.termsAndPrivacyPolicyFlowSettings.isEnabled}",
            TAG
        )
        onComplete.run()
    }

    companion object {
        private const val TAG = "ApplovinInit_"
    }
}
