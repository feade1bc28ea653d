/*
 * Holds one notification list entry: its text, its drawable, and the id sent when it is clicked.
 */
package com.github.lanvotor.staticnotif

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

data class StaticNotifModel(
    val title: String,
    @DrawableRes val image: Int,
    @IdRes val btnId: Int,
    val eventName: String?
)
