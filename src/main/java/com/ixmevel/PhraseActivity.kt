package com.ixmevel

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import databinding.PhActivityPhraseBinding

/**
 * The phrasebook's host: its screens (the phrase navigation graph) above the strip of the module's
 * ad. The extras: configure (a PhraseConfigure), and mode and category, which the phrase screen
 * reads.
 */
class PhraseActivity : AppCompatActivity() {

    var configure: PhraseConfigure? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configure = intent.getSerializableExtra("configure") as? PhraseConfigure
        val binding: PhActivityPhraseBinding = DataBindingUtil.setContentView(this, R.layout.ph_activity_phrase)
        configure?.loadBanner(this, binding.bannerLayout)
    }

    /**
     * Runs the action after the module's interstitial, or at once without a configuration.
     */
    fun showInterstitial(runnable: Runnable?, showAd: Boolean) {
        configure?.showInterstitial(runnable, showAd) ?: runnable?.run()
    }
}
