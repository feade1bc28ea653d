package resources

import com.alvolor.chattranslator.keyboard.android2022.R

/**
 * Drawable ids of the module info dialogs: a background, an image and a button colour per module.
 */
object DrawableIds {
    val bg_info_yellow = R.drawable.bg_info_yellow
    val ic_info_speech = R.drawable.ic_info_speech
    val bg_btn_yellow = R.drawable.bg_btn_yellow
    val bg_info_magenta = R.drawable.bg_info_magenta
    val ic_info_learn = R.drawable.ic_info_learn
    val bg_btn_magenta = R.drawable.bg_btn_magenta
    val bg_info_green = R.drawable.bg_info_green
    val ic_info_keyboard = R.drawable.ic_info_keyboard
    val bg_btn_green = R.drawable.bg_btn_green
    val bg_info_blue = R.drawable.bg_info_blue
    val ic_info_translator = R.drawable.ic_info_translator
    val bg_btn_blue = R.drawable.bg_btn_blue
}
