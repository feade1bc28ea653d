/*
 * Shares a text/plain message that has the app name formatted into a string resource and is
 * followed by the app's Play Store link, using the system chooser.
 */
package app.util

import android.app.Activity
import android.content.Intent
import com.utils.R

class ShareUtils {

    companion object {

        /** Call form: ShareUtils.instance.shareApp(..). */
        val instance: Companion
            get() = this

        fun shareApp(activity: Activity, appName: String) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            var text = activity.resources.getString(R.string.utils_share_app_text)
            // appName fills the format specifier in the resource text.
            text = String.format(text, appName)
            intent.putExtra(Intent.EXTRA_TEXT, text + "\n\nhttps://play.google.com/store/apps/details?id=" + activity.packageName)
            // A null chooser title lets the system use its default title.
            activity.startActivity(Intent.createChooser(intent, null))
        }
    }
}
