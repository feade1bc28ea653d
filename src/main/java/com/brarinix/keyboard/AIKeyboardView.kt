/*
 * Draws a custom keyboard in which every key gets a background drawable picked by its first key
 * code, then either its text label or a scaled icon on top. Down and move touches are moved to the
 * center of the key under the finger before KeyboardView handles them. setKeyboard gives every key
 * with neither icon nor label an empty label, so onDraw paints only a background for it. One Paint
 * is shared by all keys, with color and size reset for each key.
 */
package com.brarinix.keyboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.res.ResourcesCompat

class AIKeyboardView(context: Context, attrs: AttributeSet?) : KeyboardView(context, attrs) {
    /**
     * Typeface and alignment are set once in init, while color and text size are reset for each
     * key in onDraw.
     */
    val paint = Paint()

    init {
        paint.typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
        paint.textAlign = Paint.Align.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        for (key in keyboard.keys) {
            // Skip drawing keys with labeled as ---
            if (key.label != null && key.label.isNotEmpty() && key.label.toString() == "---") {
                continue
            }
            paint.color = Color.BLACK
            // Text size scales with key height; a 115-pixel key gets 50-pixel text.
            paint.textSize = key.height / 2.3f
            val keyCode = key.codes.first()
            // Key codes absent from keyIconMap share the default background.
            val drawableResId = keyIconMap[keyCode]
                ?: R.drawable.keyboard_keys // Fallback to default background

            val drawable = context.getDrawable(drawableResId)
            if (drawable != null) {
                val keyState = key.currentDrawableState
                // Only apply the pressed state to keys that have a code
                if (key.codes[0] != 0) {
                    // Copying the key's drawable state lets a stateful background show the pressed
                    // look.
                    drawable.state = keyState
                }
                drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height)
                drawable.draw(canvas)
            }

            if (key.label != null && key.label.isNotEmpty()) {
                // Alignment centers the text horizontally; the baseline drops a quarter of the
                // text size below the key's middle, so on a 115-pixel key at y 0 with 50-pixel
                // text it sits at 57 + 12.5 = 69.5.
                canvas.drawText(
                    key.label.toString(),
                    (key.x + key.width / 2).toFloat(),
                    (key.y + key.height / 2) + paint.textSize / 4,
                    paint
                )
            } else if (key.icon != null) {
                val icon = key.icon
                val iconState = key.currentDrawableState
                // Only apply the pressed state to keys that have a code
                if (key.codes[0] != 0) {
                    icon.state = iconState
                }
                // With key width 100, the target is 60 and insetX 20; a square icon on a
                // 120-pixel-tall key gets insetY (120 - 60) / 2 = 30, so it is drawn 60 by 60 in
                // the middle.
                val aspectRatio = icon.intrinsicWidth.toFloat() / icon.intrinsicHeight
                val targetSize = key.width - (key.width * 0.4).toInt() // 60% of key width
                val insetX = (key.width - targetSize) / 2
                val insetY = (key.height - (targetSize / aspectRatio).toInt()) / 2
                icon.setBounds(
                    key.x + insetX,
                    key.y + insetY,
                    key.x + key.width - insetX,
                    key.y + key.height - insetY
                )
                icon.draw(canvas)
            }
        }
    }

    override fun onTouchEvent(me: MotionEvent?): Boolean {
        return if(me == null) false else {
            val action = me.action
            val x = me.x.toInt()
            val y = me.y.toInt()
            when(action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE-> {
                    // Edges are inclusive, so a touch on a shared border goes to whichever key
                    // comes first in the list.
                    val hitKey = keyboard?.keys?.find { k: Keyboard.Key ->
                        x >= k.x && x <= k.x + k.width && y >= k.y && y <= k.y + k.height
                    }
                    // Snap the touch to the center of the key under the finger
                    if (hitKey != null) {
                        // The new event keeps the original times, action and meta state, replacing
                        // only the coordinates with the key center.
                        val newEvent = MotionEvent.obtain(me.downTime, me.eventTime, me.action, hitKey.x + hitKey.width / 2.0f, hitKey.y + hitKey.height / 2.0f, me.metaState)
                        super.onTouchEvent(newEvent)
                    } else {
                        // Touches in gaps between keys pass through with their real coordinates.
                        super.onTouchEvent(me)
                    }
                }
                else -> super.onTouchEvent(me)
            }
        }
    }

    override fun setKeyboard(keyboard: Keyboard?) {
        // The loop runs after super and edits the Key objects of the keyboard now shown.
        super.setKeyboard(keyboard)
        keyboard?.keys?.let {
            for (key in it) {
                // An empty label is non-null but empty, so onDraw skips the text branch and, with
                // no icon, draws nothing over the background.
                if (key.icon == null && key.label == null) {
                    // Only set label to empty string, don't set any icon
                    key.label = ""
                }
            }
        }
    }

    // Key code to background drawable
    val keyIconMap = mapOf(
        -2000 to R.drawable.ai_key_shift,
        Keyboard.KEYCODE_DELETE to R.drawable.ai_key_delete,
        Keyboard.KEYCODE_DONE to R.drawable.ai_key_done,
        -2007 to R.drawable.ai_key_emoji,
        32 to R.drawable.ai_key_space,
        -2001 to R.drawable.ai_key_symbols
    )
}
