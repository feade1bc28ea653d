package extensions

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that ignores a click coming less than [interval] ms after the last one it
 * took, so a double tap acts once.
 */
fun View.setSafeOnClickListener(interval: Long = 600L, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < interval) return@setOnClickListener
        lastClick = now
        action(view)
    }
}
