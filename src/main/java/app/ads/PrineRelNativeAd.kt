/*
 * Shows a PrineRel native ad inside a BaseNativeAd container. Construction prepares AdMostLoader
 * with the app id. loadAd builds a PrineRelViewBinder from a layout picked by style, creates a
 * PrineRelView with a listener, resolves a tag and starts loading. On success the listener passes
 * the rendered view to setLoaded and reports network and revenue right away, instead of waiting
 * for a show. NativeAdBuilder gathers the keys, tag, style and settings and calls setup on the
 * result.
 */
package app.ads

import prinerel.sdk.PrineRelView
import prinerel.sdk.PrineRelViewBinder
import prinerel.sdk.listener.PrineRelViewListener
import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.github.zaltetor.prinerel.R
import com.github.lanvotor.callbacks.ZaltetorAdListener
import com.github.lanvotor.model.AdType
import com.github.lanvotor.utils.AdUtils
import logging.logInfo
import logging.logWarning
import nativead.BaseNativeAd
import nativead.BaseNativeAd.BaseNativeBuilder
import settings.AdSettings
import support.AdMostErrorCodes
import support.AdMostLoader

class PrineRelNativeAd private constructor(
    activity: Activity,
    enableKey: String,
    global_prinerel_id: String,
    private val prinerel_native_id: String,
    style: AdType,
    private var tag: String,
    rootLayout: LinearLayout,
    autoShow: Boolean,
    listener: ZaltetorAdListener,
    listener_settings: AdSettings?,
) : BaseNativeAd(
    activity, enableKey, rootLayout, style, listener, autoShow,listener_settings,
) {

    /**
     * Replaced on each loadAd; it stays null until the first load.
     */
    private var nativeAd: PrineRelView? = null


    init {
        // Runs at construction, so preparation comes before any loadAd.
        AdMostLoader.prepare(activity, global_prinerel_id)
    }

    private fun buildBinder(): PrineRelViewBinder {
        // The shown getLayoutId always returns a layout, so the non-null assertion holds unless a
        // subclass returns null.
        val layoutId = getLayoutId()!!

        // Maps each ad asset to a view id inside the chosen layout; the layout has to contain
        // these ids for the binder to fill them.
        return PrineRelViewBinder.Builder(layoutId)
            .iconImageId(R.id.ad_app_icon)
            .titleId(R.id.ad_headline)
            .callToActionId(R.id.ad_call_to_action)
            .textId(R.id.ad_body)
            .attributionId(R.id.ad_attribution)
            .mainImageId(R.id.ad_image)
            .backImageId(R.id.ad_back)
            .privacyIconId(R.id.ad_privacy_icon)
            .isRoundedMode(true)
            .build()
    }

    //--------------------------------------------------------------------------------------//

    override fun loadAd() {
        val binder = buildBinder()

        // The binder is created before the view, so the view starts with the layout that matches
        // the current style.
        nativeAd = PrineRelView(ctx, getAdUnitId(), object : PrineRelViewListener {

            override fun onReady(network: String, price: Int, adView: View) {

                // The view is handed to the base class first, and only after that are the network
                // and revenue recorded.
                setLoaded(adView)
                trackingNetworkName(network)
                // Revenue is reported at load time; for example, a price of 250 is reported as
                // 2.5.
                trackAdRevenue(price / 100.0)
            }

            override fun onFail(errorCode: Int) {
                setError("onFail : $errorCode -> ${AdMostErrorCodes.describe(errorCode)}")
            }

            override fun onClick(network: String) {
                setClick()
            }

        }, binder)



        // The tag field is overwritten below, so a default chosen here is kept for later loads.
        if (tag.isNotEmpty()) {
            logInfo("tag : $tag", type)
        } else {
            // Example: style NATIVE_LARGE with an empty tag gives "main_native_large".
            tag = "main_${style.name.lowercase()}"
            logWarning("${AdUtils.AdErrors.MISSING_TAG.message}, so default tag will be sent : $tag", type)
        }

        nativeAd?.load(tag)


    }

    //--------------------------------------------------------------------------------------//



    override fun getLayoutId(): Int? {
        // Any style not matched below keeps this default layout, including NATIVE_BANNER, which
        // the builder uses when no style is set.
        var layoutId = R.layout.zaltetor_prinerel_layout_native_85

        if (style == AdType.NATIVE_LARGE)
            layoutId = R.layout.zaltetor_prinerel_layout_native_180

        else if (style == AdType.NATIVE_XL)
            layoutId = R.layout.zaltetor_prinerel_layout_native_full

        else if (style == AdType.NATIVE_BANNER_LARGE)
            layoutId = R.layout.zaltetor_prinerel_layout_native_banner_large

        return layoutId
    }

    //-------------------------------------------------------------------------------------------------//

    protected fun getAdUnitId(): String {
        // The ad type is passed in place of a dev tag, together with the configured native key and
        // a fixed id.
        return resolveAdId(prinerel_native_id, "0155f3d0-5de1-4b10-a48e-8d1d069436b9", type)
    }

    //-------------------------------------------------------------------------------------------------//

    /**
     * builder
     **/
    class NativeAdBuilder(activity: Activity) : BaseNativeBuilder<NativeAdBuilder>(activity) {


        private var global_prinerel_id: String? = null
        private var prinerel_native_id: String? = null
        /**
         * Null becomes "" in build, and loadAd then replaces it with a default based on the style.
         */
        private var tag: String? = null
        private var listenerSettings: AdSettings? = null

        /**
         * The settings are passed to BaseNativeAd as listener_settings and may be null.
         */
        fun setListener(settings: AdSettings?): NativeAdBuilder {
            this.listenerSettings = settings
            return this
        }

        /**
         * appId feeds AdMostLoader.prepare, idKey feeds getAdUnitId, and enableKey goes to the
         * base builder.
         */
        fun setKeys(enableKey: String, appId: String, idKey: String): NativeAdBuilder {
            setEnableKey(enableKey)
            this.global_prinerel_id = appId
            this.prinerel_native_id = idKey
            return this
        }

        fun setTag(tag: String): NativeAdBuilder {
            this.tag = tag
            return this
        }

        /**
         * Unset string fields become empty strings, a missing style becomes NATIVE_BANNER, and
         * setup runs on the new instance before it is returned.
         */
        override fun build(): BaseNativeAd {

            return PrineRelNativeAd(
                activity,
                enableKey.orEmpty(),
                global_prinerel_id.orEmpty(),
                prinerel_native_id.orEmpty(),
                style ?: AdType.NATIVE_BANNER,
                tag.orEmpty(),
                rootLayout,
                autoShow,
                listener,
                listenerSettings,
            ).setup()

        }
    }
}
