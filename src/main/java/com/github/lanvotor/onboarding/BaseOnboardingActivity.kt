package com.github.lanvotor.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.github.lanvotor.R
import com.github.lanvotor.inters.ZalteTorInters
import dialogprefs.CopyDialogPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import nativead.BaseNativeAd

/**
 * Shows the pages of createPages one after another. Each page's Next button calls onNextClicked;
 * after the last page the onboarding is marked done, the interstitial of createInters is shown
 * when there is one, and getNextActivityClass is started.
 */
abstract class BaseOnboardingActivity : AppCompatActivity() {

    val TAG: String
        get() = javaClass.simpleName

    private lateinit var pager: ViewPager2
    protected lateinit var viewModel: OnboardingViewModel
    private var scrollState = PageState.IDLE
    private var pages: List<Fragment> = emptyList()
    private var inters: ZalteTorInters? = null
    private var nativeAd: BaseNativeAd? = null
    private val handler = Handler(Looper.getMainLooper())

    abstract fun createPages(): List<Fragment>

    open fun createNativeAd(): BaseNativeAd? = null

    open fun createInters(): ZalteTorInters? = null

    abstract fun getNextActivityClass(): Class<out Activity?>

    /** With a custom view, createContentView gives the content; it holds the ViewPager2 R.id.onboarding_pager. */
    open fun hasCustomView(): Boolean = false

    open fun createContentView(): View? = null

    /** A transformer for the page moves, or null for the plain slide. */
    open fun pagerComponent(): ViewPager2.PageTransformer? = null

    /** Called whenever a page is selected, with the pager's scroll state at that moment. */
    open fun onPageChanged(position: Int, state: PageState) {}

    fun viewPager(): ViewPager2 = pager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[OnboardingViewModel::class.java]
        pages = createPages()
        if (hasCustomView()) {
            setContentView(createContentView())
            pager = findViewById(R.id.onboarding_pager)
        } else {
            pager = ViewPager2(this).apply { id = R.id.onboarding_pager }
            setContentView(pager)
        }
        pagerComponent()?.let { pager.setPageTransformer(it) }
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size
            override fun createFragment(position: Int): Fragment = pages[position]
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val text = if (isLastPage(position)) R.string.extras_onboarding_start
                else R.string.extras_onboarding_next
                viewModel.currentItem.value = OnboardingViewModel.PageItem(position, getString(text))
                onPageChanged(position, scrollState)
            }

            override fun onPageScrollStateChanged(state: Int) {
                scrollState = PageState.entries[state]
            }
        })
        inters = createInters()
        nativeAd = createNativeAd()
    }

    private fun isLastPage(position: Int) = position >= pages.size - 1

    fun isLastPage(): Boolean = isLastPage(pager.currentItem)

    /**
     * Back moves to the previous page (none before the first); next moves on at once, or ends the
     * onboarding on the last page.
     */
    fun notifyNextPage(back: Boolean) {
        if (back) {
            if (pager.currentItem > 0) pager.currentItem = pager.currentItem - 1
        } else if (isLastPage()) finishOnboarding()
        else pager.currentItem = pager.currentItem + 1
    }

    /**
     * Moves to the next page after the delay, or ends the onboarding on the last page.
     */
    fun onNextClicked(button: View, delay: Long) {
        button.isEnabled = false
        handler.postDelayed({
            button.isEnabled = true
            notifyNextPage(false)
        }, delay)
    }

    private fun finishOnboarding() {
        CopyDialogPrefs[this].setOnboardingDone(true)
        val next = Runnable {
            startActivity(Intent(this, getNextActivityClass()))
            finish()
        }
        inters?.show(next, null) ?: next.run()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}

/**
 * Runs the lookup on the IO dispatcher and suspends the caller until it finishes.
 */
suspend fun BaseOnboardingActivity.checkDeferredDeepLinkProcess() {
    withContext(Dispatchers.IO) {
        startPollingForTelviDex()
    }
}

private fun BaseOnboardingActivity.startPollingForTelviDex() {
    // The deferred link lookup always yields no link here
    val telviDex: String? = null
    telviDex ?: return
    AppLogger.debug("send startPollingForTelviDex", "TelviDex_")
}
