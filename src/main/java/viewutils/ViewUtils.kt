package viewutils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Closes the soft keyboard of the activity's focused window; nothing happens without an activity.
 */
fun hideKeyboard(activity: Activity?) {
    val window = activity?.window ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
}
