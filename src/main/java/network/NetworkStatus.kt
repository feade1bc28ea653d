package network

import ads.AdSettingsHelper
import android.content.Context

/**
 * Whether the device has no internet connection, asked of the app's connectivity check at each read.
 */
class NetworkStatus(private val context: Context) {
    val isOffline: Boolean
        get() {
            var connected = false
            AdSettingsHelper.checkConnectivity(context) { connected = it }
            return !connected
        }
}
