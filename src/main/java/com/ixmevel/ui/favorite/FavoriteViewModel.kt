package com.ixmevel.ui.favorite

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ixmevel.repo.db.PhraseHelper

/**
 * The favorites screen's access to the stored categories, whose phrases hold the favorites.
 */
class FavoriteViewModel(app: Application) : AndroidViewModel(app) {
    val phraseHelper: PhraseHelper = PhraseHelper.getHelper(app)
}
