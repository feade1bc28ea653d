/*
 * A mutable phrase with a string map, a favorite flag, and source and target languages that both
 * default to "en".
 */
package com.ixmevel.model

import java.util.HashMap

data class Phrase(
    var phrase: String,
    var phraseMap: HashMap<String, String>,
    var isFav: Boolean =false,
    var srcLng:String="en",
    var targetLng:String="en",
    var favorites: List<Favorite>?= arrayListOf()

)
