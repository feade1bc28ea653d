package popup

import android.app.Activity
import viewutils.hideKeyboard

/**
 * Gets the screen ready for a popup: the soft keyboard is closed so that it does not cover it.
 */
object PopupHelper {
    fun prepare(activity: Activity) {
        hideKeyboard(activity)
    }
}
