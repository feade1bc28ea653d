/*
 * Exposes normalizeMediaSource as a reusable function object mapping a string to a nullable
 * string.
 */
package io.bidmachine.rendering.model

import io.bidmachine.util.normalizeMediaSource

internal object MediaSourceNormalizer : Function1<String, String?> {

    override fun invoke(variantMediaFile: String): String? {
        return variantMediaFile.normalizeMediaSource()
    }
}
