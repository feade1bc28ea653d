package com.ixmevel.ui.phrase

/**
 * The fetch is given both phraseStore and phraseHelper. The caller launches it in
 * viewModelScope.
 */
internal suspend fun PhraseViewModel.checkPhrasesFromApi1() {
            apiHelper.checkPhrases(phraseStore, phraseHelper)
}
