package device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * The device's id as the AI server knows it: Android's per-app ANDROID_ID.
 */
object DeviceUtils {
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
