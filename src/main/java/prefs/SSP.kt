package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Stored consent of the GDPR dialog. The value is "true", "false", or "" while the user has not
 * answered.
 */
class SSP private constructor(private val prefs: SharedPreferences) {

    fun getConsentValue(): String? = prefs.getString(KEY_CONSENT, "")

    /** null clears the answer. */
    fun setConsentValue(value: Boolean?) {
        prefs.edit().putString(KEY_CONSENT, value?.toString() ?: "").apply()
    }

    companion object {
        private const val PREFS_NAME = "zaltetor_consent_prefs"
        private const val KEY_CONSENT = "consent_value"

        @JvmStatic
        fun getInstance(context: Context?): SSP? =
            context?.let { SSP(it.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)) }
    }
}
