package support

import android.app.Activity
import android.content.Context
import com.github.lanvotor.helper.RemoteConfig
import logging.AppLogger
import prinerel.sdk.PrineRel
import prinerel.sdk.listener.PrineRelInitListener

/**
 * Starts the ad SDK with the app id kept in remote config under a key.
 */
object AdMostLoader {

    private const val TAG = "AdMostLoader_"

    /**
     * Initialises the SDK and runs [completed] once init has finished, whether it succeeded or
     * failed, so the caller's flow goes on either way.
     */
    @JvmStatic
    fun initialize(activity: Activity, appIdKey: String, completed: Runnable) {
        val startTime = System.currentTimeMillis()
        PrineRel.getInstance().init(activity, appId(activity, appIdKey), object : PrineRelInitListener {
            override fun onInitCompleted() {
                AppLogger.info("init completed in ${System.currentTimeMillis() - startTime} ms", TAG)
                completed.run()
            }

            override fun onInitFailed(errorCode: Int) {
                AppLogger.error("init failed : $errorCode -> ${AdMostErrorCodes.describe(errorCode)}", TAG)
                completed.run()
            }
        })
    }

    /**
     * Makes sure the SDK is started before an ad is requested; does nothing once init has begun.
     */
    @JvmStatic
    fun prepare(context: Context, appIdKey: String) {
        if (PrineRel.getInstance().isInitStarted) return
        PrineRel.getInstance().init(context, appId(context, appIdKey), null)
    }

    private fun appId(context: Context, appIdKey: String): String =
        if (appIdKey.isEmpty()) "" else RemoteConfig.getInstance(context).getString(appIdKey)
}
