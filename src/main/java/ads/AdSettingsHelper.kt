package ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import app.consent.ConsentManager

/**
 * The ad privacy row of the settings: it is offered while the device is online, and opens the
 * consent flow (UMP) again.
 */
object AdSettingsHelper {

    /** Tells the callback, at once, whether the device has an internet connection. */
    @JvmStatic
    fun checkConnectivity(context: Context, onResult: (Boolean) -> Unit) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        onResult(manager?.activeNetworkInfo?.isConnected == true)
    }

    /** Shows the consent form; with force set, even when consent is not required. */
    @JvmStatic
    fun showSettings(activity: Activity, force: Boolean) {
        ConsentManager.askConsent(activity, null, force)
    }
}
