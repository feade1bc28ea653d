/*
 * Holds the string resource ids of the module info dialogs. There is a title and two text lines
 * without a module name, then the same three for each of the learn, keyboard and translator
 * modules, and the labels of the open and cancel buttons. The values come from R when the object
 * is first used, so they follow the current build's resources.
 */
package resources

import com.alvolor.chattranslator.keyboard.android2022.R

/**
 * String ids of the module info dialogs.
 */
object StringIds {
    /**
     * These three carry no module name, unlike the learn, keyboard and translator groups below.
     */
    val LABEL_MODULE_INFO_TITLE = R.string.module_info_title
    val LABEL_MODULE_INFO_TEXT_1 = R.string.module_info_text_1
    val LABEL_MODULE_INFO_TEXT_2 = R.string.module_info_text_2
    val LABEL_MODULE_INFO_LEARN_TITLE = R.string.module_info_learn_title
    val LABEL_MODULE_INFO_LEARN_TEXT_1 = R.string.module_info_learn_text_1
    val LABEL_MODULE_INFO_LEARN_TEXT_2 = R.string.module_info_learn_text_2
    val LABEL_MODULE_INFO_KEYBOARD_TITLE = R.string.module_info_keyboard_title
    val LABEL_MODULE_INFO_KEYBOARD_TEXT_1 = R.string.module_info_keyboard_text_1
    val LABEL_MODULE_INFO_KEYBOARD_TEXT_2 = R.string.module_info_keyboard_text_2
    val LABEL_MODULE_INFO_TRANSLATOR_TITLE = R.string.module_info_translator_title
    val LABEL_MODULE_INFO_TRANSLATOR_TEXT_1 = R.string.module_info_translator_text_1
    val LABEL_MODULE_INFO_TRANSLATOR_TEXT_2 = R.string.module_info_translator_text_2
    val LABEL_BTN_OPEN = R.string.module_info_open
    val LABEL_BTN_CANCEL = R.string.module_info_cancel
}
