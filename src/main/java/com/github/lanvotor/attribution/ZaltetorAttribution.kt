package com.github.lanvotor.attribution

import android.content.Context
import android.content.SharedPreferences
import logging.AppLogger

/**
 * Holds the resolved attribution network.
 *
 * The network is written via [setNetwork] and read via [network] / [isNonOrganic].
 *
 * The resolved value is persisted in shared preferences so it survives a process kill;
 * [init] restores the persisted value on the next launch.
 */
object ZaltetorAttribution {

    const val TAG = "ZaltetorAttribution_"

    private const val PREF_NAME = "zaltetor_attribution_prefs"
    private const val KEY_NETWORK = "attribution_network"
    private const val ORGANIC = "Organic"

    @Volatile
    private var network: String? = null

    @Volatile
    private var restored = false

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Restores the persisted network, if any. Runs only once.
     */
    fun init(context: Context) {
        if (restored) return
        // Marked before reading, so a failed read is not retried and later calls return at once.
        restored = true
        runCatching {
            // A network already set through setNetwork wins over the stored value.
            if (network == null) {
                network = prefs(context).getString(KEY_NETWORK, null)
                AppLogger.log("restored network: $network", TAG)
            }
        }.onFailure { AppLogger.error("restore failed: ${it.message}", TAG) }
    }

    /** True once a non-blank network is known. */
    fun isResolved(): Boolean = !network.isNullOrBlank()

    /** True when the resolved network is known AND non-Organic. */
    fun isNonOrganic(): Boolean = network?.let { it.isNotBlank() && !it.equals(ORGANIC, true) } ?: false

    fun network(): String? = network

    fun setNetwork(context: Context, newNetwork: String?) {
        // A null or blank value never overwrites a known network, so a resolved network cannot be
        // cleared.
        if (newNetwork.isNullOrBlank()) return
        // Stops a later init from replacing this value with the stored one.
        restored = true
        if (newNetwork == network) return
        network = newNetwork
        // apply writes asynchronously, but the in-memory value is already updated, so readers see
        // it at once.
        runCatching { prefs(context).edit().putString(KEY_NETWORK, newNetwork).apply() }
        AppLogger.log("network resolved: $newNetwork -> nonOrganic: ${isNonOrganic()}", TAG)
    }
}
