/*
 * Lists the selectable language models, tying display resources to the model string and to
 * grouping numbers. Entries from one provider share an icon, a short title, an llModelName and a
 * category number from 1 to 5, and modelName tells them apart. icon, title and shortTitle are
 * private, so only code inside the enum can read them. getDefault names GPT_4O_MINI directly.
 */
package com.brarinix.ai_core.db.model

import androidx.annotation.StringRes

import utils.ModelNames

import com.brarinix.ErrorStrings
import com.brarinix.KeyCodes

/**
 * regenerateWithPriority is 1 or 2 in every entry, and each category has exactly one entry with 1.
 * For example, category 1 has GPT_4O at 1, while GPT_4O_MINI and GPT_3_MINI are at 2.
 */
enum class LLModel(
    private val icon: Int,
    @StringRes private val title: Int,
    @StringRes private val shortTitle: Int,
    val llModelName: String,
    val modelName: String,
    val category: Int,
    val regenerateWithPriority: Int,
) {
    GPT_4O_MINI(
        icon = KeyCodes.OPENAI_ICON,
        title = ErrorStrings.GPT_4O_MINI_TITLE,
        shortTitle = ErrorStrings.GPT_SHORT_TITLE,
        llModelName = ModelNames.gpt(),
        modelName = "gpt-4o-mini",
        category = 1,
        regenerateWithPriority = 2,
    ),
    GPT_4O(
        icon = KeyCodes.OPENAI_ICON,
        title = ErrorStrings.GPT_4O_TITLE,
        shortTitle = ErrorStrings.GPT_SHORT_TITLE,
        llModelName = ModelNames.gpt(),
        modelName = "gpt-4o",
        category = 1,
        regenerateWithPriority = 1,
    ),

    /**
     * The entry name and its modelName differ here: GPT_3_MINI sends "o3-mini". The model string
     * therefore can't be derived from the entry name and must come from modelName.
     */
    GPT_3_MINI(
        icon = KeyCodes.OPENAI_ICON,
        title = ErrorStrings.GPT_3_MINI_TITLE,
        shortTitle = ErrorStrings.GPT_SHORT_TITLE,
        llModelName = ModelNames.gpt(),
        modelName = "o3-mini",
        category = 1,
        regenerateWithPriority = 2,
    ),

    /**
     * Both Claude entries use a "-latest" model string rather than a dated one.
     */
    CLAUDE_3_5_HAIKU_LATEST(
        icon = KeyCodes.ANTHROPIC_ICON,
        title = ErrorStrings.CLAUDE_HAIKU_TITLE,
        shortTitle = ErrorStrings.CLAUDE_SHORT_TITLE,
        llModelName = ModelNames.claude(),
        modelName = "claude-3-5-haiku-latest",
        category = 2,
        regenerateWithPriority = 2,
    ),
    CLAUDE_3_5_SONNET_LATEST(
        icon = KeyCodes.ANTHROPIC_ICON,
        title = ErrorStrings.CLAUDE_SONNET_TITLE,
        shortTitle = ErrorStrings.CLAUDE_SHORT_TITLE,
        llModelName = ModelNames.claude(),
        modelName = "claude-3-5-sonnet-latest",
        category = 2,
        regenerateWithPriority = 1,
    ),

    /**
     * In category 3 the reasoner holds priority 1 and the chat entry holds 2, the reverse of
     * declaration order.
     */
    DEEPSEEK_REASONER(
        icon = KeyCodes.DEEPSEEK_ICON,
        title = ErrorStrings.DEEPSEEK_REASONER_TITLE,
        shortTitle = ErrorStrings.DEEPSEEK_SHORT_TITLE,
        llModelName = ModelNames.deepseek(),
        modelName = "deepseek-reasoner",
        category = 3,
        regenerateWithPriority = 1,
    ),
    DEEPSEEK_CHAT(
        icon = KeyCodes.DEEPSEEK_ICON,
        title = ErrorStrings.DEEPSEEK_CHAT_TITLE,
        shortTitle = ErrorStrings.DEEPSEEK_SHORT_TITLE,
        llModelName = ModelNames.deepseek(),
        modelName = "deepseek-chat",
        category = 3,
        regenerateWithPriority = 2,
    ),
    GROK_2_VISION(
        icon = KeyCodes.XAI_ICON,
        title = ErrorStrings.GROK_2_VISION_TITLE,
        shortTitle = ErrorStrings.GROK_SHORT_TITLE,
        llModelName = ModelNames.grok(),
        modelName = "grok-2-vision",
        category = 4,
        regenerateWithPriority = 2,
    ),
    /**
     * The two Grok entries differ only in title and in the "-1212" suffix on modelName. The
     * suffixed entry holds priority 1.
     */
    GROK_2_VISION_1212(
        icon = KeyCodes.XAI_ICON,
        title = ErrorStrings.GROK_2_VISION_1212_TITLE,
        shortTitle = ErrorStrings.GROK_SHORT_TITLE,
        llModelName = ModelNames.grok(),
        modelName = "grok-2-vision-1212",
        category = 4,
        regenerateWithPriority = 1,
    ),

    /**
     * In category 5 the later-declared GEMINI_2_0_FLASH holds priority 1, so declaration order
     * does not set priority.
     */
    GEMINI_1_5_PRO(
        icon = KeyCodes.GEMINI_ICON,
        title = ErrorStrings.GEMINI_1_5_PRO_TITLE,
        shortTitle = ErrorStrings.GEMINI_SHORT_TITLE,
        llModelName = ModelNames.gemini(),
        modelName = "gemini-1.5-pro",
        category = 5,
        regenerateWithPriority = 2,
    ),
    GEMINI_2_0_FLASH(
        icon = KeyCodes.GEMINI_ICON,
        title = ErrorStrings.GEMINI_2_0_FLASH_TITLE,
        shortTitle = ErrorStrings.GEMINI_SHORT_TITLE,
        llModelName = ModelNames.gemini(),
        modelName = "gemini-2.0-flash",
        category = 5,
        regenerateWithPriority = 1,
    ),
    ;

    /**
     * getDefault names its entry directly, so reordering or adding entries does not change the
     * result.
     */
    companion object {
        fun getDefault() = GPT_4O_MINI
    }
}
