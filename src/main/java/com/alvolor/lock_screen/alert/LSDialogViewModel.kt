/*
 * Holds the lock-screen dialog's button label as LiveData, picking the disable text when the
 * stored lock-screen flag is on and the enable text otherwise.
 */
package com.alvolor.lock_screen.alert

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.alvolor.R
import dialogprefs.CopyDialogPrefs

class LSDialogViewModel(private val app: Application) : AndroidViewModel(app) {

    private val _btnText: MutableLiveData<String>
    private val pref: CopyDialogPrefs = CopyDialogPrefs[app.applicationContext]

    init {
        val textRes = if (pref.isLockScreenOn()) {
            R.string.tr_word_ls_disable
        } else {
            R.string.tr_word_ls_enable
        }
        _btnText = MutableLiveData(app.applicationContext.getString(textRes))
    }

    fun updateUI() {
        // Repeats the choice made in init so the label follows the preference after the dialog
        // changes it; setting value requires the main thread.
        val textRes = if (pref.isLockScreenOn()) {
            R.string.tr_word_ls_disable
        } else {
            R.string.tr_word_ls_enable
        }
        _btnText.value = app.applicationContext.getString(textRes)
    }

    val btnText: MutableLiveData<String>
        get() = _btnText
}
