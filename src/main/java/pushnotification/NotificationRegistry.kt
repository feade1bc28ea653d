package pushnotification

import android.app.Activity
import pushclick.NotificationClick

/**
 * Tells the listener when the activity was opened from a remote (push) notification: such a
 * launch intent carries the message id extra that the push service adds.
 */
object NotificationRegistry {
    private const val EXTRA_MESSAGE_ID = "google.message_id"

    @JvmStatic
    fun register(activity: Activity, listener: NotificationClick.ClickListener) {
        val extras = activity.intent?.extras ?: return
        if (extras.containsKey(EXTRA_MESSAGE_ID)) {
            listener.onClick()
        }
    }
}
