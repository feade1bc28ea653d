package com.ixmevel.ui.phrase

/**
 * The fetch is given both languageRepository and phraseHelper. The caller launches it in
 * viewModelScope.
 */
internal suspend fun PhraseViewModel.checkPhrasesFromApi1() {
            phraseRepository.fetchPhrases(languageRepository, phraseHelper)
}
