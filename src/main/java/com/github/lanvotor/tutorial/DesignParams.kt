/*
 * Serializable settings for one tutorial page: Int values for media, text and title, an adapter
 * item type and a video flag, all with defaults.
 */
package com.github.lanvotor.tutorial

import java.io.Serializable

sealed class DesignParams: Serializable {
    data class TutParams(
        val media: Int = 0,
        val text: Int = 0,
        val title: Int = 0,
        val itemType: TutorialBaseAdapter.ItemType = TutorialBaseAdapter.ItemType.DEFAULT,
        val isVideo: Boolean = false
    ): DesignParams()
}
