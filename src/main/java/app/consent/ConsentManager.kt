/*
 * Decides whether to show the consent form, based on remote config and the consent status reported
 * by the User Messaging Platform (UMP), then runs a caller's continuation. askConsent checks the
 * activity, then the "ask_admob_consent" flag and whether ads are enabled, then canRequestAds.
 * Only after those checks does it request a consent info update, whose success path either
 * finishes or loads and shows the form. Every path past the remote-config check ends by running
 * toRun and logging "consent_done", whether the form was skipped, not required, dismissed or
 * failed. checkCanRequestAds is a separate query that reports readiness through a callback and
 * never shows a form.
 */
package app.consent

import analytics.Analytics
import android.app.Activity
import com.github.lanvotor.helper.RemoteConfig
import com.github.lanvotor.utils.AdUtils
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import logging.AppLogger
import analytics.AnalyticsContext

object ConsentManager {

    /**
     * An invalid activity returns without calling toRun, so the caller's continuation does not run
     * in that case.
     */
    fun askConsent(activity: Activity?, toRun: Runnable? = null, force: Boolean = false) {
        if (!AdUtils.isActivityValid(activity)) {
            return
        }
        val remoteConfig = RemoteConfig.getInstance(activity!!)
        val askAdmobConsent = remoteConfig.getBoolean("ask_admob_consent")
        // Premium is taken to mean ads are disabled remotely. If either the flag is false or the
        // user is premium, toRun still runs, but no "consent_done" event is logged.
        val isPremium = !remoteConfig.isAdsEnabled()
        if (!askAdmobConsent || isPremium) {
            AppLogger.logInfo("can not be shown, because askConsent = $askAdmobConsent / isPremium = $isPremium")
            toRun?.run()
            return
        }
        val params = buildConsentForm(activity)
        val consentInfo = UserMessagingPlatform.getConsentInformation(activity)
        AppLogger.logDebug("askConsent: waiting for consent, canRequestAds : ${consentInfo.canRequestAds()}")
        // force skips this shortcut. For example, with canRequestAds true, force false runs toRun
        // at once, while force true still requests a consent info update.
        if (!force && consentInfo.canRequestAds()) {
            AppLogger.logInfo("no need to show consent / can request ads : ${consentInfo.canRequestAds()}")
            toRun?.run()
            Analytics.getInstance(AnalyticsContext).logEvent("consent_done", null)
            return
        }
        consentInfo.requestConsentInfoUpdate(
            activity,
            params,
            { onConsentInfoUpdated(consentInfo, force, toRun, activity) },
            { formError -> onConsentInfoFailed(toRun, formError) }
        )
    }

    /**
     * The call form MainActivity uses: askConsent, with force false when null; tag only names
     * the caller in the log.
     */
    fun show(activity: Activity?, toRun: Runnable?, force: Boolean?, tag: String?) {
        AppLogger.logDebug("show consent from ${tag ?: activity?.javaClass?.simpleName}")
        askConsent(activity, toRun, force ?: false)
    }

    /**
     * onReady gets false for an invalid activity or a failed update, and otherwise gets the result
     * of notifyConsentReady. The remote-config values are read before the asynchronous update, so
     * they reflect the moment of the call.
     */
    fun checkCanRequestAds(activity: Activity?, onReady: (Boolean) -> Unit) {
        if (!AdUtils.isActivityValid(activity)) {
            onReady(false)
            return
        }
        val params = buildConsentForm(activity!!)
        val consent = UserMessagingPlatform.getConsentInformation(activity)
        val remoteConfig = RemoteConfig.getInstance(activity)
        val askAdmobConsent = remoteConfig.getBoolean("ask_admob_consent")
        val adsEnabled = remoteConfig.isAdsEnabled()
        consent.requestConsentInfoUpdate(
            activity,
            params,
            { notifyConsentReady(consent, onReady, askAdmobConsent, adsEnabled) },
            { error -> onCheckFailed(onReady, error) }
        )
    }

    private fun onConsentInfoUpdated(consent: ConsentInformation, force: Boolean, toRun: Runnable?, activity: Activity) {
        // With force true the form is loaded whatever the status. For example, status OBTAINED
        // with force false runs toRun, while the same status with force true loads the form.
        if (consent.consentStatus != ConsentInformation.ConsentStatus.REQUIRED && !force) {
            AppLogger.logInfo("consent not required")
            toRun?.run()
            Analytics.getInstance(AnalyticsContext).logEvent("consent_done", null)
        } else {
            loadConsentForm(activity, toRun)
        }
    }

    private fun onConsentInfoFailed(toRun: Runnable?, formError: FormError) {
        toRun?.run()
        AppLogger.logError("CONSENT ERROR = ${formError.errorCode} / ${formError.message}")
        Analytics.getInstance(AnalyticsContext).logEvent("consent_done", null)
    }

    /**
     * Both askConsent and checkCanRequestAds build their request parameters here, so the same
     * debug settings go with every update request.
     */
    private fun buildConsentForm(activity: Activity): ConsentRequestParameters {
        val debugSettings = ConsentDebugSettings.Builder(activity).setDebugGeography(1).build()
        return ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build()
    }

    // Ready only when consent is required or already obtained, consent is enabled remotely and ads are enabled.
    private fun notifyConsentReady(consent: ConsentInformation, onReady: (Boolean) -> Unit, askAdmobConsent: Boolean, adsEnabled: Boolean) {
        val required = consent.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
        val obtained = consent.consentStatus == ConsentInformation.ConsentStatus.OBTAINED
        val result = (obtained || required) && askAdmobConsent && adsEnabled
        onReady(result)
    }

    private fun onCheckFailed(onReady: (Boolean) -> Unit, error: FormError) {
        onReady(false)
    }

    private fun loadConsentForm(activity: Activity, toRun: Runnable?) {
        UserMessagingPlatform.loadConsentForm(
            activity,
            { consentForm -> showConsentForm(activity, toRun, consentForm) },
            { error -> onConsentFormFailed(toRun, error) }
        )
    }

    private fun showConsentForm(activity: Activity, toRun: Runnable?, consentForm: ConsentForm) {
        AppLogger.logVerbose("show consent form", "UserMessagingPlatform_")
        // The dismissal callback receives a FormError only when showing the form failed; otherwise
        // it gets null.
        consentForm.show(activity) { formError ->
            onConsentFormDismissed(toRun, formError)
        }
    }

    /**
     * Runs on every dismissal, with or without an error. The event is logged before toRun runs,
     * whereas onConsentInfoFailed runs toRun first.
     */
    private fun onConsentFormDismissed(toRun: Runnable?, formError: FormError?) {
        Analytics.getInstance(AnalyticsContext).logEvent("consent_done", null)
        AppLogger.logError("CONSENT ERROR = ${formError?.errorCode} / ${formError?.message}")
        toRun?.run()
    }

    private fun onConsentFormFailed(toRun: Runnable?, error: FormError) {
        AppLogger.logError("CONSENT ERROR = ${error.errorCode} / ${error.message}")
        Analytics.getInstance(AnalyticsContext).logEvent("consent_done", null)
        toRun?.run()
    }
}
