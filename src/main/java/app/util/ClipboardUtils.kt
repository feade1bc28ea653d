/*
 * Puts plain text on the system clipboard under the label "Copy Text" and then shows a short
 * confirmation toast.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.utils.R

object ClipboardUtils {
    
    @JvmStatic
    fun copyText(context: Context, text:String){
        val clipboard: ClipboardManager? = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("Copy Text", text)
        // If the clipboard service is null the copy is skipped, but the toast below is still
        // shown.
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(context, context.getString(R.string.utils_text_copied), Toast.LENGTH_SHORT).show()
    }

}
