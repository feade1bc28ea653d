package callbacks

/**
 * A callback that gets one flag; KeyboardActivity hands it the window's focus state.
 */
typealias FocusChangeListener = (Boolean) -> Unit
