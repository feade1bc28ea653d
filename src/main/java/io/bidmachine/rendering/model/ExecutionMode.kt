/*
 * Two execution modes, Parallel and Sequence, each keyed by a lowercase string.
 */
package io.bidmachine.rendering.model

import io.bidmachine.util.SplashViewModel

internal enum class ExecutionMode(override val key: String) : SplashViewModel {
    Parallel("parallel"),
    Sequence("sequence")
}
