/*
 * Passes the emoji sounds list to the adapter as its items.
 */
package com.brarinix.keyboard.service

import adapters.ItemsAdapter

private suspend fun collectEmojiSounds(emojiSoundsAdapter: ItemsAdapter, emojiSounds: List<Any?>) {
    emojiSoundsAdapter.setItems(emojiSounds)
}
