package ads

import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import com.github.zaltetor.mediation.consent.ZalteTorConsentMain

/**
 * The ad privacy row of the settings: it is offered while the device is online, and opens the
 * mediation's GDPR consent dialog again.
 */
object AdSettingsHelper {

    /** Tells the callback, at once, whether the device has an internet connection. */
    @JvmStatic
    fun checkConnectivity(context: Context, onResult: (Boolean) -> Unit) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        onResult(manager?.activeNetworkInfo?.isConnected == true)
    }

    /** Shows the GDPR consent dialog; with force set, even when the user has already answered. */
    @JvmStatic
    fun showSettings(activity: AppCompatActivity, force: Boolean) {
        ZalteTorConsentMain.showDialog(activity, force, null, null)
    }
}
