/*
 * Exposes the phrase store's flows and the database helper's per-category query as LiveData for
 * fragments. Setting the mode string switches the phrase list to that category's query and records
 * the category as it goes. Saving languages, toggling favorites and checking the API run as
 * coroutines in viewModelScope, so they are cancelled when the view model is cleared.
 */
package com.ixmevel.ui.phrase

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ixmevel.model.Category
import com.ixmevel.model.Country
import com.ixmevel.model.Favorite
import com.ixmevel.repo.ApiHelper
import com.ixmevel.repo.PhraseStore
import com.ixmevel.repo.db.PhraseHelper
import kotlinx.coroutines.launch

class PhraseViewModel(
    application: Application
) : AndroidViewModel(application) {

    internal val apiHelper: ApiHelper by lazy {
        ApiHelper.getOrCreate(application)
    }
    internal val phraseHelper: PhraseHelper by lazy {
        PhraseHelper.getHelper(application)
    }
    internal val phraseStore: PhraseStore by lazy {
        PhraseStore.getInstance(application)
    }
    /**
     * Reading phraseStore here runs its lazy getter during construction, so the store is created
     * with the view model rather than on first use.
     */
    private val stateLiveData = phraseStore.getStateFlow().asLiveData()
    private val statusLiveData = phraseStore.getStatusFlow().asLiveData()
    private val resultLiveData = phraseStore.getResultFlow().asLiveData()
    //////////////////////   For Phrases    \\\\\\\\\\\\\\\\\\\\
    var category = "allPhrases"
        private set
    val modeLiveData: MutableLiveData<String> = MutableLiveData("allPhrases")
    fun setMode(mode: String) {
        modeLiveData.value = mode
    }
    // Remembers the selected category before loading its phrases
    private fun loadPhrases(category: String) = phraseHelper.observeCategories(category.also {
        this.category = it
    })
    /**
     * Each new mode value drops the previous query and observes the new one. The initial
     * "allPhrases" loads once this LiveData is observed, and category only updates while it is
     * active.
     */
    private val phrasesLiveData = modeLiveData.switchMap { category ->
        loadPhrases(category)
    }

    // The forms the fragments read: the list shown (both for the phrase screen and the quiz), and
    // the languages chosen in the store.
    val mode: MutableLiveData<String> get() = modeLiveData
    /**
     * The fallback to category applies only if null is posted, since modeLiveData starts with a
     * value.
     */
    val selectedMode: String get() = modeLiveData.value ?: category
    val categoryList: LiveData<List<Category>> get() = phrasesLiveData
    /**
     * This is the same LiveData as categoryList, so the quiz and the phrase screen always get the
     * same list.
     */
    val questions: LiveData<List<Category>> get() = phrasesLiveData
    val sourceLanguage: LiveData<Country> = phraseStore.sourceCountry().asLiveData()
    val targetLanguage: LiveData<Country> = phraseStore.targetCountry().asLiveData()

    fun getStateLiveData() = stateLiveData
    fun getStatusLiveData() = statusLiveData
    fun getPhrasesLiveData() = phrasesLiveData

    fun updateSrcLng(src: Country?, target: Country?) {
        // Nothing is saved unless both countries are given, so the pair is never half-updated by
        // this call.
        if (src == null || target == null) return
        viewModelScope.launch {
            phraseStore.saveSourceCountry(src)
            phraseStore.saveTargetCountry(target)
        }
    }

    fun addOrRemoveFav(cat: String, phrase: Favorite) {
        viewModelScope.launch {
            phraseHelper.addOrRemoveFav(cat, phrase)
        }
    }

    fun checkPhrasesFromApi() {
        viewModelScope.launch {
            apiHelper.checkPhrases(phraseStore, phraseHelper)
        }
    }
}
