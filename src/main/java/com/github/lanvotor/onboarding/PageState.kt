package com.github.lanvotor.onboarding

/**
 * The onboarding pager's scroll state, in the order of ViewPager2's SCROLL_STATE_IDLE, _DRAGGING
 * and _SETTLING.
 */
enum class PageState {
    IDLE,
    DRAGGING,
    SETTLING
}
