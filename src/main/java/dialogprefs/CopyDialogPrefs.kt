/*
 * Wraps the private preferences file copy_dialog_prefs with a getter and a setter per flag. Each
 * getter supplies its own default for a key never written, and each setter saves with apply(),
 * which changes the in-memory values at once and writes the file in the background. The
 * companion's get and getPrefs both make a new wrapper; instances share their values because they
 * open the same file.
 */
package dialogprefs

import android.content.Context
import android.content.SharedPreferences
import android.view.View

/**
 * Settings of the translator's copy tutorial and lock screen: the dialogs' "don't show again"
 * choice, the lock-screen switch, the overlay permission, the meaning visibility of the word cards
 * and whether the lock-screen onboarding has been seen.
 */
class CopyDialogPrefs(context: Context) {

    /**
     * Going through applicationContext keeps the wrapper from holding on to an activity passed in
     * as context.
     */
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("copy_dialog_prefs", Context.MODE_PRIVATE)

    fun isEnabled(): Boolean = prefs.getBoolean(KEY_ENABLED, true)

    fun isDontShowAgain(): Boolean = prefs.getBoolean(KEY_DONT_SHOW_AGAIN, false)

    fun setDontShowAgain(value: Boolean) {
        prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, value).apply()
    }

    fun hasShownBefore(): Boolean = prefs.getBoolean(KEY_SHOWN_BEFORE, false)

    fun setShownBefore(value: Boolean) {
        prefs.edit().putBoolean(KEY_SHOWN_BEFORE, value).apply()
    }

    fun isLockScreenOn(): Boolean = prefs.getBoolean(KEY_LOCK_SCREEN, false)

    fun setLockScreenOn(value: Boolean) {
        prefs.edit().putBoolean(KEY_LOCK_SCREEN, value).apply()
    }

    /**
     * Same answer as isLockScreenOn; both read lock_screen_on.
     */
    fun isLockScreenEnabled(): Boolean = isLockScreenOn()

    fun setOverlayPermission(value: Boolean) {
        prefs.edit().putBoolean(KEY_OVERLAY, value).apply()
    }

    /**
     * View.VISIBLE or View.GONE, for the meaning line of the lock-screen word cards.
     */
    fun getMeaningVisibility(): Int =
        if (prefs.getBoolean(KEY_MEANING_VISIBLE, true)) View.VISIBLE else View.GONE

    /**
     * Reads and then stores the negation; with the default true, the first call on a fresh install
     * hides the meanings. Because apply updates memory at once, a second call reads false and
     * shows them again.
     */
    fun toggleMeaningVisibility() {
        val visible = prefs.getBoolean(KEY_MEANING_VISIBLE, true)
        prefs.edit().putBoolean(KEY_MEANING_VISIBLE, !visible).apply()
    }

    fun isOnboardingDone(): Boolean = prefs.getBoolean(KEY_ONBOARDING_DONE, false)

    fun setOnboardingDone(value: Boolean) {
        prefs.edit().putBoolean(KEY_ONBOARDING_DONE, value).apply()
    }

    companion object {
        private const val KEY_ENABLED = "enabled"
        private const val KEY_DONT_SHOW_AGAIN = "dont_show_again"
        private const val KEY_SHOWN_BEFORE = "shown_before"
        private const val KEY_LOCK_SCREEN = "lock_screen_on"
        private const val KEY_OVERLAY = "overlay_permission"
        private const val KEY_MEANING_VISIBLE = "meaning_visible"
        private const val KEY_ONBOARDING_DONE = "onboarding_done"

        @JvmStatic
        operator fun get(context: Context): CopyDialogPrefs = CopyDialogPrefs(context)

        @JvmStatic
        fun getPrefs(context: Context): CopyDialogPrefs = CopyDialogPrefs(context)
    }
}
