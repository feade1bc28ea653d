/*
 * Holds one process-wide concurrent map of string keys to non-blank string values.
 */
package com.telvidex.partnerids

import java.util.concurrent.ConcurrentHashMap

object PartnerIdRegistry {

    private val cache = ConcurrentHashMap<String, String>()

    fun put(key: String, value: String?) {
        // Null or blank values are ignored, so any existing entry for the key is kept.
        if (!value.isNullOrBlank()) {
            cache[key] = value
        }
    }

    fun get(key: String): String? {
        return cache[key]
    }

    fun getAll(): Map<String, String> {
        // Returns a copy, so callers can change it without affecting the cache.
        return HashMap(cache)
    }
}
