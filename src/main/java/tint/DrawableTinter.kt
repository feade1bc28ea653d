package tint

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Drawable and colour helpers of the library screens (exit dialog, tutorial, ad views).
 */
object DrawableTinter {

    /**
     * Darkness is 1 minus the perceived brightness (0.299 R + 0.587 G + 0.114 B); a colour whose
     * darkness reaches threshold counts as dark.
     */
    fun isDarkColor(@ColorInt color: Int, threshold: Double): Boolean {
        val brightness = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return 1 - brightness >= threshold
    }

    /**
     * Returns a mutated copy of drawableRes in color, which may be a colour resource id or an ARGB
     * value. A shape gets the colour as its fill and/or its stroke; any other drawable is tinted.
     */
    fun tintDrawable(
        context: Context,
        @DrawableRes drawableRes: Int,
        color: Int,
        fill: Boolean = false,
        stroke: Boolean = true
    ): Drawable? {
        val drawable = ContextCompat.getDrawable(context, drawableRes)?.mutate() ?: return null
        val argb = resolveColor(context, color)
        if (drawable is GradientDrawable) {
            if (fill) drawable.setColor(argb)
            if (stroke) drawable.setStroke((2 * context.resources.displayMetrics.density).toInt(), argb)
        } else {
            DrawableCompat.setTint(drawable, argb)
        }
        return drawable
    }

    fun createSpannable(context: Context, text: String): SpannableString? {
        return SpannableString(text)
    }

    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    @ColorInt
    private fun resolveColor(context: Context, color: Int): Int {
        // A resource id has a package byte of 0x01..0x7f; an opaque ARGB value starts with 0xff.
        if (color ushr 24 !in 0x01..0x7f) return color
        return try {
            if (context.resources.getResourceTypeName(color) == "color") ContextCompat.getColor(context, color) else color
        } catch (e: Resources.NotFoundException) {
            color
        }
    }
}
