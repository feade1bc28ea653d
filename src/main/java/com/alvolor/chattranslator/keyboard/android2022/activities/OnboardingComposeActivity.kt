/*
 * Shows a three-page Compose onboarding screen by handing fixed fragments and an auto-advance
 * callback to OnboardingContent. onResume and onPause flip a Compose state flag. The callback
 * reads that flag before and after a five-second wait, so it only advances a page while the
 * activity stays in the foreground and never past the last page.
 */
package com.alvolor.chattranslator.keyboard.android2022.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import com.alvolor.chattranslator.keyboard.android2022.ui.onboarding.AppLockOnboardingFragment
import kotlinx.coroutines.delay

class OnboardingComposeActivity : AppCompatActivity() {

    companion object {
        private const val FIRST_PAGE = 0
    }

    val pages = listOf<Fragment>(AppLockOnboardingFragment.newInstance(0), AppLockOnboardingFragment.newInstance(1), AppLockOnboardingFragment.newInstance(2))
    /**
     * True only between onResume and onPause. awaitResumedThenPrimary reads it on both sides of
     * its delay.
     */
    val resumed = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            OnboardingContent(
                pages = pages,
                awaitResumedThenPrimary = ::awaitResumedThenPrimary
            )
        }
    }

    override fun onPause() {
        // Cleared before super.onPause, so a wait that ends after this point sees false and does
        // not advance.
        resumed.value = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumed.value = true
    }

    /**
     * Returns at once if the activity is not resumed. Otherwise it waits 5000 ms and calls
     * onPrimary only if this is not the last page and the activity is still resumed. For example,
     * on page 0 a pause during the wait cancels the advance.
     */
    private suspend fun awaitResumedThenPrimary(
        isLastPage: Boolean,
        onPrimary: () -> Unit
    ) {
        if (!resumed.value) return
        delay(5000L)
        if (!isLastPage && resumed.value) {
            onPrimary()
        }
    }
}
