/*
 * Describes one submenu entry and supplies constant language names that can fill its optional code
 * field.
 */
package com.brarinix.model

/**
 * title and desc are Int values, while code and flag default to null, so a two-argument entry
 * carries neither.
 */
data class SubMenu(val title: Int, val desc: Int, val code: String? = null, val flag: Int? = null) {
    companion object {
        /**
         * Each value is a full English language name rather than a short code.
         */
        const val CODE_AR = "Arabic"
        const val CODE_CS = "Czech"
        const val CODE_DE = "German"
        const val CODE_EN = "English"
        const val CODE_ES = "Spanish"
        const val CODE_FR = "French"
        const val CODE_HI = "Hindi"
        const val CODE_IT = "Italian"
        const val CODE_JA = "Japanese"
        const val CODE_KO = "Korean"
        const val CODE_MS = "Malay"
        const val CODE_PL = "Polish"
        const val CODE_PT = "Portuguese"
        const val CODE_RU = "Russian"
        const val CODE_TR = "Turkish"
        const val CODE_UK = "Ukrainian"
        const val CODE_ZH = "Chinese"
    }
}
