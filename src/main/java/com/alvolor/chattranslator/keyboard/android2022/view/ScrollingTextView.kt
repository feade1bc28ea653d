/*
 * Single-line text view that scrolls its text as an endlessly repeating marquee, configured once
 * in the initializer.
 */
package com.alvolor.chattranslator.keyboard.android2022.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ScrollingTextView : AppCompatTextView {

    init {
        // Marquee only runs while the view is selected.
        isSelected = true
        isFocusable = true
        isFocusableInTouchMode = true
        marqueeRepeatLimit = -1
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        setHorizontallyScrolling(true)
    }


    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
}
