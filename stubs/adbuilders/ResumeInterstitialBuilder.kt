// Stand-in for the second shell's on-resume interstitial: it watches the allowed activities
// resume, but with no fill (see InterstitialBuilder) it never has an ad to show.
package adbuilders

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import ads.AdLoadedState
import ads.InterstitialEvents
import kotlinx.coroutines.Job

class ResumeInterstitialBuilder(activity: Activity) : InterstitialBuilder(activity) {

    var lifecycleCallbacksRegistered = false
    var showOnResume = false
    var allowedActivities: List<Class<out Activity>> = emptyList()
    var resumeEvents = InterstitialEvents()
    var timeoutJob: Job? = null
    var isTimedOut = false

    /** Hears the events of the resume placement. */
    val eventCallback: (String) -> Unit = { event -> Log.d("ResumeInterstitial", event) }

    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            if (showOnResume && activity.javaClass in allowedActivities && state == AdLoadedState && !isTimedOut) {
                resumeEvents.displayedEvent?.let(eventCallback)
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
