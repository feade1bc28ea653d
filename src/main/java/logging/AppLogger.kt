package logging

import android.util.Log

/**
 * Logcat logger of the ad libraries. Every method takes the message and an optional tag; without a
 * tag, [DEFAULT_TAG] is used. The short and long names (d/debug/logDebug, e/error/logError...) are
 * the call forms the libraries use; each pair writes at the same level.
 */
object AppLogger {

    const val DEFAULT_TAG = "ZalteTor_"

    @JvmStatic
    @JvmOverloads
    fun verbose(message: String, tag: String = DEFAULT_TAG) {
        Log.v(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun debug(message: String, tag: String = DEFAULT_TAG) {
        Log.d(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun info(message: String, tag: String = DEFAULT_TAG) {
        Log.i(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun warn(message: String, tag: String = DEFAULT_TAG) {
        Log.w(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun error(message: String, tag: String = DEFAULT_TAG) {
        Log.e(tag, message)
    }

    /**
     * Plain status line of an ad or a library step.
     */
    @JvmStatic
    @JvmOverloads
    fun log(message: String, tag: String = DEFAULT_TAG) {
        Log.d(tag, message)
    }

    /**
     * Something that happened to an ad (click, refresh); written at info level with an "event:"
     * prefix so it stands out from status lines.
     */
    @JvmStatic
    @JvmOverloads
    fun event(message: String, tag: String = DEFAULT_TAG) {
        Log.i(tag, "event: $message")
    }

    @JvmStatic
    @JvmOverloads
    fun logVerbose(message: String, tag: String = DEFAULT_TAG) = verbose(message, tag)

    @JvmStatic
    @JvmOverloads
    fun logDebug(message: String, tag: String = DEFAULT_TAG) = debug(message, tag)

    @JvmStatic
    @JvmOverloads
    fun logInfo(message: String, tag: String = DEFAULT_TAG) = info(message, tag)

    @JvmStatic
    @JvmOverloads
    fun logWarning(message: String, tag: String = DEFAULT_TAG) = warn(message, tag)

    @JvmStatic
    @JvmOverloads
    fun logError(message: String, tag: String = DEFAULT_TAG) = error(message, tag)

    @JvmStatic
    @JvmOverloads
    fun d(message: String, tag: String = DEFAULT_TAG) = debug(message, tag)

    @JvmStatic
    @JvmOverloads
    fun e(message: String, tag: String = DEFAULT_TAG) = error(message, tag)
}
