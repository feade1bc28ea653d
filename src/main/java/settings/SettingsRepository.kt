package settings

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.inputmethodservice.Keyboard
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import com.brarinix.R
import com.brarinix.keyboard.service.KeyboardService
import com.brarinix.model.KeyboardFeatures
import com.brarinix.model.SubMenu
import com.github.lanvotor.helper.RemoteConfig

/**
 * The AI keyboard's settings (prefs ai_keyboard) and state: whether its input method is enabled
 * and selected, whether the user is premium (the app's ads are off), its language and feature.
 */
class SettingsRepository private constructor(private val context: Context) {

    val sharedPreferences: SharedPreferences? = context.getSharedPreferences("ai_keyboard", Context.MODE_PRIVATE)
    val preferences: SharedPreferences? get() = sharedPreferences

    /** Set once the keyboard has been installed through the tutorial. */
    val installedKeyboardKey = "keyboard_installed"
    val key: String get() = installedKeyboardKey

    /** The feature the trial screen shows in the keyboard while it is open. */
    var previewFeature: KeyboardFeatures? = null

    var selectedFeature: KeyboardFeatures?
        get() = sharedPreferences?.getString("selected_feature", null)?.let { name ->
            KeyboardFeatures.entries.firstOrNull { it.name == name }
        }
        set(value) {
            sharedPreferences?.edit()?.putString("selected_feature", value?.name)?.apply()
        }

    /** The keyboard languages (codes as the speech recognizer's language table names them). */
    val languages = listOf(
        SubMenu(R.string.ai_lang_english, R.string.ai_lang_english, "EN"),
        SubMenu(R.string.ai_lang_french, R.string.ai_lang_french, "FR"),
        SubMenu(R.string.ai_lang_spanish, R.string.ai_lang_spanish, "ES"),
        SubMenu(R.string.ai_lang_german, R.string.ai_lang_german, "DE"),
        SubMenu(R.string.ai_lang_italian, R.string.ai_lang_italian, "IT"),
        SubMenu(R.string.ai_lang_portuguese, R.string.ai_lang_portuguese, "PT"),
        SubMenu(R.string.ai_lang_russian, R.string.ai_lang_russian, "RU"),
        SubMenu(R.string.ai_lang_turkish, R.string.ai_lang_turkish, "TR"),
        SubMenu(R.string.ai_lang_arabic, R.string.ai_lang_arabic, "AR"),
        SubMenu(R.string.ai_lang_ukrainian, R.string.ai_lang_ukrainian, "UK"),
    )

    fun languageCode(): String? = sharedPreferences?.getString("language_code", "EN")

    fun setLanguageCode(code: String?) {
        sharedPreferences?.edit()?.putString("language_code", code)?.apply()
    }

    fun isPremium(): Boolean = !RemoteConfig.getInstance(context).isAdsEnabled()

    /** The AI keyboard's input method is in the system's list of enabled keyboards. */
    fun isKeyboardEnabled(): Boolean {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return false
        return imm.enabledInputMethodList.any { it.component == component() }
    }

    /** The keyboard is enabled and chosen as the current input method. */
    fun isEnabled(): Boolean {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD) ?: return false
        return isKeyboardEnabled() && ComponentName.unflattenFromString(id) == component()
    }

    private fun component() = ComponentName(context, KeyboardService::class.java)

    /** The keyboard's letter and symbol layouts, each plain and shifted. */
    fun keyboardLayouts() = Layouts(
        Keyboard(context, R.xml.ai_keyboard_letters),
        Keyboard(context, R.xml.ai_keyboard_letters_shift),
        Keyboard(context, R.xml.ai_keyboard_symbols),
        Keyboard(context, R.xml.ai_keyboard_symbols_shift),
    )

    class Layouts(val letters: Keyboard, val lettersShifted: Keyboard, val symbols: Keyboard, val symbolsShifted: Keyboard)

    companion object {
        private var instance: SettingsRepository? = null

        @Synchronized
        fun getInstance(context: Context): SettingsRepository {
            if (instance == null) {
                instance = SettingsRepository(context.applicationContext)
            }
            return instance!!
        }

        fun get(context: Context) = getInstance(context)

        /**
         * A tutorial step: opens the system's keyboard settings until the keyboard is enabled,
         * then the keyboard picker to select it.
         */
        fun handleTutorialClick(settings: SettingsRepository) {
            val context = settings.context
            if (!settings.isKeyboardEnabled()) {
                context.startActivity(
                    Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } else {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showInputMethodPicker()
            }
        }
    }
}
