package com.github.lanvotor.onboarding

import com.raltevo.views.spinner.MSearchableSpinner

/**
 * Small jobs posted or run by number. 9: MSearchableSpinner's delayed reset after a touch, so that
 * the next tap opens the list again. 8 is the job NotificationListener runs on a thread when it is
 * created; its code does not say what it does, so it does nothing here.
 */
class NumberedJob(private val id: Int) : Runnable {

    override fun run() {
        when (id) {
            9 -> MSearchableSpinner.touchToggled = false
        }
    }
}
