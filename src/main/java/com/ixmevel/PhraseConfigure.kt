package com.ixmevel

import android.app.Activity
import android.widget.LinearLayout
import com.github.lanvotor.module.ConfigurationWithAds
import com.github.lanvotor.module.KeyConfigs

/**
 * The phrasebook's configuration: its ads under the name "phrase", and whether the strip below its
 * screens shows a banner or a native ad.
 */
class PhraseConfigure(
    callback: ConfigurationWithAds.Callback?,
    configs: KeyConfigs?,
    popup: ConfigurationWithAds.CallbackForPopup?,
) : ConfigurationWithAds("phrase", callback, configs, popup = popup) {

    private var bannerAdType = HomeAdType.BANNER

    fun setBannerAdType(type: HomeAdType) {
        bannerAdType = type
    }

    /**
     * The title of the phrase screen.
     */
    fun getHomeTitle(): Int = R.string.ph_title

    fun loadBanner(act: Activity, layout: LinearLayout) {
        if (bannerAdType == HomeAdType.NATIVE) loadNative(act, layout) else loadBottom(act, layout)
    }
}
