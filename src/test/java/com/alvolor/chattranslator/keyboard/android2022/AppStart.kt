package com.alvolor.chattranslator.keyboard.android2022

import com.alvolor.chattranslator.keyboard.android2022.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn -q test -Dtest=AppStart`): starts the app from its launcher
 * intent in Robolectric and lets it move on by itself to the main screen, printing each screen's
 * activity and visible texts and saving a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        AppDriver { println(it) }.launch()
            .runUntil(MainActivity::class.java, screens = File("target/screens"))
    }
}
