/*
 * Wraps parsePrefs as a function object from a string to any nullable value.
 */
package io.bidmachine.rendering.model

import io.bidmachine.util.parsePrefs

internal object MediaSourcePrefs : Function1<String, Any?> {

    override fun invoke(sourceValue: String): Any? {
        return sourceValue.parsePrefs()
    }
}
