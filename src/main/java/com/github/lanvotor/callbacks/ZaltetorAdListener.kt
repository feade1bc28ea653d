package com.github.lanvotor.callbacks

import java.io.Serializable

/**
 * Callbacks interface of ad.
 */
interface ZaltetorAdListener: Serializable {
    /**
     * Implementations are Serializable, so any state they hold must serialize as well.
     */
    fun onAdClicked()
}
