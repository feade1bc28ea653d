/*
 * Makes a searchable spinner handle taps differently. It passes only every other finger release to
 * the base spinner. Every other touch event schedules a delayed job on the main thread and is
 * consumed. The toggle is static, so all instances share one alternation.
 */
package com.raltevo.views.spinner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.lanvotor.onboarding.NumberedJob;

public class MSearchableSpinner extends SearchableSpinner {
    // Flips on each ACTION_UP so that only every other release reaches the spinner.
    public static boolean touchToggled = false;

    public MSearchableSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Events other than ACTION_UP skip the toggle and go straight to scheduling the job.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (touchToggled) {
                touchToggled = false;
            } else {
                touchToggled = true;
                // On the first release of each pair the base result is returned at once, and no
                // job is scheduled.
                return super.onTouch(view, motionEvent);
            }
        }

        // Reached for every non-release event and every second release, and posts a new job 500 ms
        // later each time.
        new Handler(Looper.getMainLooper()).postDelayed(
                new NumberedJob(
                        9
                ), 500
        );
        return true;
    }
}
