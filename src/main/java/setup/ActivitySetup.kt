package setup

import android.app.Activity
import androidx.core.view.WindowCompat
import uikit.setLightStatusBar

/**
 * The second shell's window setup, applied again whenever its main screen comes back (a module may
 * have changed it): content below the system bars, dark status bar icons on the light screen.
 */
object ActivitySetup {
    fun refresh(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)
        setLightStatusBar(activity, true)
    }
}
