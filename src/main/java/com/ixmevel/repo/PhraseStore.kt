package com.ixmevel.repo

import android.content.Context
import com.ixmevel.model.Country
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import java.util.concurrent.TimeUnit

/**
 * The phrasebook's settings, kept in shared preferences and observed as flows: the source and
 * target languages, and the time of the last sync with the phrase server.
 */
class PhraseStore private constructor(context: Context) {

    private val prefs = context.getSharedPreferences("phrase_store", Context.MODE_PRIVATE)
    private val source = MutableStateFlow(CountryData.byLng(prefs.getString(SOURCE, "en")))
    private val target = MutableStateFlow(CountryData.byLng(prefs.getString(TARGET, "es")))
    private val lastSync = MutableStateFlow(prefs.getLong(LAST_SYNC, 0L))

    fun sourceCountry(): Flow<Country> = source

    fun targetCountry(): Flow<Country> = target

    fun observeLastSync(): Flow<Long> = lastSync

    fun saveSourceCountry(country: Country) {
        prefs.edit().putString(SOURCE, country.lng).apply()
        source.value = country
    }

    fun saveTargetCountry(country: Country) {
        prefs.edit().putString(TARGET, country.lng).apply()
        target.value = country
    }

    /**
     * Records that the server's phrases were stored just now.
     */
    fun refresh() {
        val now = System.currentTimeMillis()
        prefs.edit().putLong(LAST_SYNC, now).apply()
        lastSync.value = now
    }

    /** The chosen languages, source first. */
    fun getStateFlow(): Flow<Pair<Country, Country>> = source.combine(target) { s, t -> s to t }

    /** Whether the stored phrases are less than a week old. */
    fun getStatusFlow(): Flow<Boolean> = lastSync.map { System.currentTimeMillis() - it < TimeUnit.DAYS.toMillis(7) }

    /** The time of the last sync. */
    fun getResultFlow(): Flow<Long> = lastSync

    companion object {
        private const val SOURCE = "source_lng"
        private const val TARGET = "target_lng"
        private const val LAST_SYNC = "last_sync"

        @Volatile
        private var instance: PhraseStore? = null

        @Synchronized
        fun getInstance(context: Context): PhraseStore =
            instance ?: PhraseStore(context.applicationContext).also { instance = it }
    }
}
