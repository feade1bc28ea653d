/*
 * A single-line TextView that scrolls its text as an endless marquee as soon as it is created.
 */
package com.utils.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ScrollingTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        // A marquee only runs while the view is selected, so selection is set here without user
        // input.
        this.isSelected = true
        this.isFocusable = true
        this.isFocusableInTouchMode = true
        // The value -1 makes the marquee repeat forever.
        this.marqueeRepeatLimit = -1
        this.isSingleLine = true
        this.ellipsize = TextUtils.TruncateAt.MARQUEE
        this.setHorizontallyScrolling(true)
    }
}
