/*
 * Carries the translate module's ad setup, passing the key "translate" to ConfigurationWithAds,
 * plus flags choosing which dialogs to show. It travels to TranslateActivity as an intent extra.
 * The companion works out the current locale: the stored language index picks a code from the Lang
 * enum, which is then matched against a fixed locale list. It also opens the copy and lock-screen
 * dialogs. The lock-screen step either shows LSDialog with the given listener or calls the
 * listener's onConfirmed directly.
 */
package com.alvolor

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentActivity
import prefs.LanguagePrefs
import com.github.lanvotor.module.ConfigurationWithAds
import com.github.lanvotor.module.KeyConfigs
import com.alvolor.copy_popup.dilaog.CopyDialog
import com.alvolor.lng.Lang
import com.alvolor.lock_screen.alert.LSDialog
import dialogprefs.CopyDialogPrefs
import java.util.Locale

class TranslateConfigure(
    callback: ConfigurationWithAds.Callback?,
    keyConfig: KeyConfigs?
): ConfigurationWithAds(
    "translate",
    callback,
    keyConfig
) {
    /**
     * A val initialised to null with no other assignment, so TranslateActivity's translateText
     * starts from this null.
     */
    val text: String? = null
    private var showCopyDialog = false
    private var showLSDialog = false
    private var showBubbleDialog = false

    fun setShowCopyDialog(showCopyDialog: Boolean) {
        this.showCopyDialog = showCopyDialog
    }

    fun setShowLSDialog(showLSDialog: Boolean) {
        this.showLSDialog = showLSDialog
    }

    fun setShowBubbleDialog(showBubbleDialog: Boolean) {
        this.showBubbleDialog = showBubbleDialog
    }

    val isShowCopyDialog: Boolean
        get() = showCopyDialog

    val isShowLSDialog: Boolean
        get() = showLSDialog

    companion object {
        /** The context the second shell's main screen last opened the translator from. */
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        var contextForDB: Context? = null

        /**
         * The first entry whose language matches wins. US and CANADA share "en", so "en" gives US;
         * CHINA and TAIWAN share "zh", so "zh" gives CHINA.
         */
        @JvmStatic
        val supportedLocales = arrayOf(
            Locale.US,
            Locale.CANADA,
            Locale.CHINA,
            Locale.FRANCE,
            Locale.GERMANY,
            Locale.ITALY,
            Locale.JAPAN,
            Locale.KOREA,
            Locale.TAIWAN
        )

        /**
         * Returns US when the context is null or no listed locale has the given language code, for
         * example "es".
         */
        private fun findLocaleByLanguage(context: Context?, language: String): Locale {
            if (context != null) {
                for (locale in supportedLocales) {
                    if (language == locale.language) {
                        return locale
                    }
                }
            }
            return Locale.US
        }

        /**
         * Both lists are filled in Lang.values() order, so one stored index means the same
         * language in either list. Index 0 returns the display names; any other index returns the
         * codes.
         */
        private fun buildLanguageList(context: Context, index: Int): ArrayList<String> {
            val langs = Lang.values().toList()
            val longLng: ArrayList<String> = ArrayList()
            val shortLng: ArrayList<String> = ArrayList()

            for (lang in langs) {
                longLng.add(context.getString(lang.country))
                shortLng.add(lang.lngCode)
            }

            return if (index == 0) longLng else shortLng
        }

        fun getCurrentLocale(context: Context?): Locale {
            if (context != null) {
                // The stored language index selects a code in Lang order. An index outside that
                // list throws rather than falling back to US.
                val lng = getLanguageCodes(context)[LanguagePrefs.getPrefs(context).getLanguageIndex()]
                return findLocaleByLanguage(context, lng)
            }
            return Locale.US
        }

        fun getLanguageNames(context: Context): ArrayList<String> {
            return buildLanguageList(context, 0)
        }

        fun getLanguageCodes(context: Context): ArrayList<String> {
            return buildLanguageList(context, 1)
        }

        /**
         * Builds a fresh dialog on every call. By default it is not marked as coming from the lock
         * screen and has no dismiss listener.
         */
        fun showCopyDialog(activity: FragmentActivity?, isFromLs: Boolean = false, listener: CopyDialog.DismissListener? = null) {
            val dialog = CopyDialog()
            dialog.setListener(listener)
            dialog.showDialog(activity, isFromLs)
        }

        /**
         * Calls onConfirmed at once when the copy-dialog prefs are disabled or showLSDialog is
         * false. Only when both are on is LSDialog shown, carrying the listener.
         */
        fun showLockScreenDialogIfEnabled(
            activity: FragmentActivity?,
            showLSDialog: Boolean,
            listener: LSDialog.DialogListener?,
        ) {
            // With no activity, the listener is never called, so no copy dialog follows either.
            if (activity == null) return

            val copyDialogPrefs = CopyDialogPrefs.getPrefs(activity)
            if (!copyDialogPrefs.isEnabled()) {
                listener?.onConfirmed()
            } else {
                if (showLSDialog) {
                    showLSDialog(listener, activity)
                } else {
                    listener?.onConfirmed()
                }
            }
        }

        fun showLSDialog(listener: LSDialog.DialogListener?, activity: FragmentActivity?) {
            val dialog = LSDialog()
            dialog.setDialogListener(listener)
            // The dialog is passed to its own openLSDialog along with the activity.
            dialog.openLSDialog(activity, dialog)
        }
    }
}
