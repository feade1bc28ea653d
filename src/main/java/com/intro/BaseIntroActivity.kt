package com.intro

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.github.lanvotor.intro.ZaltetorIntroActivity
import com.lanrerel.databinding.ZIntroActivityBinding

/**
 * Intro screen of an app: the steps of ZaltetorIntroActivity behind the app's name on the
 * background of getIntroParams(), with its status bar colour and icon shade.
 */
abstract class BaseIntroActivity : ZaltetorIntroActivity() {

    protected abstract fun getIntroParams(): IntroParams

    override fun initContentView(): View {
        val params = getIntroParams()
        val binding = ZIntroActivityBinding.inflate(layoutInflater)
        binding.imgBg.setImageResource(params.background)
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, params.statusBarColor)
        WindowInsetsControllerCompat(window, binding.root).isAppearanceLightStatusBars = params.lightStatusBar
        return binding.root
    }

    data class IntroParams(
        @DrawableRes val background: Int,
        @ColorRes val statusBarColor: Int,
        val lightStatusBar: Boolean
    )
}
