/*
 * Drives the app from its launcher on a 360×640 dp screen until a chosen screen is up, then checks
 * what that screen shows. One test expects four home cards on the main screen, each with its label
 * visible. The other sets a remote value and expects the tutorial's button block to sit at the
 * start edge.
 */
package com.alvolor.chattranslator.keyboard.android2022

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.chattranslator.keyboard.android2022.activity.MainActivity
import com.alvolor.chattranslator.keyboard.android2022.activity.TutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartChainTest {
    @Test
    fun launcherReachesMainScreenWithFourHomeCards() {
        val driver = AppDriver().launch()
        val main = driver.runUntil(MainActivity::class.java)
        assertEquals(MainActivity::class.java, main.javaClass)
        val cards = main.findViewById<RecyclerView>(R.id.rv_home)
        // The adapter count must be exactly four; the label loop below only proves that these four
        // texts are among the visible ones.
        assertEquals(4, cards.adapter!!.itemCount)
        val texts = driver.visibleTexts()
        listOf(R.string.keyboard, R.string.translate, R.string.speech_translation, R.string.chat_translator)
            .forEach { assertTrue(texts.contains(main.getString(it))) }
    }

    @Test
    fun tutorialPutsItsButtonOnTheConfiguredSide() {
        ShellState.remote(mapOf("tutor_buton_position" to "left"))
        // ShellState keeps the remote value after the test, so the finally block resets it even
        // when the launch or the assertion fails; otherwise later tests would start with the
        // button placed left.
        try {
            val tutorial = AppDriver().launch().runUntil(TutActivity::class.java)
            // The remote value "left" is expected to turn into Gravity.START on the btnLay
            // container's LinearLayout params, not into Gravity.LEFT.
            assertEquals(Gravity.START, (tutorial.findViewById<View>(R.id.btnLay).layoutParams as LinearLayout.LayoutParams).gravity)
        } finally {
            ShellState.reset()
        }
    }
}
