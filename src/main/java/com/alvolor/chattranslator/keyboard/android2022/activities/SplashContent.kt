/*
 * Builds the splash from remembered Animatable values. One LaunchedEffect starts five coroutines
 * to drive them, then runs cycleSplashText itself, which changes currentTextIndex. The
 * graphicsLayer blocks read the animated values on every frame, and the description reads
 * currentTextIndex during composition.
 */
package com.alvolor.chattranslator.keyboard.android2022.activities

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvolor.chattranslator.keyboard.android2022.R
import kotlinx.coroutines.launch

/**
 * The splash of StartComposeActivity: the app icon scales in, the app's name and a description
 * fade and slide in, then the description changes every 3 s, starting with the one at [index].
 */
@Composable
fun SplashContent(context: Context, index: Int) {
    val splashDescs = listOf(R.string.splash_desc_1, R.string.splash_desc_2, R.string.splash_desc_3)
    // The start index wraps over the three descriptions: an index of 4 starts at 4 % 3 = 1, which
    // is splash_desc_2.
    val currentTextIndex = remember { mutableStateOf(index % splashDescs.size) }
    // Start values: the icon at 0.6 scale, and both texts transparent and 40 px below their place,
    // since graphicsLayer's translationY is in pixels.
    val scaleAnim = remember { Animatable(0.6f) }
    val text1Alpha = remember { Animatable(0f) }
    val text1Offset = remember { Animatable(40f) }
    val text2Alpha = remember { Animatable(0f) }
    val text2Offset = remember { Animatable(40f) }

    // Keyed on Unit, so this runs once per entry into the composition. The launched animations run
    // side by side, while cycleSplashText runs in the effect's own coroutine after they have
    // started.
    LaunchedEffect(Unit) {
        launch { animateScale(scaleAnim) }
        launch { animateText1Alpha(text1Alpha) }
        launch { animateText1Offset(text1Offset) }
        launch { animateText2Alpha(text2Alpha) }
        launch { animateText2Offset(text2Offset) }
        cycleSplashText(splashDescs, currentTextIndex)
    }

    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFF1E3A8A)).padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.mipmap.app_icon),
            contentDescription = null,
            modifier = Modifier.size(120.dp).graphicsLayer {
                // Reading the values inside the graphicsLayer block redraws only the layer on each
                // frame, without recomposing the Image.
                scaleX = scaleAnim.value
                scaleY = scaleAnim.value
            }
        )
        Spacer(Modifier.height(24.dp))
        BasicText(
            text = context.getString(R.string.app_name),
            modifier = Modifier.graphicsLayer {
                alpha = text1Alpha.value
                translationY = text1Offset.value
            },
            style = TextStyle(color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
        )
        Spacer(Modifier.height(12.dp))
        // Its text reads currentTextIndex during composition, so each change from cycleSplashText
        // recomposes it with the next description.
        BasicText(
            text = context.getString(splashDescs[currentTextIndex.value]),
            modifier = Modifier.graphicsLayer {
                alpha = text2Alpha.value
                translationY = text2Offset.value
            },
            style = TextStyle(color = Color(0xFFE0E7FF), fontSize = 16.sp, textAlign = TextAlign.Center)
        )
    }
}
