package activityutils

import android.app.Activity

/**
 * True while the activity exists and is neither finishing nor destroyed, so a fragment
 * transaction may still be committed on it.
 */
fun isActivityAlive(activity: Activity?): Boolean =
    activity != null && !activity.isFinishing && !activity.isDestroyed
