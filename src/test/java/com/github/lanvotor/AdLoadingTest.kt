/*
 * Checks the ad-loading dialog and the ad-state log screen with the app's driver. TestValues is
 * added to RemoteConfig as an extra value source, and only its int map answers. The tests write
 * adwarning_time into that map to set how long the dialog waits before it runs its callback. The
 * @After hook empties the map.
 */
package com.github.lanvotor

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alvolor.chattranslator.keyboard.android2022.AppDriver
import com.alvolor.chattranslator.keyboard.android2022.activity.MainActivity
import com.github.lanvotor.helper.RemoteConfig
import com.github.lanvotor.inters.AdLoadingDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AdLoadingTest {
    private val driver = AppDriver()

    /** Remote values of these tests; empty after each test, so the source then defers to the rest. */
    private object TestValues : RemoteConfig.ValueSource {
        // Filled by each test and cleared in reset(); getInt reads it on every call, so a value
        // written after addSource still takes effect.
        val ints = HashMap<String, Int>()
        override fun getSourceName() = "AdLoadingTest"
        override fun getBoolean(key: String): Boolean? = null
        override fun getDouble(key: String): Double? = null
        override fun getInt(key: String): Int? = ints[key]
        override fun getString(key: String): String? = null
    }

    @After
    fun reset() = TestValues.ints.clear()

    @Test
    fun adLoadingDialogWaitsAdwarningTimeThenRunsCallback() {
        val main = driver.launch().runUntil(MainActivity::class.java) as MainActivity
        RemoteConfig.getInstance(main).addSource(TestValues)
        TestValues.ints["adwarning_time"] = 2000
        var runs = 0
        AdLoadingDialog.show(main) { runs++ }
        // With adwarning_time at 2000 ms: after 1500 ms the dialog is up with its loading text and
        // the callback has not run. After 1000 ms more, 2500 in all, it has run exactly once and
        // no DialogFragment is left.
        driver.idle(1500)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<AdLoadingDialog>().single()
        assertTrue(driver.visibleTexts(dialog.requireView()).contains(main.getString(R.string.ads_loading_ad)))
        assertEquals(0, runs)
        driver.idle(1000)
        assertEquals(1, runs)
        assertTrue(main.supportFragmentManager.fragments.none { it is DialogFragment })

        // A negative time runs the callback at once, with no dialog.
        TestValues.ints["adwarning_time"] = -1
        AdLoadingDialog.show(main) { runs++ }
        // The callback runs inside show() itself, raising runs from 1 to 2 before any idling; the
        // idle after it only makes sure no dialog appears late.
        assertEquals(2, runs)
        driver.idle()
        assertTrue(main.supportFragmentManager.fragments.none { it is DialogFragment })
    }

    @Test
    fun adStateScreenListsRecordedStates() {
        // The screen is named by a string and loaded with Class.forName, so this test needs no
        // compile-time reference to that class.
        val intent = Intent().setClassName(driver.app, "com.github.lanvotor.loading_state_logs.AdLoadingStateActivity")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<android.app.Activity>
        val logs = Robolectric.buildActivity(cls, intent).setup().get().findViewById<TextView>(R.id.tvLogs)
        driver.idle()
        // Text written before the launch is saved, and removePrefix below drops it, so the checks
        // see only the lines added while the app started up.
        val before = logs.text.toString()
        // The ads that the app loads on its way to the main screen show up while the screen is open.
        driver.launch().runUntil(MainActivity::class.java)
        val added = logs.text.toString().removePrefix(before)
        assertTrue(added.contains("inters REQUESTED tag:main_inters"))
        // During the launch, the main_inters ad is expected to log a REQUESTED line and then a
        // FAILED line.
        assertTrue(added.contains("inters FAILED tag:main_inters"))
    }
}
