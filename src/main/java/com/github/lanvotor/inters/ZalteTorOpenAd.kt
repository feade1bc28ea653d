package com.github.lanvotor.inters

import android.content.Intent

/**
 * Full-screen ad shown when the app opens. It was requested just before, so it is always waited
 * for; then the next screen starts.
 */
abstract class ZalteTorOpenAd(config: ZalteTorInters.Config) : ZalteTorInters(config) {

    override val adTypeName: String = "open_ad"

    /**
     * Shows the ad when it loads, then starts [intent] and finishes the current activity. Without an
     * ad (disabled, no fill, error) the intent starts as soon as that is known.
     */
    fun showWithIntent(intent: Intent, tag: String?) {
        show(Runnable {
            ctx.startActivity(intent)
            ctx.finish()
        }, tag, true)
    }
}
