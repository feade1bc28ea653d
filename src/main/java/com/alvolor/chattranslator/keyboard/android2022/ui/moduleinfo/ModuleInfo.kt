/*
 * Defines four info dialogs, one per app module, and how each dialog opens its module. Each entry
 * holds the resource ids for an info dialog: a title, two text blocks, a background, an image, a
 * button background and two button labels. It also holds an openModule lambda that opens the
 * matching module in MainActivity. A dialog can read its content from an entry and then call
 * openModule with its Context.
 */
package com.alvolor.chattranslator.keyboard.android2022.ui.moduleinfo

import resources.DrawableIds
import resources.StringIds
import android.content.Context
import com.alvolor.chattranslator.keyboard.android2022.activities.MainActivity

/**
 * Every entry uses the same open and cancel labels for buttonText1 and buttonText2. Only the
 * title, texts, colours and image differ between entries.
 */
enum class ModuleInfo(val openModule: (Context) -> Unit, val dialogTitle: Int, val dialogText1: Int, val dialogText2: Int, val dialogBg: Int, val dialogImage: Int, val buttonBg: Int, val buttonText1: Int, val buttonText2: Int) {
    /**
     * The openModule lambdas call the companion helpers only when invoked, not while the enum
     * entries are built.
     */
    INFO_SPEECH_TRANSLATOR(
        openModule = { openSpeechTranslator(it) },
        dialogTitle = StringIds.LABEL_MODULE_INFO_TITLE,
        dialogText1 = StringIds.LABEL_MODULE_INFO_TEXT_1,
        dialogText2 = StringIds.LABEL_MODULE_INFO_TEXT_2,
        dialogBg = DrawableIds.bg_info_yellow,
        dialogImage = DrawableIds.ic_info_speech,
        buttonBg = DrawableIds.bg_btn_yellow,
        buttonText1 = StringIds.LABEL_BTN_OPEN,
        buttonText2 = StringIds.LABEL_BTN_CANCEL
    ),
    /**
     * Same layout as the speech entry, with magenta backgrounds and the learn-language texts and
     * icon.
     */
    INFO_LEARN_LANGUAGE(
        openModule = { openLearnLanguage(it) },
        dialogTitle = StringIds.LABEL_MODULE_INFO_LEARN_TITLE,
        dialogText1 = StringIds.LABEL_MODULE_INFO_LEARN_TEXT_1,
        dialogText2 = StringIds.LABEL_MODULE_INFO_LEARN_TEXT_2,
        dialogBg = DrawableIds.bg_info_magenta,
        dialogImage = DrawableIds.ic_info_learn,
        buttonBg = DrawableIds.bg_btn_magenta,
        buttonText1 = StringIds.LABEL_BTN_OPEN,
        buttonText2 = StringIds.LABEL_BTN_CANCEL
    ),
    INFO_KEYBOARD_TRANSLATE(
        openModule = { openKeyboardTranslate(it) },
        dialogTitle = StringIds.LABEL_MODULE_INFO_KEYBOARD_TITLE,
        dialogText1 = StringIds.LABEL_MODULE_INFO_KEYBOARD_TEXT_1,
        dialogText2 = StringIds.LABEL_MODULE_INFO_KEYBOARD_TEXT_2,
        dialogBg = DrawableIds.bg_info_green,
        dialogImage = DrawableIds.ic_info_keyboard,
        buttonBg = DrawableIds.bg_btn_green,
        buttonText1 = StringIds.LABEL_BTN_OPEN,
        buttonText2 = StringIds.LABEL_BTN_CANCEL
    ),
    INFO_TRANSLATOR(
        openModule = { openTranslator(it) },
        dialogTitle = StringIds.LABEL_MODULE_INFO_TRANSLATOR_TITLE,
        dialogText1 = StringIds.LABEL_MODULE_INFO_TRANSLATOR_TEXT_1,
        dialogText2 = StringIds.LABEL_MODULE_INFO_TRANSLATOR_TEXT_2,
        dialogBg = DrawableIds.bg_info_blue,
        dialogImage = DrawableIds.ic_info_translator,
        buttonBg = DrawableIds.bg_btn_blue,
        buttonText1 = StringIds.LABEL_BTN_OPEN,
        buttonText2 = StringIds.LABEL_BTN_CANCEL
    );

    /**
     * These helpers are private, so openModule is the only way to reach them from outside the
     * enum.
     */
    private companion object {
        /**
         * Each helper casts its Context to MainActivity, so openModule must be given that
         * activity; any other Context throws ClassCastException.
         */
        private fun openSpeechTranslator(context: Context) {
            (context as MainActivity).openSpeechModule()
        }

        /**
         * This helper passes null to openPhraseModule, unlike the other helpers, which take no
         * argument.
         */
        private fun openLearnLanguage(context: Context) {
            (context as MainActivity).openPhraseModule(null)
        }

        private fun openKeyboardTranslate(context: Context) {
            (context as MainActivity).openKeyboardModule()
        }

        private fun openTranslator(context: Context) {
            (context as MainActivity).openTranslateModule()
        }
    }
}
