package navigation

import androidx.activity.OnBackPressedCallback
import com.brarinix.KeyboardActivity

/**
 * Back in the AI keyboard's screens: the previous screen, or out of the activity from the first.
 */
class KeyboardBackCallback(private val activity: KeyboardActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (!activity.navController.popBackStack()) {
            activity.finish()
        }
    }
}
