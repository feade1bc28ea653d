package inters

import android.app.Activity
import app.ads.PrineRelInterstitialAd
import com.github.lanvotor.helper.RemoteConfig
import com.github.lanvotor.inters.ZalteTorInters

/**
 * Builds an interstitial from remote config keys, for screens that name their ad by keys only.
 */
object IntersConfig {

    class Builder(private val activity: Activity) {
        private var enableKey = ""
        private var appIdKey = ""
        private var idKey = ""
        private var remoteConfig: RemoteConfig? = null
        private var tag = ""

        /**
         * The ad's on/off key, the ad SDK's app id key and the ad's id key.
         */
        fun remoteKeys(enableKey: String, appIdKey: String, idKey: String): Builder {
            this.enableKey = enableKey
            this.appIdKey = appIdKey
            this.idKey = idKey
            return this
        }

        /**
         * The config the on/off key is read from before the ad is made.
         */
        fun remoteConfig(remoteConfig: RemoteConfig?): Builder {
            this.remoteConfig = remoteConfig
            return this
        }

        fun tag(tag: String): Builder {
            this.tag = tag
            return this
        }

        /**
         * The interstitial, loading; null when the on/off key is false.
         */
        fun build(): ZalteTorInters? {
            if (remoteConfig?.getBoolean(enableKey) == false) return null
            return PrineRelInterstitialAd.InterstitialBuilder(activity)
                .setKeys(enableKey, appIdKey, idKey)
                .setTag(tag)
                .build()
        }
    }
}
