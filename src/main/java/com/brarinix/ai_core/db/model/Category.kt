/*
 * Defines a fixed set of categories, each pairing an icon and a string-resource title with an
 * optional list of lowercase search terms, and lets a text view show one. BACK, FAVORITE and ALL
 * pass no queries, so they get an empty list. The bindView extension passes a category's title and
 * icon to bindTextAndIcon with canDrawLeft set to true.
 */
package com.brarinix.ai_core.db.model

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView

import com.brarinix.ErrorStrings
import com.brarinix.KeyCodes
import utils.bindTextAndIcon

enum class Category (
    val icon: Int,
    @StringRes val title: Int,
    val queries: List<String> = emptyList(),
) {

    BACK(
        icon = KeyCodes.BACK_ICON,
        title = ErrorStrings.BACK_TITLE,
    ),
    FAVORITE(
        icon = KeyCodes.FAVORITE_ICON,
        title = ErrorStrings.FAVORITE_TITLE,
    ),
    ALL(
        icon = KeyCodes.ALL_ICON,
        title = ErrorStrings.ALL_TITLE,
    ),

    FUN(
        icon = KeyCodes.FUN_ICON,
        title = ErrorStrings.FUN_TITLE,
        queries = listOf("funny", "fun", "playful", "goofy", "silly", "wacky", "crazy", "cool", "chill", "mischievous", "poop", "stinky", "eyes", "melting", "peeking", "zany", "upside down face")
    ),
    LOVE(
        icon = KeyCodes.LOVE_ICON,
        title = ErrorStrings.LOVE_TITLE,
        queries = listOf("love", "heart", "romantic", "kiss", "affection", "crush", "hearts", "affectionate", "passion", "bandaged heart", "fire heart", "gift heart", "two hearts", "red heart")
    ),
    FRIENDSHIP(
        icon = KeyCodes.FRIENDSHIP_ICON,
        title = ErrorStrings.FRIENDSHIP_TITLE,
        queries = listOf("friendship", "friendly", "clown", "ghost", "glowing star", "muscle", "smile", "sunglasses", "raising", "slightly happy")
    ),
    /**
     * Several terms here also appear in other lists: "gift heart" is in LOVE, "glowing star" is in
     * FRIENDSHIP, and "zany" and "wacky" are in FUN. So one term can belong to more than one
     * category.
     */
    CELEBRATION(
        icon = KeyCodes.CELEBRATION_ICON,
        title = ErrorStrings.CELEBRATION_TITLE,
        queries = listOf("celebration", "party", "boom", "fire", "gift heart", "glowing star", "star struck", "collision", "zany", "wacky")
    )
    ;

    companion object {
        @JvmStatic
        fun AppCompatTextView.bindView(category: Category) {
            bindTextAndIcon(
                text = category.title,
                canDrawLeft = true,
                icon = category.icon
            )
        }
    }
}
