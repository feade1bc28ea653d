/*
 * Loads and shows an app-open ad through PrineRelInterstitial and plugs it into the ZalteTorOpenAd
 * lifecycle. The constructor prepares AdMostLoader with the app id. loadAd creates a new
 * PrineRelInterstitial bound to adListener and requests it, and showAd then displays it under a
 * resolved tag. The listener passes SDK events to the base class setters and keeps the price from
 * onReady in ECPM_cents, so onShown can report revenue. Instances come only from AppOpenAdBuilder,
 * which collects the keys and calls setup on the new object.
 */
package app.ads

import prinerel.sdk.PrineRelInterstitial
import prinerel.sdk.base.PrineRelRemoteConfig
import prinerel.sdk.listener.PrineRelAdListener
import android.app.Activity
import com.github.lanvotor.inters.ZalteTorInters
import com.github.lanvotor.inters.ZalteTorOpenAd
import com.github.lanvotor.utils.AdUtils
import logging.logDebug
import logging.logError
import support.AdMostErrorCodes
import support.AdMostLoader

/**
 * App-open ad on top of PrineRelInterstitial. It follows the same load, show and revenue flow as
 * PrineRelInterstitialAd, but falls back to a different tag.
 */
class PrineRelAppOpenAd private constructor(
    private val cfg_ads_inters: ZalteTorInters.Config,
    private val global_prinerel_id: String,
    private val prinerel_inters_id: String,
) : ZalteTorOpenAd(cfg_ads_inters) {

    /**
     * Holds the price from the latest onReady and is read by onShown; it starts at -1 until a load
     * succeeds.
     */
    private var ECPM_cents = -1
    private var interstitialAd: PrineRelInterstitial? = null


    init {
        // Runs during construction, so the SDK is prepared with the app id before any loadAd call
        // can happen.
        AdMostLoader.prepare(ctx, global_prinerel_id)
    }

    override fun loadAd() {
        // Each call replaces the previous instance, so isAdLoaded and showAd only ever act on the
        // newest request.
        interstitialAd = PrineRelInterstitial(this.ctx, getAdUnitId(), adListener)
        interstitialAd?.refreshAd(false)
    }
//-------------------------------------------------------------------------------------------------//

    override fun showAd(tag: String?) {
        if (tag != null && tag.isNotEmpty()) {
            logDebug("tag : $tag")
        }

        if (defTag.isNotEmpty()) {
            logDebug("default tag : $defTag")
        }

        // An empty but non-null tag is kept as it is; only a null tag falls back to defTag.
        var adTag = tag ?: defTag

        // Example: with tag null and defTag "", the tag becomes "app_open"; with tag null and
        // defTag "x", it stays "x".
        if (defTag == "" && tag == null) {
            adTag = "app_open"
            logError("${AdUtils.AdErrors.MISSING_TAG.message} , so default tag will be sent : $adTag")
        }

        // The safe call makes this a no-op when loadAd has not run yet.
        interstitialAd?.show(adTag)
    }
    //-------------------------------------------------------------------------------------------------//

    override fun isAdLoaded(): Boolean = interstitialAd?.isLoaded ?: false

    //-------------------------------------------------------------------------------------------------//

    protected fun getAdUnitId(): String {
        return resolveAdId(prinerel_inters_id, "f99e409b-f9ab-4a2e-aa9a-4d143e6809ae", getDevTag())
    }

    //-------------------------------------------------------------------------------------------------//

    private val adListener = object : PrineRelAdListener {

        override fun onReady(network: String, price: Int) {
            setLoaded(network)
            ECPM_cents = price
        }

        override fun onFail(errorCode: Int) {
            setError("$errorCode -> ${AdMostErrorCodes.describe(errorCode)}")
        }

        override fun onShown(network: String) {
            setShown()
            // The Int price is divided by 100.0, so a price of 250 from onReady is reported as
            // 2.5.
            trackAdRevenue(ECPM_cents / 100.0)
        }

        override fun onDismiss(network: String) {
            setClosed()
        }

        override fun onClicked(network: String) {
            setClicked()
        }

        override fun onStatusChanged(status: Int) {
        }


        override fun onComplete(network: String) {
        }

    }


//-------------------------------------------------------------------------------------------------//

    override fun getConfigInt(key: String): Int {
        // A missing key reads as 0, and Long values beyond the Int range are truncated to their
        // low 32 bits.
        return PrineRelRemoteConfig.getInstance().getLong(key, 0L).toInt()
    }

//-------------------------------------------------------------------------------------------------//

    class AppOpenAdBuilder(activity: Activity) : ZalteTorInters.Builder<AppOpenAdBuilder>(activity) {

        private var global_prinerel_id: String? = null
        private var prinerel_inters_id: String? = null

        /**
         * Any key never set through setKeys reaches the constructor as an empty string, and the
         * result of setup is cast back to ZalteTorOpenAd.
         */
        override fun build(): ZalteTorOpenAd {
            return PrineRelAppOpenAd(
                config,
                global_prinerel_id.orEmpty(),
                prinerel_inters_id.orEmpty(),
            ).setup() as ZalteTorOpenAd
        }

        /**
         * appId feeds AdMostLoader.prepare, idKey feeds getAdUnitId, and enableKey goes to the
         * base builder.
         */
        fun setKeys(
            enableKey: String, appId: String, idKey: String,
        ): AppOpenAdBuilder {
            setEnableKey(enableKey)
            this.prinerel_inters_id = idKey
            this.global_prinerel_id = appId
            return this
        }
    }

//-------------------------------------------------------------------------------------------------//

}
