/*
 * Four animation directions, each mapped to a lowercase string key exposed through
 * SplashViewModel.
 */
package io.bidmachine.rendering.model.animation.effect

import io.bidmachine.util.SplashViewModel

internal enum class AnimationDirection(override val key: String) : SplashViewModel {
    Left("left"),
    Right("right"),
    Up("up"),
    Down("down")
}
