/*
 * Gathers the string resource ids of the AI keyboard under shorter constant names, grouped as
 * errors, model titles, emoji categories and assistants. Each constant only copies an id from
 * R.string, so changing a text means editing the resource, not this object. Title and description
 * pairs such as needSubscriptionTitle and needSubscriptionDesc fit the title and desc of
 * ErrorMessage, and the category and assistant titles match the icons of KeyCodes by name.
 */
package com.brarinix

/**
 * The string resources of the AI keyboard's states, errors, models, emoji categories and assistants.
 */
object ErrorStrings {
    /**
     * The subscription, default and empty-text errors come as title and description pairs;
     * missingIdDesc has no title of its own.
     */
    const val needSubscriptionTitle = R.string.ai_need_subscription_title
    const val needSubscriptionDesc = R.string.ai_need_subscription_desc
    const val defaultTitle = R.string.ai_default_title
    const val defaultDesc = R.string.ai_default_desc
    const val defaultMessage = R.string.ai_default_message
    const val emptyTextTitle = R.string.ai_empty_text_title
    const val emptyTextDesc = R.string.ai_empty_text_desc
    const val missingIdDesc = R.string.ai_missing_id_desc
    /**
     * Unlike its neighbours this points to issue_try_later, not to an ai_ resource.
     */
    const val sendMessageError = R.string.issue_try_later

    /**
     * Each maker has its full model titles followed by a SHORT title that names only the maker.
     */
    const val GPT_4O_MINI_TITLE = R.string.ai_gpt_4o_mini
    const val GPT_4O_TITLE = R.string.ai_gpt_4o
    /**
     * The constant name and the resource ai_o3_mini differ, so search by the resource when tracing
     * this text.
     */
    const val GPT_3_MINI_TITLE = R.string.ai_o3_mini
    const val GPT_SHORT_TITLE = R.string.ai_gpt
    const val CLAUDE_HAIKU_TITLE = R.string.ai_claude_haiku
    const val CLAUDE_SONNET_TITLE = R.string.ai_claude_sonnet
    const val CLAUDE_SHORT_TITLE = R.string.ai_claude
    const val DEEPSEEK_REASONER_TITLE = R.string.ai_deepseek_reasoner
    const val DEEPSEEK_CHAT_TITLE = R.string.ai_deepseek_chat
    const val DEEPSEEK_SHORT_TITLE = R.string.ai_deepseek
    const val GROK_2_VISION_TITLE = R.string.ai_grok_2_vision
    const val GROK_2_VISION_1212_TITLE = R.string.ai_grok_2_vision_1212
    const val GROK_SHORT_TITLE = R.string.ai_grok
    const val GEMINI_1_5_PRO_TITLE = R.string.ai_gemini_1_5_pro
    const val GEMINI_2_0_FLASH_TITLE = R.string.ai_gemini_2_0_flash
    const val GEMINI_SHORT_TITLE = R.string.ai_gemini

    const val BACK_TITLE = R.string.ai_category_back
    const val FAVORITE_TITLE = R.string.ai_category_favorite
    const val ALL_TITLE = R.string.ai_category_all
    const val FUN_TITLE = R.string.ai_category_fun
    const val LOVE_TITLE = R.string.ai_category_love
    const val FRIENDSHIP_TITLE = R.string.ai_category_friendship
    const val CELEBRATION_TITLE = R.string.ai_category_celebration

    /**
     * SOCIAL_PROMPT_A1 to SOCIAL_PROMPT_J1 are ten prompt texts listed after SOCIAL_MEDIA_TITLE.
     */
    const val SOCIAL_MEDIA_TITLE = R.string.ai_social_media
    const val SOCIAL_PROMPT_A1 = R.string.ai_social_prompt_a1
    const val SOCIAL_PROMPT_B1 = R.string.ai_social_prompt_b1
    const val SOCIAL_PROMPT_C1 = R.string.ai_social_prompt_c1
    const val SOCIAL_PROMPT_D1 = R.string.ai_social_prompt_d1
    const val SOCIAL_PROMPT_E1 = R.string.ai_social_prompt_e1
    const val SOCIAL_PROMPT_F1 = R.string.ai_social_prompt_f1
    const val SOCIAL_PROMPT_G1 = R.string.ai_social_prompt_g1
    const val SOCIAL_PROMPT_H1 = R.string.ai_social_prompt_h1
    const val SOCIAL_PROMPT_I1 = R.string.ai_social_prompt_i1
    const val SOCIAL_PROMPT_J1 = R.string.ai_social_prompt_j1
    const val DEFAULT_WELCOMING_MESSAGE = R.string.ai_welcoming_message
    const val WEB_SEARCH_TITLE = R.string.ai_web_search
    const val WEB_SEARCH_DESC = R.string.ai_web_search_desc
    const val WEB_SEARCH_WELCOME = R.string.ai_web_search_welcome
}
