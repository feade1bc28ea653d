/*
 * Builds permission lists that depend on media type and API level, asks for them through
 * PermissionRequester, and reports the result either by running a Runnable or by calling a Boolean
 * callback. requestMediaPermissions feeds requestPermissions, which logs analytics events through
 * sendPermissionEvents before the request and again when the user answers. The notification
 * helpers treat devices below Android 13 as already allowed.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.core.content.ContextCompat
import analytics.Analytics
import analytics.AnalyticsContext
import com.utils.R
import listeners.PermissionListener
import permissions.PermissionRequester

object PermissionUtils {

    /**
     * The value is computed once, when the object is first used.
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
    private val isQOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU)
    private val isTiramisuOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    @JvmStatic
    fun requestMediaPermissions(context: Context?,
                                permissionGranted: Runnable?,
                                mediaType: String = "all",
                                requestStoragePermission: Boolean = false) {

        context ?: return

        var permissions = mutableListOf<String>()

        // mediaType is matched without regard to case, so "Video" adds READ_MEDIA_VIDEO, while an
        // unknown value such as "docs" adds nothing.
        if(mediaType.equals("image", ignoreCase = true))
            permissions.add("android.permission.READ_MEDIA_IMAGES")
        if(mediaType.equals("audio", ignoreCase = true))
            permissions.add("android.permission.READ_MEDIA_AUDIO")
        if(mediaType.equals("video", ignoreCase = true))
            permissions.add("android.permission.READ_MEDIA_VIDEO")
        if(mediaType.equals("all", ignoreCase = true)) {
            permissions.add("android.permission.READ_MEDIA_IMAGES")
            permissions.add("android.permission.READ_MEDIA_AUDIO")
            permissions.add("android.permission.READ_MEDIA_VIDEO")
        }

        // Before Android 13 the media permissions are replaced by the storage permission
        if(!isTiramisuOrLater)
            // This replaces the whole list, so mediaType only has an effect on Android 13 and
            // later.
            permissions = mutableListOf("android.permission.READ_EXTERNAL_STORAGE")

        if(requestStoragePermission) {
            // WRITE_EXTERNAL_STORAGE is added only below Android 10.
            if(!isQOrLater && !isTiramisuOrLater)
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE")
        }

        // The list can only be empty on Android 13 or later with an unrecognised mediaType, and
        // then the callback runs at once without any request.
        if(permissions.isEmpty()) {
            permissionGranted?.run()
            return
        }

        requestPermissions(context, permissionGranted, *permissions.toTypedArray())

    }

    @JvmStatic
    fun requestPermissions(context: Context?, permissionGranted: Runnable?, vararg permissions: String) {
        // With a null context the method returns without ever running permissionGranted.
        context ?: return

        // The request and denied passes log the permissions not granted when they run, the granted
        // pass the granted ones.
        sendPermissionEvents(context, permissions, "request")

        PermissionRequester.create().setListener(object: PermissionListener {
            override fun onGranted() {
                // The callback runs before the granted events are logged.
                permissionGranted?.run()
                sendPermissionEvents(context, permissions, "granted")
            }

            override fun onDenied(deniedPermissions: MutableList<String>) {
                Log.e("PermissionUtils_", "onPermissionDenied: " + deniedPermissions)
                sendPermissionEvents(context, permissions, "denied")
            }
        }).setDeniedMessage(context.getString(R.string.utils_permission_not_granted)).setPermissions(*permissions).check()
    }

    /** Call form of requestPermissions. */
    @JvmStatic
    fun runWithPermission(context: Context?, permissionGranted: Runnable?, vararg permissions: String) =
        requestPermissions(context, permissionGranted, *permissions)

    @JvmStatic
    fun requestPermissionsWithResult(context: Context?, permissions: Array<String>, allGranted: (Boolean)->Unit) {
        // A null context returns here without calling allGranted.
        context ?: return
        PermissionRequester.create().setListener(object: PermissionListener {
            override fun onGranted() {
                allGranted(true)
            }

            override fun onDenied(deniedPermissions: MutableList<String>) {
                allGranted(false)
            }
        }).setDeniedMessage(context.getString(R.string.utils_permission_not_granted)).setPermissions(*permissions).check()
    }


    @JvmStatic
    fun requestNotificationPermission(context: Context?, permissionCallBack: (Boolean)->Unit) {
        // With a null context on Android 13 or later, the check gives false and the request
        // returns early, so the callback is never called; below Android 13 the else branch reports
        // true.
        if(hasNotificationPermission(context))
            permissionCallBack(true)
        else if(isTiramisuOrLater)
            requestPermissionsWithResult(context, arrayOf("android.permission.POST_NOTIFICATIONS"), permissionCallBack)
        else
            permissionCallBack(true)
    }

    @JvmStatic
    fun hasNotificationPermission(context: Context?): Boolean {
        context ?: return false
        if(isTiramisuOrLater)
            return ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
        else
            return true
    }

    // Logs an analytics event for every permission that is not granted yet, or, for "granted", for
    // every permission that is granted
    private fun sendPermissionEvents(context: Context, permissions: Array<out String>, postFix: String) {
        permissions.forEach {
            val granted = ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            // For "granted" only granted permissions are logged; for "request" and "denied" only
            // permissions still missing are logged.
            if (granted == (postFix == "granted")) {
                // "android.permission.READ_MEDIA_IMAGES" becomes "read_media_images", which gives
                // the event "read_media_images_permission_request".
                val perm = it.substring(it.lastIndexOf(".") + 1).lowercase()
                val event = perm + "_permission_" + postFix
                Analytics.get(AnalyticsContext.appContext).logEvent(event, null)
                Log.v("ACME_PERMISSIONS", "sendPermissionEvents: " + event)
            }
        }
    }

}
