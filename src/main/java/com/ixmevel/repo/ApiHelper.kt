/*
 * Downloads phrase and word categories from the remote API and merges them into the local
 * PhraseHelper database, at most once per ApiHelper instance. checkPhrases watches the last-sync
 * time in a PhraseStore and, once it is a week old, enqueues two Retrofit calls. Each successful
 * response is merged on an IO coroutine, which adds unseen phrases to known categories or inserts
 * new categories, then refreshes the store. Network failures show a connection-error toast, while
 * unsuccessful HTTP responses are dropped without notice.
 */
package com.ixmevel.repo

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.ixmevel.R
import com.ixmevel.model.Category
import com.ixmevel.model.Phrase
import com.ixmevel.repo.db.PhraseHelper
import com.ixmevel.repo.db.insertCategories
import com.ixmevel.repo.db.updateCategories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.TimeUnit

class ApiHelper(private val context: Context) {

    /**
     * Set as soon as both requests are enqueued, whether or not they later succeed, so later
     * emissions never refetch on this instance.
     */
    private var synced = false

    private fun collectPhrasesAndWords(
        store: PhraseStore,
        response: Response<List<Category>>,
        phraseHelper: PhraseHelper,
        type: String
    ) {
        // The merge runs in a new IO-dispatcher scope that is not tied to any lifecycle, so
        // database calls stay off the callback thread.
        CoroutineScope(Dispatchers.IO).launch {
            if (isSuccessfulWithBody(response)) {
                // Stored categories of this type; an incoming category counts as known when its
                // name matches one of them.
                val repoPhrases = phraseHelper.getCategories(type)
                response.body()!!.forEach { c ->
                    if (repoPhrases.any { it.category == c.category }) {

                        val categoryMap: HashMap<String, String> = hashMapOf()
                        CountryData.countrys.forEach { countryDto -> categoryMap[countryDto.lng] = c.categoryMap[countryDto.lng].toString() }

                        c.phrases.forEach { p ->
                            val phraseMap: HashMap<String, String> = hashMapOf()

                            val map = p.phraseMap
                            val phrase = p.phrase
                            // Only languages listed in CountryData.countrys are kept, and a
                            // language missing from the response becomes the string "null" through
                            // toString().
                            CountryData.countrys.forEach { countryDto -> phraseMap[countryDto.lng] = map[countryDto.lng].toString() }
                            val newPhrase = Phrase(phrase, phraseMap)
                            var phraseFound = false
                            // The duplicate check scans every stored category of this type, not
                            // just the matching one, and needs both the text and the whole
                            // filtered map to be equal.
                            repoPhrases.forEach {
                                if (it.phrases.any { stored -> stored.phrase == newPhrase.phrase && stored.phraseMap == newPhrase.phraseMap }) phraseFound = true
                            }
                            if (!phraseFound) {
                                // The stored phrase list is cast to ArrayList and appended in
                                // place, then the whole category is written back.
                                val category = repoPhrases.firstOrNull { it.category == c.category }
                                (category?.phrases as ArrayList<Phrase>).add(newPhrase)
                                phraseHelper.updateCategories(category)
                            }
                        }
                    } else {
                        // New categories keep their incoming phrases unfiltered and are tagged
                        // with the request type.
                        val categ = Category(c.category, c.categoryMap, c.phrases, type)
                        Log.d("****", "collectPhrasesAndWords: $categ")
                        phraseHelper.insertCategories(categ)
                    }
                }
                // Runs once per successful response, so a full sync refreshes the store twice.
                store.refresh()
            }
        }
    }

    private fun fetchAllPhrases(store: PhraseStore, phraseHelper: PhraseHelper) {
        ApiClient.api(context).allPhrases().enqueue(object : Callback<List<Category>> {
            override fun onResponse(
                call: Call<List<Category>>,
                response: Response<List<Category>>
            ) {
                collectPhrasesAndWords(store, response, phraseHelper, "allPhrases")
            }

            override fun onFailure(call: Call<List<Category>>, t: Throwable) {
                Toast.makeText(context, R.string.connection_error, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun fetchAllWords(store: PhraseStore, phraseHelper: PhraseHelper) {
        ApiClient.api(context).allWords().enqueue(object : Callback<List<Category>> {
            override fun onResponse(
                call: Call<List<Category>>,
                response: Response<List<Category>>
            ) {
                collectPhrasesAndWords(store, response, phraseHelper, "allWords")
            }

            override fun onFailure(call: Call<List<Category>>, t: Throwable) {
                Toast.makeText(context, R.string.connection_error, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun isSuccessfulWithBody(response: Response<List<Category>>): Boolean {
        return response.isSuccessful && response.body() != null
    }

    // Fetches phrases and words once per instance when the last sync is at least a week old.
    suspend fun checkPhrases(store: PhraseStore, phraseHelper: PhraseHelper) {
        store.observeLastSync().collectLatest {
            // Example: a sync 8 days ago gives 691,200,000 ms, which is at least 604,800,000, so
            // fetching starts, while 6 days does nothing.
            if (System.currentTimeMillis() - it >= TimeUnit.DAYS.toMillis(7)) {
                if (!synced) {
                    fetchAllPhrases(store, phraseHelper)
                    fetchAllWords(store, phraseHelper)
                    synced = true
                }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: ApiHelper? = null

        /**
         * Synchronized so concurrent callers share one instance, whose context comes from the
         * first caller and is reused for all later API calls and toasts.
         */
        @Synchronized
        fun getOrCreate(context: Context): ApiHelper {
            if (instance == null) {
                instance = ApiHelper(context)
            }
            return instance!!
        }
    }
}
