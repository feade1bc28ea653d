package com.ixmevel.ui.phrase

import com.ixmevel.model.Favorite

/**
 * Suspends while phraseHelper adds or removes the favorite under cat.
 */
internal suspend fun PhraseViewModel.addOrRemoveFav1(cat: String, phrase: Favorite) {
    phraseHelper.addOrRemoveFav(cat, phrase)
}
