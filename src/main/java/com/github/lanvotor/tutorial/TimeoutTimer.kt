/*
 * Counts down in one-second ticks toward the tutorial activity's timeout. On each tick, if a
 * response already exists or interstitials are off or absent, it finishes early; otherwise it
 * shows the remaining seconds on the last page's next button in countdown mode. Finishing sets the
 * activity's timeout flag and refreshes its next button.
 */
package com.github.lanvotor.tutorial

import android.os.CountDownTimer
import com.github.lanvotor.utils.AdUtils
import logging.AppLogger
import java.util.concurrent.TimeUnit

class TimeoutTimer(
    millisInFuture: Long,
    private val activity: ZaltetorBaseTutorialActivity<*>,
    private val interstitialsEnabled: Boolean,
    private val adapter: TutorialBaseAdapter
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        if (!AdUtils.isActivityAlive(activity)) return
        activity.isTimeout = true
        activity.updateNextButton()
        AppLogger.info("tutorial timeout countdown finished", "Tutorial")
    }

    override fun onTick(millisUntilFinished: Long) {
        if (!AdUtils.isActivityAlive(activity)) return

        if (activity.tutorialInters == null || !interstitialsEnabled) activity.hasResponse = true
        if (activity.hasResponse) {
            onFinish()
            // Cancelling after the manual onFinish keeps the timer from calling onFinish a second
            // time.
            this.cancel()
            return
        }

        // toSeconds truncates, so 4,999 ms shows "4".
        val text = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toString()
        // Show the remaining seconds on the next button of the last page
        if (adapter.count - 1 == activity.pager.currentItem)
            if (activity.dialogType == ZaltetorBaseTutorialActivity.DialogType.COUNTDOWN)
                activity.nextButton.text = text
        AppLogger.verbose("tutorial timeout countdown : $text", "Tutorial")
    }
}
