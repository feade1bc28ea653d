package utils

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import java.util.WeakHashMap

object ActivityUtils {

    private val blockers = WeakHashMap<ComponentActivity, OnBackPressedCallback>()

    /**
     * With [enabled] false, back presses on the activity are swallowed until it is enabled again.
     */
    @JvmStatic
    fun setBackEnabled(activity: ComponentActivity, enabled: Boolean) {
        val blocker = blockers.getOrPut(activity) {
            object : OnBackPressedCallback(false) {
                override fun handleOnBackPressed() {}
            }.also { activity.onBackPressedDispatcher.addCallback(activity, it) }
        }
        blocker.isEnabled = !enabled
    }
}
