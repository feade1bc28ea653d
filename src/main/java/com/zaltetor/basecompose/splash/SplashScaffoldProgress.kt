/*
 * Turns a percentage state into a clamped fraction for an optional callback.
 */
package com.zaltetor.basecompose.splash

import Re.b_2
import androidx.compose.runtime.State

internal fun SplashScaffoldProgress(
    onProgress: b_2?,
    progress: State<Int>,
) {
    // Example: 150 clamps to 100 and gives 1.0; -5 gives 0.0.
    onProgress?.invoke(progress.value.coerceIn(0, 100) / 100f)
}
