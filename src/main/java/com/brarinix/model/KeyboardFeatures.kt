/*
 * Each AI keyboard feature is one enum constant that bundles its label, icon, server assistant
 * name, trial navigation action and prompt options. The per-feature methods either read from the
 * constant or, in subMenus, switch on it. A new constant must therefore get a branch in subMenus,
 * or that exhaustive when stops compiling.
 */
package com.brarinix.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brarinix.R
import suggestions.Suggestion

/**
 * The AI keyboard's features. endPoint names the assistant that the server runs for the feature,
 * action the navigation action that opens the feature's trial.
 */
enum class KeyboardFeatures(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val endPoint: String?,
    val action: Int,
    val options: List<SubMenuItem>,
) {
    /**
     * The only constant; its two options have different labels, and their instructions ask for a
     * plain or a formal translation.
     */
    TRANSLATE(
        title = R.string.ai_feature_translate,
        icon = R.drawable.ai_ic_assistant,
        endPoint = "translate",
        action = R.id.action_kbFeaturesFragment_to_kbTrialFragment,
        options = listOf(
            SubMenuItem(R.string.ai_option_translate, "Translate"),
            SubMenuItem(R.string.ai_option_formal, "Translate formally"),
        ),
    );

    /**
     * The languages of TRANSLATE, each with its English name as code.
     */
    fun subMenus(): List<SubMenu> = when (this) {
        TRANSLATE -> LANGUAGES
    }

    fun suggestions(): List<Suggestion> = emptyList()

    /**
     * Returns the constructor's options list itself rather than building a new one.
     */
    fun hintOptions(): List<SubMenuItem> = options

    /**
     * Returns null, not an empty list, for every feature, so callers must handle the absent case.
     */
    fun sourceOptions(): List<SubMenuItem>? = null

    companion object {
        /**
         * Each entry passes the same string resource as its first two arguments; the list keeps
         * this fixed order.
         */
        val LANGUAGES = listOf(
            SubMenu(R.string.ai_lang_english, R.string.ai_lang_english, SubMenu.CODE_EN),
            SubMenu(R.string.ai_lang_french, R.string.ai_lang_french, SubMenu.CODE_FR),
            SubMenu(R.string.ai_lang_spanish, R.string.ai_lang_spanish, SubMenu.CODE_ES),
            SubMenu(R.string.ai_lang_german, R.string.ai_lang_german, SubMenu.CODE_DE),
            SubMenu(R.string.ai_lang_italian, R.string.ai_lang_italian, SubMenu.CODE_IT),
            SubMenu(R.string.ai_lang_portuguese, R.string.ai_lang_portuguese, SubMenu.CODE_PT),
            SubMenu(R.string.ai_lang_russian, R.string.ai_lang_russian, SubMenu.CODE_RU),
            SubMenu(R.string.ai_lang_turkish, R.string.ai_lang_turkish, SubMenu.CODE_TR),
            SubMenu(R.string.ai_lang_arabic, R.string.ai_lang_arabic, SubMenu.CODE_AR),
            SubMenu(R.string.ai_lang_ukrainian, R.string.ai_lang_ukrainian, SubMenu.CODE_UK),
        )
    }
}
