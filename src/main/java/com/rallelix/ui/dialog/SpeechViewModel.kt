/*
 * Holds the retry flag that SpeechDialog observes. True puts the dialog in its try-again state,
 * and false puts it in its listening state.
 */
package com.rallelix.ui.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SpeechViewModel : ViewModel() {

    private val _isTextLangTryAgainEnabled = MutableLiveData(false)
    val isTextLangTryAgainEnabled: LiveData<Boolean> get() = _isTextLangTryAgainEnabled

    fun enableTextLangTryAgain(isEnabled: Boolean) {
        _isTextLangTryAgainEnabled.value = isEnabled
    }
}
