package helper

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.rallelix.R
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for one runtime permission and runs the action once it is granted.
 */
object PermissionHelper {

    private val requestCount = AtomicInteger()

    /**
     * Runs doOnGrantedAccess at once when the permission is already granted; otherwise asks for it
     * through the activity's result registry and runs it when the user grants it. A refusal shows
     * a toast and runs nothing.
     */
    fun requestPermission(context: Context?, permission: String, doOnGrantedAccess: () -> Unit) {
        context ?: return
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            doOnGrantedAccess()
            return
        }
        val activity = context.findActivity() ?: return
        val key = "permission_helper_" + requestCount.incrementAndGet()
        lateinit var launcher: ActivityResultLauncher<String>
        launcher = activity.activityResultRegistry.register(
            key, ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            launcher.unregister()
            if (isGranted) {
                doOnGrantedAccess()
            } else {
                Toast.makeText(
                    activity, activity.getString(R.string.speech_permission_not_granted),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        launcher.launch(permission)
    }

    private fun Context.findActivity(): ComponentActivity? = when (this) {
        is ComponentActivity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
