/*
 * Public creative profile kinds, each paired with a snake_case string key.
 */
package io.bidmachine.rendering.model.engagedclick

enum class CreativeProfile(val key: String) {
    PLAYABLE("playable"),
    LIKELY_PLAYABLE("likely_playable"),
    INTERACTIVE_HTML("interactive_html"),
    REGULAR("regular")
}
