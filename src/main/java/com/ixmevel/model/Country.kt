/*
 * Holds a language string with integer title and flag values; the empty companion lets extensions
 * attach to Country.
 */
package com.ixmevel.model

data class Country(
    val lng: String,
    val title: Int,
    val flag: Int
){
    companion object
}
