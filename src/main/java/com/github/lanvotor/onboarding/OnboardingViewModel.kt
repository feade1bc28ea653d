package com.github.lanvotor.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the onboarding activity and its page fragments: the page on screen and the text of
 * its Next button.
 */
class OnboardingViewModel : ViewModel() {

    val currentItem = MutableLiveData<PageItem>()

    class PageItem(val position: Int, val buttonText: String)
}
