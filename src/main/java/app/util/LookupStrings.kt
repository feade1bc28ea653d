/*
 * Returns a key produced by passing a fixed number to StringDecoder.decode.
 */
package app.util

import strings.StringDecoder

object LookupStrings {
    @JvmStatic
    fun getLookupKey(): String {
        return StringDecoder.decode(-13780532427345L)
    }
}
