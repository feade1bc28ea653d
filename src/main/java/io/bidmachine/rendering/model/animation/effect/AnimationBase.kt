/*
 * Two animation bases, Self and Screen, each carrying a lowercase string key.
 */
package io.bidmachine.rendering.model.animation.effect

import io.bidmachine.util.SplashViewModel

internal enum class AnimationBase(override val key: String) : SplashViewModel {
    Self("self"),
    Screen("screen")
}
