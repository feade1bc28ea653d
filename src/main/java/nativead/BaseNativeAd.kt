package nativead

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.github.lanvotor.callbacks.ZaltetorAdListener
import com.github.lanvotor.helper.ZalteTorViewAd
import com.github.lanvotor.loading_state_logs.AdLoadingStateManager
import com.github.lanvotor.loading_state_logs.LoadingState
import com.github.lanvotor.model.AdType
import com.github.lanvotor.utils.AdUtils
import settings.AdSettings

/**
 * A native ad slot: the ZalteTorViewAd slot (placement checks, layout, hide on error, revenue)
 * with the hooks a network's native ad fills in. [loadAd] requests the ad; the network's answer
 * comes back through [setLoaded] + [trackingNetworkName], [setError], [setClick] and
 * [trackAdRevenue]. To show the ad in a screen's container, call [refresh] with that screen.
 */
abstract class BaseNativeAd(
    activity: Activity,
    enableKey: String,
    rootLayout: LinearLayout,
    style: AdType,
    listener: ZaltetorAdListener,
    private val autoShow: Boolean,
    settings: AdSettings?,
) : ZalteTorViewAd<BaseNativeAd>(
    activity, enableKey, rootLayout, listener, false, false, settings, style
) {

    private val adKey = enableKey
    private var adId = ""

    protected val ctx: Activity
        get() = activity

    protected val style: AdType
        get() = adType

    /**
     * Log tag of this slot, e.g. NATIVE_TutActivity.
     */
    protected val type: String
        get() = TAG

    /**
     * Requests the ad from the network.
     */
    protected abstract fun loadAd()

    /**
     * The layout the network draws the ad into; null when the network brings its own.
     */
    protected open fun getLayoutId(): Int? = null

    /**
     * Starts loading when the builder asked for it (setEnabled(true)).
     */
    fun setup(): BaseNativeAd {
        if (autoShow) runner()
        return this
    }

    override fun executeLoad() {
        record(LoadingState.REQUESTED)
        loadAd()
    }

    override fun onAdLoaded() {
        record(LoadingState.LOADED)
    }

    protected fun setLoaded(adView: View) {
        attachView(adView)
    }

    protected fun trackingNetworkName(network: String) {
        notifyLoaded(network)
    }

    protected fun setError(message: String) {
        record(LoadingState.FAILED)
        notifyError(message)
    }

    protected fun setClick() {
        record(LoadingState.CLICKED)
        handleAdClick()
    }

    protected fun trackAdRevenue(amount: Double) {
        notifyRevenue(amount)
    }

    /**
     * The ad id kept in remote config under [idKey], or [fallbackId] when it has none.
     */
    protected fun resolveAdId(idKey: String, fallbackId: String, logTag: String): String {
        adId = AdUtils.resolveAdId(activity, idKey, fallbackId, logTag)
        return adId
    }

    private fun record(state: LoadingState) {
        AdLoadingStateManager.record(adId, adKey, state, adType.name.lowercase())
    }

    /**
     * Collects the slot's settings; [build] makes the network's ad from them.
     */
    abstract class BaseNativeBuilder<T : BaseNativeBuilder<T>>(protected val activity: Activity) {

        protected var enableKey: String? = null
            private set
        protected var style: AdType? = null
            private set
        protected var autoShow = false
            private set

        /**
         * The container the ad is first placed in; screens move it with refresh(activity, container).
         */
        protected val rootLayout: LinearLayout = LinearLayout(activity)

        protected val listener: ZaltetorAdListener = object : ZaltetorAdListener {
            override fun onAdClicked() {}
        }

        protected fun setEnableKey(enableKey: String) {
            this.enableKey = enableKey
        }

        @Suppress("UNCHECKED_CAST")
        fun setAdType(adType: AdType): T {
            this.style = adType
            return this as T
        }

        /**
         * True starts loading as soon as the ad is built.
         */
        @Suppress("UNCHECKED_CAST")
        fun setEnabled(enabled: Boolean): T {
            this.autoShow = enabled
            return this as T
        }

        abstract fun build(): BaseNativeAd
    }
}
