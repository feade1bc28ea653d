package consentsdk

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.github.zaltetor.mediation.consent.ZalteTorConsentMain
import com.github.zaltetor.mediation.consent.dialog.ZalteTorNormalGDPRDialog

/**
 * The consent SDK of the mediation: ConsentInitProvider initialises it as the process starts. It
 * gives ZalteTorConsentMain its handler, which answers with the stored GDPR consent and shows the
 * GDPR dialog (the one passed in, or the normal one).
 */
object ConsentSdk {

    @JvmField
    var DEBUG = false

    private const val TAG = "ConsentSdk"

    @JvmStatic
    fun initialize(context: Context) {
        if (ZalteTorConsentMain.getHandler() != null) return
        ZalteTorConsentMain.setHandler(GdprHandler)
        Log.d(TAG, "initialized for ${context.packageName}")
    }

    private object GdprHandler : ZalteTorConsentMain.ConsentHandler {

        override fun requestConsent(activity: Activity, onResponse: (Boolean?) -> Unit) {
            onResponse(ZalteTorConsentMain.getConsentStatus(activity))
        }

        /**
         * Without a recorded answer the dialog shows only when showOnNoConsent or force is set;
         * otherwise the flow goes on at once.
         */
        override fun showConsentDialog(
            activity: AppCompatActivity,
            onShowed: Runnable?,
            force: Boolean,
            showOnNoConsent: Boolean,
            externalDialog: DialogFragment?,
            onForAllowed: (AppCompatActivity, Runnable?) -> Unit
        ) {
            if (!force && !showOnNoConsent) {
                onForAllowed(activity, onShowed)
                return
            }
            val callback = Runnable { onForAllowed(activity, onShowed) }
            val dialog = externalDialog ?: ZalteTorNormalGDPRDialog.newInstance(callback, null, null)
            if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
                onForAllowed(activity, onShowed)
                return
            }
            dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
        }
    }
}
