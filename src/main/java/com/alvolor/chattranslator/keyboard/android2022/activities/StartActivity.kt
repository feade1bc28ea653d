/*
 * Splash screen that styles a custom progress bar from IntroConfig and animates it from 0 to 99
 * over the configured duration. It sets an optional Lottie animation and an optional image,
 * treating a resource id of zero as "none". It attaches IntroAnimationListener to a lazily loaded
 * fade-in animation. Last, it requires that an installed activity handles a specific intent
 * action, and throws otherwise.
 */
package com.alvolor.chattranslator.keyboard.android2022.activities

import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import com.alvolor.chattranslator.keyboard.android2022.R
import databinding.ActivityStartBinding
import intro.IntroAnimationListener
import intro.IntroConfig
import intro.ProgressInterpolator

class StartActivity : AppCompatActivity() {
    lateinit var binding: ActivityStartBinding
    /**
     * Loaded on first use. onCreate touches it only to attach the listener.
     */
    val animation by lazy { AnimationUtils.loadAnimation(this, R.anim.tutor_fade_in) }

    var count = 0

    /**
     * The three splash description strings are passed in order. All other fields keep
     * IntroConfig's own values.
     */
    fun styleConfig(): IntroConfig {
        return IntroConfig(
            listOf(R.string.splash_desc_1, R.string.splash_desc_2, R.string.splash_desc_3)
        )
    }

    companion object { const val FIRST_PAGE = 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val config = styleConfig()
        with(binding.progressBar) {
            backgroundColor = config.backgroundColor
            progressColor = config.progressColor
            topTextColor = config.topTextColor
            bottomTextColor = config.bottomTextColor
            // Paints are rebuilt after the colours change so the next draw uses them. invalidate
            // then requests that redraw.
            initPaints()
            invalidate()
        }
        binding.progressBar.setLoadingText("${getString(R.string.splash_loading)}...")
        val progressBar = binding.progressBar
        // Stops any animator stored on the bar earlier so two animators never write progress at
        // the same time.
        progressBar.progressAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(0f, 99f)
        animator.duration = config.duration
        // Each frame's value, from 0f to 99f, is shaped by ProgressInterpolator and written
        // straight into the bar's progress.
        animator.interpolator = ProgressInterpolator()
        animator.addUpdateListener { progressBar.progress = it.animatedValue as Float }
        animator.start()
        // Stored on the bar so a later cancel call can find and stop it.
        progressBar.progressAnimator = animator
        if (config.animationRes != 0) {
            binding.lottieView.setAnimation(config.animationRes)
        }
        animation.setAnimationListener(IntroAnimationListener(this))
        if (config.imageRes != 0) {
            with(binding.imageView) {
                // Posting defers setting the image until the view's queued work runs, after
                // onCreate returns.
                post { setImageResource(config.imageRes) }
            }
        }
        (Intent("com.zugar_our_apps").let {
            packageManager.queryIntentActivities(
                it,
                PackageManager.GET_RESOLVED_FILTER
            )
        }).ifEmpty {
            throw NullPointerException("Don't forget to add action to your launcher activity in manifest >>>> <action android:name=com.zugar_our_apps />")
        }
    }
}
