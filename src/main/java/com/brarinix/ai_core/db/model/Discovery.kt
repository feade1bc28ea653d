/*
 * Groups string-resource prompts under discovery topics and ties assistants to those topics. Each
 * Discovery entry holds a title, an icon and an ordered list of prompts. The nested Assistant enum
 * refers to Discovery entries through its category list. Prompt holds one string resource and an
 * optional drawable.
 */
package com.brarinix.ai_core.db.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.brarinix.ErrorStrings
import com.brarinix.KeyCodes

enum class Discovery(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val prompts: List<Prompt>,
) {

    /**
     * B1 is placed after J1, so the order of the list, not the suffix, sets the order in which the
     * prompts appear.
     */
    SOCIAL_MEDIA(
        title = ErrorStrings.SOCIAL_MEDIA_TITLE,
        icon = KeyCodes.SOCIAL_MEDIA_ICON,
        prompts = listOf(
            Prompt(ErrorStrings.SOCIAL_PROMPT_A1),
            Prompt(ErrorStrings.SOCIAL_PROMPT_C1),
            Prompt(ErrorStrings.SOCIAL_PROMPT_D1),
            Prompt(ErrorStrings.SOCIAL_PROMPT_E1),
            Prompt(ErrorStrings.SOCIAL_PROMPT_F1),
            Prompt(ErrorStrings.SOCIAL_PROMPT_G1),
            Prompt(ErrorStrings.SOCIAL_PROMPT_H1),
            Prompt(ErrorStrings.SOCIAL_PROMPT_I1),
            Prompt(ErrorStrings.SOCIAL_PROMPT_J1),
            Prompt(ErrorStrings.SOCIAL_PROMPT_B1),
        )
    ),
    ;

    /**
     * avatar defaults to 0, which is never a valid resource id, and isMan defaults to false.
     * WEB_SEARCH sets neither, so it takes both defaults.
     */
    enum class Assistant(
        val category: List<Discovery>,
        @StringRes val title: Int,
        @StringRes val desc: Int,
        @DrawableRes val icon: Int,
        @DrawableRes val avatar: Int = 0,
        @StringRes val welcomingMessage: Int = ErrorStrings.DEFAULT_WELCOMING_MESSAGE,
        val assistantName: String,
        val isMan: Boolean = false,
    ) {
        WEB_SEARCH(
            category = listOf(SOCIAL_MEDIA),
            title = ErrorStrings.WEB_SEARCH_TITLE,
            desc = ErrorStrings.WEB_SEARCH_DESC,
            icon = KeyCodes.WEB_SEARCH_ICON,
            welcomingMessage = ErrorStrings.WEB_SEARCH_WELCOME,
            assistantName = "web-search"
        ),
        ;
    }

    @Keep
    data class Prompt(
        @StringRes val text: Int,
        @DrawableRes val icon: Int = 0,
    )
}
