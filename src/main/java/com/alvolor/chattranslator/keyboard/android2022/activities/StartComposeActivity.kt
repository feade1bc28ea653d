/*
 * Opens the Compose splash content and rotates which of three descriptions it starts with. Each
 * launch reads the saved index, stores the next one and then passes the index it read to
 * SplashContent.
 */
package com.alvolor.chattranslator.keyboard.android2022.activities

import android.os.Bundle
import androidx.core.content.edit
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class StartComposeActivity : ComponentActivity() {

    companion object {
        const val PREFS_NAME = "StartComposePrefs"
        const val KEY_INDEX = "splash_desc_index"
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        val prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        // On first launch nothing is stored yet, so the index is 0. If 2 is stored, this launch
        // shows description 2 and saves 0.
        val currentIndex = prefs.getInt(KEY_INDEX, INITIAL_INDEX)
        // Next launch starts with the following one of the three descriptions
        prefs.edit { putInt(KEY_INDEX, (currentIndex + 1) % 3) }

        setContent {
            SplashContent(context = this@StartComposeActivity, currentIndex)
        }
    }
}
