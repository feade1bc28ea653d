package modules

import android.content.Context
import androidx.core.content.edit
import com.alvolor.chattranslator.keyboard.android2022.ui.moduleinfo.ModuleInfo

/**
 * Remembers that the user opened [module], so its info need not be shown again. The stored set is
 * copied before adding, as getStringSet's result must not be changed.
 */
fun markModuleOpened(context: Context, module: ModuleInfo) {
    val preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    val opened = preferences.getStringSet("key_menu_modules", emptySet()) ?: emptySet()
    if (module.name in opened) return
    preferences.edit { putStringSet("key_menu_modules", opened + module.name) }
}
