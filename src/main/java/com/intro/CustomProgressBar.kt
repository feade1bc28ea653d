/*
 * Draws a loading indicator: a rounded track with a filled part sized by progress, the
 * whole-number percentage centred above it and a line of text centred below. Colours sit in public
 * fields that only reach the paints through initPaints, which init runs once at construction.
 * Setting progress or the loading text makes the view redraw.
 */
package com.intro

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The intro's loading bar: the percentage above a rounded bar filled to [progress] (0 to 100), and
 * the loading text below it. After changing a colour, call initPaints and invalidate.
 */
class CustomProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    @JvmField
    var backgroundColor: Int = Color.LTGRAY
    @JvmField
    var progressColor: Int = Color.BLUE
    @JvmField
    var topTextColor: Int = Color.BLACK
    @JvmField
    var bottomTextColor: Int = Color.DKGRAY

    /** The animator writing [progress], so that a new one can cancel it. */
    var progressAnimator: ValueAnimator? = null

    var progress: Float = 0f
        set(value) {
            // Out-of-range values are clamped, so 130 becomes 100 and -5 becomes 0, and onDraw's
            // fill never runs past the track or gets a negative width.
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    private var loadingText = ""
    /**
     * Multiplies every size and offset in dp to get pixels; at density 2.0 the 10 dp bar is 20 px
     * high.
     */
    private val density = resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val topTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bottomTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        initPaints()
    }

    fun initPaints() {
        barPaint.color = backgroundColor
        progressPaint.color = progressColor
        topTextPaint.color = topTextColor
        topTextPaint.textSize = 16 * density
        topTextPaint.textAlign = Paint.Align.CENTER
        bottomTextPaint.color = bottomTextColor
        bottomTextPaint.textSize = 14 * density
        bottomTextPaint.textAlign = Paint.Align.CENTER
    }

    fun setLoadingText(text: String) {
        loadingText = text
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 72 dp of height, which resolveSize keeps unless the parent sets a smaller limit
        // or an exact size. The width takes the parent's offered size.
        val height = (72 * density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val barHeight = 10 * density
        // Centres the bar vertically: at the default 72 dp height, top is (72 - 10) / 2 = 31 dp.
        val top = (height - barHeight) / 2
        val radius = barHeight / 2
        rect.set(paddingLeft.toFloat(), top, (width - paddingRight).toFloat(), top + barHeight)
        canvas.drawRoundRect(rect, radius, radius, barPaint)
        // Reuses the track rectangle and pulls in only its right edge: at progress 40 on a 300 px
        // track, right = left + 120. At 0 the fill has no width.
        rect.right = rect.left + rect.width() * progress / 100f
        canvas.drawRoundRect(rect, radius, radius, progressPaint)
        // The baseline is 8 dp above the bar, and toInt truncates, so 99.9 shows as 99%.
        canvas.drawText("${progress.toInt()}%", width / 2f, top - 8 * density, topTextPaint)
        // The baseline sits 22 dp below the bar's bottom, which is 31 + 10 + 22 = 63 dp at the
        // default height. An empty text draws nothing.
        canvas.drawText(loadingText, width / 2f, top + barHeight + 22 * density, bottomTextPaint)
    }
}
