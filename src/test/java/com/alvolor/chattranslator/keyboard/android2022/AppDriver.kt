package com.alvolor.chattranslator.keyboard.android2022

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * Drives the app as Android would under Robolectric: creates the manifest's content providers,
 * starts the launcher intent of the manifest, runs the main looper (its clock too), and follows
 * each activity that the app starts itself.
 * Where a screen waits for a tap on its next button (the tutorial), it taps it, as a user would.
 */
class AppDriver(private val log: (String) -> Unit = {}) {
    val app: android.app.Application = RuntimeEnvironment.getApplication()
    var controller: ActivityController<out Activity>? = null
    val activity: Activity get() = controller!!.get()
    private var shot = 0

    init {
        // AndroidX keeps the first Application it saw for AndroidViewModels; each test has a new one
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "_instance", null)
    }

    fun launch(): AppDriver {
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    fun start(intent: Intent): AppDriver {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        controller = Robolectric.buildActivity(cls, intent).setup()
        return this
    }

    /** Runs the main looper for [millis] of its clock, letting background threads post back. */
    fun idle(millis: Long = 500) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
            left -= 100
        }
    }

    /** The activity that the current one (or the application) asked to start, if any. */
    private fun nextStarted(): Intent? =
        shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    /**
     * Follows the app until [target] shows and settles, or [maxSteps] pass. Each screen reached (and
     * each page a tap on next shows) is reported (activity, visible texts) and, with [screens], saved
     * as a PNG there. Without a target it taps nothing and stops once the activity that the app
     * starts next has settled.
     */
    fun runUntil(target: Class<out Activity>?, maxSteps: Int = 120, screens: File? = null): Activity {
        val first = activity
        var stable = 0
        var shown: List<String>? = null
        for (step in 0 until maxSteps) {
            idle()
            val next = nextStarted()
            if (next?.component != null) {
                if (shown == null) report(screens)
                controller?.pause()?.stop()
                start(next)
                stable = 0
                shown = null
                continue
            }
            stable++
            if (shown == null && stable >= 2 || target != null && stable >= 4 && tapNext()) {
                drawFrames()
                if (shown != visibleTexts()) report(screens)
                shown = visibleTexts()
                if (stable >= 4) stable = 0
            }
            if ((activity.javaClass == target || target == null && activity !== first) && stable >= 3) break
        }
        if (shown == null) report(screens)
        return activity
    }


    /** Taps a visible button whose id names next or continue, as a user moving on would. */
    fun tapNext(): Boolean {
        val button = views(activity.window.decorView).firstOrNull { v ->
            v.isShown && v.isClickable && v.isEnabled && v.id != View.NO_ID &&
                runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("")
                    .lowercase().let { it.contains("next") || it.contains("continue") }
        } ?: return false
        button.performClick()
        return true
    }

    fun visibleTexts(root: View = activity.window.decorView): List<String> =
        views(root).filterIsInstance<TextView>()
            .filter { it.isShown && it.text.isNotBlank() && it.getGlobalVisibleRect(android.graphics.Rect()) }
            .map { it.text.toString().trim() }

    fun views(root: View): List<View> {
        val out = mutableListOf(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) out += views(root.getChildAt(i))
        return out
    }

    /**
     * Robolectric draws no frames by itself: a pager scrolls, and a view animation starts, only when
     * drawn. Draws a few frames with the clock running, as a screen would; returns the last one.
     */
    private fun drawFrames(): Bitmap? {
        val decor = activity.window.decorView
        if (decor.width <= 0 || decor.height <= 0) return null
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        repeat(3) {
            decor.draw(Canvas(bitmap))
            idle(500)
        }
        decor.draw(Canvas(bitmap))
        return bitmap
    }

    private fun report(screens: File?) {
        val bitmap = if (screens != null) drawFrames() else null
        log("== ${activity.javaClass.name}")
        visibleTexts().forEach { log("   $it") }
        if (bitmap != null) {
            screens!!.mkdirs()
            val file = File(screens, "%02d-%s.png".format(++shot, activity.javaClass.simpleName))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            log("   (saved ${file.path})")
        }
    }
}
