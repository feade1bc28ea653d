package suggestions

/**
 * A ready-made message that the keyboard offers for a feature; tapping it inserts the text.
 */
data class Suggestion(val text: String)
