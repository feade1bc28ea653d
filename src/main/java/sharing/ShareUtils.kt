package sharing

import android.app.Activity
import android.content.Intent
import com.alvolor.R

/**
 * Sends a text to another app through the system share sheet.
 */
object ShareUtils {

    @JvmStatic
    fun share(activity: Activity?, text: String) {
        activity ?: return
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.tr_share_with)))
    }
}
