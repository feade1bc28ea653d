package base

import android.app.Activity
import android.view.Gravity
import android.widget.LinearLayout
import com.github.lanvotor.helper.RemoteConfig
import com.github.lanvotor.model.AdType
import com.github.lanvotor.utils.AdUtils
import logging.AppLogger

/**
 * Base of the ad slots: the activity the slot lives on, its remote config, its placement checks and
 * the load timing.
 */
abstract class BaseAdView(activity: Activity) {

    /**
     * The activity the slot currently shows on; [initAd] moves the slot to another one.
     */
    protected var activity: Activity = activity
        private set

    protected val remoteConfig: RemoteConfig
        get() = RemoteConfig.getInstance(activity)

    /**
     * Wall-clock time (ms) of the last load start or load result; 0 before the first one.
     */
    private var lastLoadTime = 0L

    protected fun initAd(activity: Activity) {
        this.activity = activity
    }

    /**
     * The layout an ad view is placed in: full width, as tall as its content, content centred.
     * [bordered] layouts get a little padding so the border stays visible around the ad.
     */
    protected fun createLayout(adType: AdType, bordered: Boolean): LinearLayout {
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        layout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        if (bordered) {
            val padding = (activity.resources.displayMetrics.density * 2).toInt()
            layout.setPadding(padding, padding, padding, padding)
        }
        return layout
    }

    /**
     * True on a short screen (under 480dp high), where a banner gets its fixed height.
     */
    protected fun isCompact(): Boolean = activity.resources.configuration.screenHeightDp < 480

    /**
     * True when this placement is switched off: its remote key is false or ads are off for the user.
     */
    protected fun isSuppressed(enableKey: String): Boolean =
        !AdUtils.isAdEnabled(activity) || !remoteConfig.getBoolean(enableKey)

    /**
     * True when an ad may be shown in this placement: the activity is alive, ads are on and the
     * placement's remote key is true. The reason of a refusal is logged under [tag].
     */
    protected fun checkPlacement(enableKey: String?, tag: String): Boolean {
        if (enableKey == null) {
            AppLogger.log(AdUtils.AdErrors.NULL_ENABLE_KEY.message, tag)
            return false
        }
        if (!AdUtils.canShowAds(activity)) {
            AppLogger.log("ads can not be shown on this activity", tag)
            return false
        }
        if (!remoteConfig.getBoolean(enableKey)) {
            AppLogger.log("$enableKey is false, so won't display", tag)
            return false
        }
        return true
    }

    protected fun setLastLoadTime(time: Long) {
        lastLoadTime = time
    }

    /**
     * Milliseconds since the last [setLastLoadTime]; the event name goes to the log with it.
     */
    protected fun timePassed(eventName: String): Long {
        val passed = if (lastLoadTime == 0L) 0L else System.currentTimeMillis() - lastLoadTime
        AppLogger.verbose("$eventName after $passed ms")
        return passed
    }
}
