/*
 * When the lock-screen dialog step is confirmed, opens the copy dialog over the activity if the
 * configuration enables it.
 */
package com.alvolor

import com.alvolor.lock_screen.alert.LSDialog

class LockScreenDismissListener(
    private val configure: TranslateConfigure,
    private val activity: TranslateActivity
) : LSDialog.DialogListener {

    override fun onConfirmed() {
        if (configure.isShowCopyDialog) {
            TranslateConfigure.showCopyDialog(activity)
        }
    }
}
