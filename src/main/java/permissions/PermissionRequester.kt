/*
 * A request is built with the setters, and then check() either answers granted at once or hands
 * the missing permissions to PermissionActivity. The listener is parked in the shared pending map
 * under a fresh id. That id travels in the intent and lets the activity take the listener back.
 * Access to the map is synchronized on the map itself.
 */
package permissions

import analytics.AnalyticsContext
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import listeners.PermissionListener
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for runtime permissions without an activity of the caller: permissions already granted
 * answer at once; the others are asked by PermissionActivity, which shows the denied message when
 * the user refuses and then reports.
 */
class PermissionRequester private constructor(private val context: Context) {

    private var listener: PermissionListener? = null
    private var deniedMessage: String? = null
    private var permissions: Array<out String> = emptyArray()

    fun setListener(listener: PermissionListener): PermissionRequester {
        this.listener = listener
        return this
    }

    fun setDeniedMessage(message: String?): PermissionRequester {
        this.deniedMessage = message
        return this
    }

    fun setPermissions(vararg permissions: String): PermissionRequester {
        this.permissions = permissions
        return this
    }

    fun check() {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        // An empty permission list also lands here, so asking for nothing counts as granted.
        if (missing.isEmpty()) {
            listener?.onGranted()
            return
        }
        // The counter is shared by all requesters, so each request gets its own id, starting at 1.
        val id = nextId.incrementAndGet()
        // Without a listener nothing is stored, and the activity's takeListener returns null.
        listener?.let { synchronized(pending) { pending[id] = it } }
        // NEW_TASK is required because create() passes the application context, not an activity.
        val intent = Intent(context, PermissionActivity::class.java)
            .putExtra(PermissionActivity.EXTRA_REQUEST_ID, id)
            .putExtra(PermissionActivity.EXTRA_PERMISSIONS, missing.toTypedArray())
            .putExtra(PermissionActivity.EXTRA_DENIED_MESSAGE, deniedMessage)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        private val nextId = AtomicInteger()
        private val pending = HashMap<Int, PermissionListener>()

        @JvmStatic
        fun create(): PermissionRequester = PermissionRequester(AnalyticsContext.appContext)

        /**
         * The listener is removed as it is read, so it is handed out once; a second call with the
         * same id gets null.
         */
        internal fun takeListener(id: Int): PermissionListener? = synchronized(pending) { pending.remove(id) }
    }
}
