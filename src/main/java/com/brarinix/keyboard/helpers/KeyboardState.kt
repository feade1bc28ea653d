package com.brarinix.keyboard.helpers

import androidx.annotation.StringRes

/**
 * What the keyboard reports about its last action: nothing, or an error with its texts.
 */
sealed interface KeyboardState {
    data object Idle : KeyboardState
}

data class ErrorMessage(@StringRes val title: Int, @StringRes val desc: Int) : KeyboardState

/**
 * The error shown when the server can't be reached or asks for a subscription.
 */
data object GenericErrorMessage : KeyboardState

/**
 * A panel of the keyboard's header: its texts, and whether it runs the action or shows the feature.
 */
sealed class PanelState(val name: String?, val off: String?)

class ClickPanelState(name: String?, off: String?) : PanelState(name, off)

class ShowPanelState(name: String?, off: String?) : PanelState(name, off)
