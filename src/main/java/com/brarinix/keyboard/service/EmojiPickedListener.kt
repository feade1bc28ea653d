package com.brarinix.keyboard.service

import androidx.core.util.Consumer
import androidx.emoji2.emojipicker.EmojiViewItem

/**
 * Types the emoji picked in the picker.
 */
class EmojiPickedListener(private val service: KeyboardService) : Consumer<EmojiViewItem> {
    override fun accept(value: EmojiViewItem) {
        service.commitTextInput(value.emoji)
    }
}
