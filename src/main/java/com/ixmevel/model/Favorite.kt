/*
 * Holds source and target texts with their language strings, all of them required.
 */
package com.ixmevel.model

data class Favorite(
    val src:String,
    val target:String,
    val srcLng:String,
    val targetLng:String
)
