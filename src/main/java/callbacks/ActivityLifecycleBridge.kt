package callbacks

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zaltetor.eventinspector.ActivityTracker

/**
 * Hands the resumes and pauses of [activity] on to the ActivityTracker, so that it knows the
 * activity in front. One bridge per activity: two bridges of the same activity are equal.
 */
data class ActivityLifecycleBridge(private val activity: Activity) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        ActivityTracker.onActivityResumed(activity)
    }

    override fun onPause(owner: LifecycleOwner) {
        ActivityTracker.onActivityPaused(activity)
    }
}
