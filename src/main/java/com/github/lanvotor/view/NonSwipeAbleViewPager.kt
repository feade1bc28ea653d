/*
 * A ViewPager whose touch handling can be switched off: while swipeEnabled is false it neither
 * intercepts nor consumes touches, so the user cannot swipe between pages.
 */
package com.github.lanvotor.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeAbleViewPager(
    context: Context, attrs: AttributeSet?
) : ViewPager(context, attrs) {
    var swipeEnabled = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) super.onInterceptTouchEvent(event) else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) super.onTouchEvent(event) else false
    }
}
