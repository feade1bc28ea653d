/*
 * Lists the four home menu cards, each carrying the resources and side flag that HomeAdapter
 * binds. HomeFragment submits the entries in declaration order. It also matches constant names as
 * strings and builds analytics event names from them, so renaming a constant affects both.
 */
package com.alvolor.chattranslator.keyboard.android2022.ui.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alvolor.chattranslator.keyboard.android2022.R

/**
 * titleColor holds a colour resource id without an annotation; isOnRightSide picks guideline_title
 * when true and guideline_begin when false, and only SPEECH_TRANSLATION is false.
 */
enum class HomeItem (@DrawableRes val bgResId: Int,
                     @StringRes val title: Int,
                     @DrawableRes val titleBg: Int,
                     val titleColor:Int,
                     @StringRes val desc: Int,
                     val isOnRightSide : Boolean) {

    KEYBOARD(R.drawable.bg_gradient_1,R.string.keyboard,R.drawable.ic_keyboard_bg,R.color.black_1, R.string.keyboard_description,true),
    TRANSLATE(R.drawable.bg_gradient_3,R.string.translate,R.drawable.ic_translating_bg,R.color.black_1, R.string.translate_description, true),
    /**
     * This title colour comes from the prinerel SDK's R class, not the app's.
     */
    SPEECH_TRANSLATION(R.drawable.bg_gradient_2,R.string.speech_translation, R.drawable.ic_speech_translation_bg, prinerel.sdk.R.color.white, R.string.speech_translation_description, false),
    CHAT_TRANSLATOR(R.drawable.bg_gradient_4,R.string.chat_translator, R.drawable.ic_chat_translator_bg, R.color.black_1, R.string.chat_translator_description, true )
}
