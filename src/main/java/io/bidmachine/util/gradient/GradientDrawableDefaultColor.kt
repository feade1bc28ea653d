/*
 * Returns a ColorStateList's default color, or null when no list is given.
 */
package io.bidmachine.util.gradient

import android.content.res.ColorStateList

internal object GradientDrawableDefaultColor : Function1<ColorStateList?, Int?> {

    override fun invoke(colorList: ColorStateList?): Int? {
        return colorList?.defaultColor
    }
}
