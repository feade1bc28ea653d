package model

/**
 * One lock-screen word card: the word or sentence, its description, its translation in the
 * user's language, the path of its background image (null when there is none) and whether it is a
 * favourite.
 */
class TranslateItem(
    val srcText: String,
    val desc: String,
    val targetText: String,
    val bgPath: String?,
    private var isFav: Boolean
) {

    fun isFavorite(): Boolean = isFav

    fun setFavorite(favorite: Boolean) {
        isFav = favorite
    }

    /**
     * The text that is spoken for this card.
     */
    fun getText(): String = srcText
}
