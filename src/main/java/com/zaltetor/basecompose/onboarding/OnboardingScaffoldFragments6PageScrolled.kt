/*
 * Scrolls the pager toward targetPage by fraction, skipping any target at or beyond pageSize.
 */
package com.zaltetor.basecompose.onboarding

import androidx.compose.foundation.pager.D_2

private suspend fun onboardingScaffoldFragments6PageScrolled(
    targetPage: Int,
    pageSize: Int,
    pagerState: D_2,
    fraction: Float,
) {
    if (targetPage < pageSize) {
        pagerState.s(fraction, targetPage)
    }
}
