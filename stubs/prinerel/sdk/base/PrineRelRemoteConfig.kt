/*
 * Stand-in for the PrineRel ad mediation SDK's remote config (not served anywhere). The SDK's values
 * come from its own server, which this stand-in does not reach: no value is ever fetched, so each
 * getter answers with the default the caller passes.
 */
package prinerel.sdk.base

class PrineRelRemoteConfig private constructor() {

    fun getLong(key: String, defaultValue: Long): Long = defaultValue

    companion object {
        private val instance = PrineRelRemoteConfig()

        @JvmStatic
        fun getInstance(): PrineRelRemoteConfig = instance
    }
}
