package apputils

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * One Handler on the main looper, shared by the callers that post UI work from a callback.
 */
object HandlerProvider {

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getHandler(context: Context?): Handler = mainHandler
}
