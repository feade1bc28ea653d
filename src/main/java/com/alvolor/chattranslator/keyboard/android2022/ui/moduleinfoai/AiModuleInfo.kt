package com.alvolor.chattranslator.keyboard.android2022.ui.moduleinfoai

/**
 * The AI modules whose entry the main screen remembers as opened.
 */
enum class AiModuleInfo {
    BRARINIX
}
