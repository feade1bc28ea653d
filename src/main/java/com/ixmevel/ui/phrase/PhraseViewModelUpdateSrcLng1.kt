package com.ixmevel.ui.phrase

import com.ixmevel.model.Country

/**
 * The source is saved first, and the target is saved only after that save returns.
 */
internal suspend fun PhraseViewModel.updateSrcLng1(src: Country, target: Country) {
            phraseStore.saveSourceCountry(src)
            phraseStore.saveTargetCountry(target)
}
