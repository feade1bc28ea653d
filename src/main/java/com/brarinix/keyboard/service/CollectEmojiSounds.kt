package com.brarinix.keyboard.service

private suspend fun collectEmojiSounds(keyboardService: KeyboardService, emojiSounds: List<Any?>) {
    // Forwards each emitted list, nullable elements included, to the emoji-sounds adapter.
    keyboardService.emojiSoundsAdapter.updateItems(emojiSounds)
}
