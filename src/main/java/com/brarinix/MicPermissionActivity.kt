package com.brarinix

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat

/**
 * Activity that asks for RECORD_AUDIO, broadcasts the result to this package
 * and then moves itself to the back and finishes without an animation.
 */
class MicPermissionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Let touches outside the window reach the windows behind it.
        window.setFlags(
            android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )

        val granted = ActivityCompat.checkSelfPermission(
            this, android.Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

        // Already granted: the result is reported at once with no dialog, then the activity leaves
        // without a transition.
        if (granted) {
            broadcastResult(true)
            moveTaskToBack(true)
            finish()
            overridePendingTransition(0, 0)
            return
        }

        // Otherwise ask the user for the permission.
        ActivityCompat.requestPermissions(
            this, arrayOf(android.Manifest.permission.RECORD_AUDIO), 101
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 101 is broadcast. Any other result just closes the activity.
        if (requestCode == 101) {
            // An empty result array, as from an interrupted request, counts as denied.
            val granted = grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            broadcastResult(granted)
        }
        moveTaskToBack(true)
        finish()
        overridePendingTransition(0, 0)
    }

    private fun broadcastResult(granted: Boolean) {
        val intent = Intent("com.brarinix.MIC_PERMISSION_RESULT").apply {
            putExtra("granted", granted)
            // Limits delivery to receivers in this app's own package.
            setPackage(packageName)
        }
        sendBroadcast(intent)
    }
}
