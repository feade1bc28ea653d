/*
 * Public engaged-click actions, each paired with a lowercase snake_case string key.
 */
package io.bidmachine.rendering.model.engagedclick

enum class EngagedClickAction(val key: String) {
    EXPAND("expand"),
    COLLAPSE("collapse"),
    VISUAL_DIFF("visual_diff")
}
