package settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alvolor.chattranslator.keyboard.android2022.ui.onboarding.OnboardingActivity

/**
 * Opens the lock-screen onboarding. It may be called from a service, so the activity gets a task
 * of its own unless the caller is an activity.
 */
object OnboardingHelper {

    @JvmStatic
    fun start(context: Context) {
        val intent = Intent(context, OnboardingActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
