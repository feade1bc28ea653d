/*
 * Holds a category's phrases, a string map, a mode and an id that defaults to 0.
 */
package com.ixmevel.model

import java.util.HashMap

data class Category(
    val category: String,
    val categoryMap:HashMap<String,String>,
    val phrases: List<Phrase>,
    val mode:String,
    val id:Int=0
)
