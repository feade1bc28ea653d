package com.utils

import analytics.analytics
import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import listeners.PermissionListener
import permissions.PermissionRequester
import services.Services

/**
 * A utility object for handling permissions and tracking permission events
 */
object PermissionUtil {

    /**
     * Evaluated once when the object is first used; the SDK level cannot change while the process
     * runs.
     */
    private val isQOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    private val isTiramisuOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU


    /**
     * Requests necessary permissions based on media type.
     *
     * @param context the context
     * @param runnable an optional callback to run if all permissions are granted
     * @param mediaType the type of media (image, audio, video, all)
     * @param writeExternal whether write permission is needed
     */
    @JvmStatic
    fun requestPermissions(
        context: Context?,
        runnable: Runnable?,
        mediaType: String = "all",
        writeExternal: Boolean = false
    ) {
        // A null context returns without running the runnable.
        if (context == null) {
            return
        }

        var permissions =  ArrayList<String>()

        if (mediaType.equals("image", ignoreCase = true)) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        }

        if (mediaType.equals("audio", ignoreCase = true)) {
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
        }

        if (mediaType.equals("video", ignoreCase = true)) {
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
        }

        // An unrecognized mediaType adds nothing, so on API 33+ the list stays empty.
        if (mediaType.equals("all", ignoreCase = true)) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
        }

        // Older devices use the legacy storage permission instead of the media permissions
        if (!isTiramisuOrLater) {
            // Replaces the list rather than appending, so below API 33 every mediaType, including
            // unknown ones, requests read storage.
            permissions = arrayListOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // Add write permission if needed and supported
        if (writeExternal && !isQOrLater && !isTiramisuOrLater) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // Only reachable on API 33+ with an unrecognized mediaType.
        if (permissions.isEmpty()) {
            // No permissions needed, execute runnable immediately
            runnable?.run()
            return
        }
        checkPermissions(
            context,
            runnable,
            *permissions.toTypedArray()
        )
    }

    /**
     * Requests permissions and tracks permission events.
     *
     * @param context the context
     * @param permissions the permissions to request
     * @param allGranted callback with the result of the permission request
     */
    @JvmStatic
    fun requestPermissionsAndTrack(
        context: Context?,
        permissions: Array<String>,
        allGranted: (Boolean) -> Unit
    ) {
        if (context == null) {
            return
        }

        // Response flags live in this file, so they persist across app launches.
        val pref = context.getSharedPreferences("permission_tracker", Context.MODE_PRIVATE)

        // Track permission request event
        trackPermissionEvents(
            context,
            permissions,
            pref,
            "request"
        )

        PermissionRequester.create()
            .setListener(object : PermissionListener {
                override fun onGranted() {
                    // The caller's callback runs before the result is tracked.
                    allGranted(true)
                    trackPermissionEvents(context, permissions, pref, "granted")
                }

                override fun onDenied(deniedList: MutableList<String>) {
                    allGranted(false)
                    trackPermissionEvents(context, permissions, pref, "denied", deniedList)
                }
            })
            .setDeniedMessage(context.getString(R.string.utils_permission_not_granted))
            .setPermissions(*permissions)
            .check()
    }

    /**
     * Ensures notification permission is granted, requesting it if necessary.
     *
     * @param context the context
     * @param permissionCallBack callback with the result of the permission request
     */
    @JvmStatic
    fun ensureNotificationPermission(
        context: Context?,
        permissionCallBack: (Boolean) -> Unit
    ) {
        if (hasNotificationPermission(context)) {
            // Already has permission
            permissionCallBack(true)
            return
        }

        // With a null context on API 33+, the request returns early and permissionCallBack is
        // never called.
        if (isTiramisuOrLater) {
            // Request POST_NOTIFICATIONS permission on Android 13+
            requestPermissionsAndTrack(
                context,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                permissionCallBack
            )
        } else {
            // For older Android versions, notification permission is implicitly granted
            permissionCallBack(true)
        }
    }

    /**
     * Checks if notification permission is granted.
     *
     * @param context the context
     * @return true if notification permission is granted, false otherwise
     */
    @JvmStatic
    fun hasNotificationPermission(context: Context?): Boolean {
        if (context == null) {
            return false
        }

        // Below API 33 this is always true, because notifications need no runtime permission
        // there.
        return !isTiramisuOrLater || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Tracks permission-related events.
     *
     * @param context the context
     * @param permissions the permissions to track
     * @param prefs the shared preferences for permission tracking
     * @param eventType the type of event (request, granted, denied)
     * @param deniedList the list of denied permissions (if any)
     */
    private fun trackPermissionEvents(
        context: Context,
        permissions: Array<String>,
        prefs: SharedPreferences,
        eventType: String,
        deniedList: List<String>? = ArrayList()
    ) {
        permissions.forEach { permission ->
            // Short permission name in lowercase, used for the tracking keys
            val permissionName = permission.substring(permission.lastIndexOf(".") + 1).lowercase()

            // Check if we've already received a permission response for this permission
            val hasPermissionResponse = prefs.getBoolean("has_${permissionName}_response", false)

            val isPermitted = ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED

            // Events are sent only until a response has been recorded
            if (hasPermissionResponse) {
                Log.v("ACME_PERMISSIONS", "$permissionName : hasPermissionResponse: true")
            } else {
                // Store the current permission state for result events
                if (eventType != "request") {
                    // Stores the actual grant state, so after a denial the flag stays false and
                    // events keep being sent until a grant is recorded.
                    prefs.edit().putBoolean("has_${permissionName}_response", isPermitted).apply()
                }

                // On a denied result, permissions missing from deniedList are logged as granted.
                val isDenied = deniedList != null && deniedList.contains(permission)

                // Create event name with format: {permission}_{action}
                val eventName = if (eventType == "request") {
                    "${permissionName}_permission_request"
                } else if (isDenied) {
                    "${permissionName}_permission_denied"
                } else {
                    "${permissionName}_permission_granted"
                }

                // Track event
                Services.analytics.logEvent(eventName, null)
                Log.v("ACME_PERMISSIONS", "sendPermissionEvents: $eventName")
            }
        }
    }

    /**
     * Checks multiple permissions.
     *
     * @param context the context
     * @param runnable an optional callback to run if all permissions are granted
     * @param permissions the permissions to check
     */
    @JvmStatic
    fun checkPermissions(
        context: Context?,
        runnable: Runnable?,
        vararg permissions: String
    ) {
        // The runnable runs only when everything is granted; a denial runs nothing.
        requestPermissionsAndTrack(context, arrayOf(*permissions)) { isGranted ->
            if (isGranted) {
                runnable?.run()
            }
        }
    }
}
