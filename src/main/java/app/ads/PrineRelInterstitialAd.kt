/*
 * Wraps PrineRelInterstitial as a ZalteTorInters interstitial. Construction prepares AdMostLoader
 * with the app id. loadAd then builds a fresh SDK interstitial wired to adListener and starts a
 * request, and showAd shows it under a tag chosen from the caller's tag, defTag or a fixed
 * fallback. adListener maps SDK callbacks onto the base class state setters, storing the onReady
 * price in ECPM_cents so onShown can turn it into revenue. InterstitialBuilder is the only way to
 * create an instance, and build runs setup on it.
 */
package app.ads

import prinerel.sdk.PrineRelInterstitial
import prinerel.sdk.base.PrineRelRemoteConfig
import prinerel.sdk.listener.PrineRelAdListener
import android.app.Activity
import com.github.lanvotor.inters.ZalteTorInters
import com.github.lanvotor.utils.AdUtils
import logging.logDebug
import logging.logError
import support.AdMostErrorCodes
import support.AdMostLoader

/**
 * Interstitial backed by PrineRelInterstitial. Revenue is reported on show, from the price saved by
 * onReady.
 */
class PrineRelInterstitialAd private constructor(
    private val cfg_ads_inters: ZalteTorInters.Config,
    private val global_prinerel_id: String, private val prinerel_inters_id: String
) : ZalteTorInters(cfg_ads_inters) {

    private var interstitialAd: PrineRelInterstitial? = null
    /**
     * Written by onReady and read by onShown; it starts at -1 until a load succeeds.
     */
    private var ECPM_cents = -1


    init {
        // Because this happens in init, the SDK is prepared before the first loadAd.
        AdMostLoader.prepare(ctx, global_prinerel_id)
    }

    override fun loadAd() {
        // A new SDK object is created on every load, and the old one is dropped without further
        // calls.
        interstitialAd = PrineRelInterstitial(ctx, getAdUnitId(), adListener)
        interstitialAd?.refreshAd(false)
    }
//-------------------------------------------------------------------------------------------------//

    override fun showAd(tag: String?) {

        if (!tag.isNullOrEmpty()) {
            logDebug("tag : $tag")
        }

        if (defTag.isNotEmpty()) {
            logDebug("default tag : $defTag")
        }

        // Only a null tag falls back to defTag; an empty non-null tag passes through unchanged.
        var adTag = tag ?: defTag

        // Example: with tag null and defTag "", "main_inters" is sent; with tag "home", "home" is
        // sent whatever defTag holds.
        if (defTag == "" && tag == null) {
            adTag = "main_inters"
            logError("${AdUtils.AdErrors.MISSING_TAG.message} , so default tag will be sent : $adTag")
        }

        // Nothing is shown if loadAd never ran, since interstitialAd is still null.
        interstitialAd?.show(adTag)
    }

    //-------------------------------------------------------------------------------------------------//
    override fun isAdLoaded(): Boolean {
        // Reports false until loadAd has created an instance and the SDK marks it loaded.
        return interstitialAd?.isLoaded ?: false
    }

    //-------------------------------------------------------------------------------------------------//

    protected fun getAdUnitId(): String {
        return resolveAdId(prinerel_inters_id, "f99e409b-f9ab-4a2e-aa9a-4d143e6809ae", getDevTag())
    }

    //-------------------------------------------------------------------------------------------------//

    private val adListener = object : PrineRelAdListener {
        override fun onReady(network: String, price: Int) {
            setLoaded(network)
            // Saved for onShown; for example, 250 is later reported as 2.5.
            ECPM_cents = price
        }

        override fun onFail(errorCode: Int) {
            setError("$errorCode -> ${AdMostErrorCodes.describe(errorCode)}")
        }

        override fun onShown(network: String) {
            setShown()
            // Integer division is avoided by dividing by 100.0, so fractional amounts survive.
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
        // 0L is the fallback passed to PrineRelRemoteConfig, and toInt keeps only the low 32 bits of
        // larger values.
        return PrineRelRemoteConfig.getInstance().getLong(key, 0L).toInt()
    }

//-------------------------------------------------------------------------------------------------//

    /**
     * builder
     **/
    class InterstitialBuilder(activity: Activity) : ZalteTorInters.Builder<InterstitialBuilder>(activity) {

        private var global_prinerel_id: String? = null
        private var prinerel_inters_id: String? = null

        fun setKeys(
            enableKey: String, appId: String, idKey: String
        ): InterstitialBuilder {
            // idKey becomes the ad unit key passed to resolveAdId, and appId is used by
            // AdMostLoader.prepare during construction.
            setEnableKey(enableKey)
            this.prinerel_inters_id = idKey
            this.global_prinerel_id = appId

            return this
        }

        /**
         * orEmpty turns keys never set through setKeys into empty strings before they reach the
         * constructor.
         */
        override fun build(): ZalteTorInters {

            return PrineRelInterstitialAd(
                config,
                global_prinerel_id.orEmpty(),
                prinerel_inters_id.orEmpty()
            ).setup()
        }
    }
}
