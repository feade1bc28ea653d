/*
 * Runs one permission request that PermissionRequester started. The request id and the permissions
 * come in the intent, and the system's answer arrives in onRequestPermissionsResult. The listener
 * stored under the id is taken out of PermissionRequester's map once the screen finishes, so it is
 * told only once.
 */
package permissions

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle

/**
 * Transparent screen that asks PermissionRequester's permissions, shows the denied message when
 * some are refused, and hands the result to the waiting listener.
 */
class PermissionActivity : Activity() {

    private var requestId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0 is only the fallback; PermissionRequester's ids start at 1, so 0 finds no listener.
        requestId = intent.getIntExtra(EXTRA_REQUEST_ID, 0)
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        if (permissions.isNullOrEmpty()) {
            PermissionRequester.takeListener(requestId)?.onGranted()
            finish()
            return
        }
        // Skipped when restored from saved state, so a recreated screen does not ask a second
        // time.
        if (savedInstanceState == null) requestPermissions(permissions, REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CODE) return
        // A permission is denied when its result is missing or not granted; [CAMERA, RECORD_AUDIO]
        // with results [GRANTED] gives [RECORD_AUDIO].
        val denied = permissions.filterIndexed { index, _ ->
            grantResults.getOrNull(index) != PackageManager.PERMISSION_GRANTED
        }.toMutableList()
        if (denied.isEmpty()) {
            finish()
            PermissionRequester.takeListener(requestId)?.onGranted()
            return
        }
        val message = intent.getStringExtra(EXTRA_DENIED_MESSAGE)
        if (message.isNullOrEmpty()) {
            finish()
            PermissionRequester.takeListener(requestId)?.onDenied(denied)
            return
        }
        // The listener hears of the denial only once the dialog is dismissed, by OK or in any
        // other way.
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener {
                finish()
                PermissionRequester.takeListener(requestId)?.onDenied(denied)
            }
            .show()
    }

    companion object {
        internal const val EXTRA_REQUEST_ID = "permission_request_id"
        internal const val EXTRA_PERMISSIONS = "permission_list"
        internal const val EXTRA_DENIED_MESSAGE = "permission_denied_message"
        private const val REQUEST_CODE = 4211
    }
}
