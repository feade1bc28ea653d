package com.alvolor.chattranslator.keyboard.android2022

import com.alvolor.chattranslator.keyboard.android2022.activity.MainActivity
import android.view.View
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn -q test -Dtest=AppStart`): starts the app from its launcher
 * intent in Robolectric and lets it move on by itself to the main screen, printing each screen's
 * activity and visible texts and saving a PNG of it under target/screens/. With `-Dopen=<card>`
 * (a home card's title, e.g. `-Dopen=Translate`) it then taps that card as a user would and shows
 * the module screen that it opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val screens = File("target/screens")
        val driver = AppDriver { println(it) }.launch()
        driver.runUntil(MainActivity::class.java, screens = screens)
        val card = System.getProperty("open") ?: return
        println("-- tap the home card \"$card\"")
        var view: View = driver.views(driver.activity.window.decorView)
            .first { it is TextView && it.isShown && it.text.toString() == card }
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        driver.runUntil(null, maxSteps = 40, screens = screens)
    }
}
