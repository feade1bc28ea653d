/*
 * Holds drawable resource ids whose names match the model, category and assistant titles of
 * ErrorStrings.
 */
package com.brarinix

/**
 * The drawables of the AI models' makers, the emoji categories and the assistants.
 */
object KeyCodes {
    /**
     * The five maker icons all resolve to ai_ic_model; giving one maker its own image means
     * changing only its constant.
     */
    const val OPENAI_ICON = R.drawable.ai_ic_model
    const val ANTHROPIC_ICON = R.drawable.ai_ic_model
    const val DEEPSEEK_ICON = R.drawable.ai_ic_model
    const val XAI_ICON = R.drawable.ai_ic_model
    const val GEMINI_ICON = R.drawable.ai_ic_model

    /**
     * Every category icon, BACK_ICON included, resolves to ai_ic_category.
     */
    const val BACK_ICON = R.drawable.ai_ic_category
    const val FAVORITE_ICON = R.drawable.ai_ic_category
    const val ALL_ICON = R.drawable.ai_ic_category
    const val FUN_ICON = R.drawable.ai_ic_category
    const val LOVE_ICON = R.drawable.ai_ic_category
    const val FRIENDSHIP_ICON = R.drawable.ai_ic_category
    const val CELEBRATION_ICON = R.drawable.ai_ic_category

    const val SOCIAL_MEDIA_ICON = R.drawable.ai_ic_assistant
    const val WEB_SEARCH_ICON = R.drawable.ai_ic_assistant
}
