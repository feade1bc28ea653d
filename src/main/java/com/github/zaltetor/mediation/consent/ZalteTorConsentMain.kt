/*
 * Routes consent checks and the consent dialog through one replaceable handler held in the
 * companion. Consent is read from SSP as true, false, or unknown (null). showDialog either runs
 * the caller's callback right away or posts the handler's dialog onto the UI thread, passing
 * runWhenAllowed so the callback still runs on the UI thread. While no handler is set, the request
 * and dialog paths do nothing.
 */
package com.github.zaltetor.mediation.consent

import android.app.Activity
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.github.lanvotor.helper.RemoteConfig
import com.github.lanvotor.utils.AdUtils
import prefs.SSP

class ZalteTorConsentMain {

	interface ConsentHandler {
		fun requestConsent(activity: Activity, onResponse: (Boolean?) -> Unit)

		fun showConsentDialog(
			activity: AppCompatActivity,
			onShowed: Runnable?,
			force: Boolean,
			showOnNoConsent: Boolean,
			externalDialog: DialogFragment?,
			onForAllowed: (AppCompatActivity, Runnable?) -> Unit
		)
	}

	companion object {

		private var handler: ConsentHandler? = null

		fun getHandler(): ConsentHandler? {
			return handler
		}

		fun setHandler(consentHandler: ConsentHandler?) {
			handler = consentHandler
		}

		/**
		 * If the activity is no longer valid, the callback is dropped.
		 */
		private fun runWhenAllowed(activity: AppCompatActivity, onShowed: Runnable?) {
			if (AdUtils.isActivityValid(activity)) {
				activity.runOnUiThread { runSafely(onShowed) }
			}
		}

		/**
		 *  - true: Allow ads and actions
		 *  - false: Do NOT allow ads and actions
		 * */
		fun getConsentStatus(activity: Activity): Boolean? {
			if (!AdUtils.isActivityValid(activity)) {
				return null
			}
			val ssp = SSP.getInstance(activity)
			val stringValue: String? = ssp?.getConsentValue()
			// An empty stored value means unknown. Otherwise only a case-insensitive "true" gives
			// true, so "yes", a null value or a missing SSP all give false.
			return if ("" == stringValue) null else stringValue.toBoolean()
		}

		fun setConsentStatus(activity: Activity, status: Boolean?) {
			if (!AdUtils.isActivityValid(activity)) {
				return
			}
			val ssp = SSP.getInstance(activity)
			ssp?.setConsentValue(status)
		}


		fun showDialog(
			activity: AppCompatActivity, force: Boolean, externalDialog: DialogFragment?, onShowed: Runnable?
		) {

			if (!AdUtils.isActivityValid(activity)) {
				return
			}

			val consent = getConsentStatus(activity)

			Log.d("TAG22", "showDialog: consent:" + consent)

			// A stored answer of either value skips the dialog unless force is set, and the
			// callback still runs.
			if (consent != null && !force) {
				runWhenAllowed(activity, onShowed)
				return
			}

			if (!RemoteConfig.getInstance(activity).isConsentEnabled()) {
				runWhenAllowed(activity, onShowed)
				return
			}

			try {
				// A copy of the external dialog that is already added, found by its tag, is
				// dismissed before the handler shows the dialog again. Any exception here is only
				// printed.
				val existingDialog = if (externalDialog != null) {
					activity.supportFragmentManager.findFragmentByTag(externalDialog.tag)
				} else {
					null
				}
				if (existingDialog != null && existingDialog.isAdded) {
					if (existingDialog is DialogFragment) {
						existingDialog.dismiss()
					}
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}

			val showByDefault: Boolean = AdUtils.shouldShowOnNoConsent(activity)

			activity.runOnUiThread {
				showConsentDialogOnUi(
					activity, onShowed, force, showByDefault, externalDialog
				)
			}


		}

		fun requestConsent(activity: Activity?, onResponse: (Boolean?) -> Unit) {
			if (activity == null) {
				return
			}

			getHandler()?.requestConsent(activity, onResponse)
		}

		fun showDialogDefault(
			activity: AppCompatActivity, externalDialog: DialogFragment?, onShowed: Runnable?
		) {
			showDialog(activity, false, externalDialog, onShowed)
		}

		private fun showConsentDialogOnUi(
			activity: AppCompatActivity,
			onShowed: Runnable?,
			force: Boolean,
			showOnNoConsent: Boolean,
			externalDialog: DialogFragment?
		) {
			getHandler()?.showConsentDialog(
				activity, onShowed, force, showOnNoConsent, externalDialog
			) { activityVal, onShowedVal -> runWhenAllowed(activityVal, onShowedVal) }
		}


		private fun runSafely(onShowed: Runnable?) {
			onShowed?.run()
		}
	}
}
