/*
 * Gives UI code the saved source or target country by collecting the matching PhraseStore flow in
 * the view model's scope and passing each emitted country to a callback.
 */
package com.ixmevel.ui.dialogs

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ixmevel.model.Country
import com.ixmevel.repo.PhraseStore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CountryViewModel(app: Application) : AndroidViewModel(app) {
    private val store by lazy { PhraseStore.getInstance(app) }

    fun getSelectedCountry(isTarget: Boolean, onReady: (Country) -> Unit) {
        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled, so onReady can run many times,
            // and each call adds another collector.
            if (isTarget) store.targetCountry().collectLatest { onReady(it) }
            else store.sourceCountry().collectLatest { onReady(it) }
        }
    }
}
