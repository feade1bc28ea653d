/*
 * Wraps the platform KeyboardView so callers implement the KeyboardActionListener declared here
 * instead of the platform's OnKeyboardActionListener. setOnKeyboardActionListener adapts one
 * interface to the other, and invalidateKeys forwards to invalidateAllKeys.
 */
package com.lantavel.configure.view

import android.content.Context
import android.util.AttributeSet

/**
 * Draws a KeyboardLayout and reports touches on its keys to a KeyboardActionListener.
 */
class KeyboardView : android.inputmethodservice.KeyboardView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    interface KeyboardActionListener {
        fun onKey(primaryCode: Int, keyCodes: IntArray?)
        fun onText(text: CharSequence?)
        fun onSwipeLeft()
        fun onSwipeRight()
        fun onSwipeDown()
        fun onSwipeUp()
        fun onPressKey(primaryCode: Int)
        fun onReleaseKey(primaryCode: Int)
    }

    fun setOnKeyboardActionListener(listener: KeyboardActionListener?) {
        // A null listener clears the platform listener instead of being wrapped, so key touches
        // stop being reported.
        if (listener == null) {
            super.setOnKeyboardActionListener(null)
            return
        }
        // Each platform callback is forwarded with the same arguments; only the names differ, e.g.
        // onPress goes to onPressKey and swipeLeft goes to onSwipeLeft. The wrapper holds the
        // listener given here, so a later call replaces it.
        super.setOnKeyboardActionListener(object : OnKeyboardActionListener {
            override fun onPress(primaryCode: Int) = listener.onPressKey(primaryCode)
            override fun onRelease(primaryCode: Int) = listener.onReleaseKey(primaryCode)
            override fun onKey(primaryCode: Int, keyCodes: IntArray?) = listener.onKey(primaryCode, keyCodes)
            override fun onText(text: CharSequence?) = listener.onText(text)
            override fun swipeLeft() = listener.onSwipeLeft()
            override fun swipeRight() = listener.onSwipeRight()
            override fun swipeDown() = listener.onSwipeDown()
            override fun swipeUp() = listener.onSwipeUp()
        })
    }

    /**
     * Redraws every key, e.g. after the keyboard's shift state changed.
     */
    fun invalidateKeys() {
        invalidateAllKeys()
    }
}
