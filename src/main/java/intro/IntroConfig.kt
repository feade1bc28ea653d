package intro

import android.graphics.Color

/**
 * The look of the second shell's intro: its [descriptions] (string ids), the progress bar's colours,
 * how long the bar takes, and the Lottie animation and image it shows (0: none, the view keeps its
 * content).
 */
data class IntroConfig(
    val descriptions: List<Int>,
    val backgroundColor: Int = Color.parseColor("#FFDCE3F5"),
    val progressColor: Int = Color.parseColor("#FF1E3A8A"),
    val topTextColor: Int = Color.parseColor("#FF1B1B1F"),
    val bottomTextColor: Int = Color.parseColor("#FF44474F"),
    val duration: Long = 5000L,
    val animationRes: Int = 0,
    val imageRes: Int = 0
)
