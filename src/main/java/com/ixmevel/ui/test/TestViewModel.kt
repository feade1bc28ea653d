/*
 * Holds the quiz screen's state as LiveData: the loading, next-button and error flags, a
 * navigation event, the category, the two languages, the questions and the correct answers
 * gathered so far. Most setters write values at once, but resetAll posts them, so it can run off
 * the main thread; testScore follows the size of the answer list. Saving and deleting answers go
 * through the lazily built database on the IO dispatcher, and loadSavedAnswers suspends until the
 * saved-answers LiveData gives its first value.
 */
package com.ixmevel.ui.test

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.ixmevel.repo.db.PhraseDatabase
import com.ixmevel.ui.test.result.Answer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import utils.SingleLiveEvent
import validation.isVerifyAnswer
import java.util.Locale

class TestViewModel(private val app: Application) : AndroidViewModel(app) {

    /**
     * Built on first use, so creating the view model does not construct the database.
     */
    private val dbPhrase: PhraseDatabase by lazy { getRepository() }

    private fun getRepository(): PhraseDatabase {
        return PhraseDatabase(app)
    }

    fun repository() = dbPhrase

    private val _isLoading = MutableLiveData(false)
    val isLoadingState: LiveData<Boolean> get() = _isLoading

    private val _next = MutableLiveData(false)
    val isBtnNextState: LiveData<Boolean> get() = _next

    /**
     * Fired only by clearData, after it has cleared the three flags.
     */
    private val _mNavigation = SingleLiveEvent<Unit>()
    val mNavigationState: LiveData<Unit> get() = _mNavigation

    private val _hasError = MutableLiveData(false)
    val isAnyErrorState: LiveData<Boolean> get() = _hasError

    /**
     * Starts at 1, and resetAll puts it back to 1; nothing outside the class can read it.
     */
    private val _position = MutableLiveData(1)
    private val _mQuestionLanguage =
        MutableLiveData<Locale>()
    val mQuestionLanguage: LiveData<Locale> get() = _mQuestionLanguage
    private val _mWordsLanguage =
        MutableLiveData<Locale>()
    val mWordsLanguage: LiveData<Locale> get() = _mWordsLanguage
    private val _mCategory = MutableLiveData<String>()
    val mCategory: LiveData<String> get() = _mCategory
    private val _mQuestions = MutableLiveData<List<Test>>()
    val mQuestions: LiveData<List<Test>> get() = _mQuestions

    private val _correctAnswers = MutableLiveData<List<Answer>>()
    val correctAnswersList: LiveData<List<Answer>> get() = _correctAnswers

    // The forms the quiz and its result read: the category asked, the questions and how many
    // were left to ask, the two languages, and the score (the correct answers).
    val selectedCategory: MutableLiveData<String> get() = _mCategory
    val testQuestions: MutableLiveData<List<Test>> get() = _mQuestions
    val testQuestionSize = MutableLiveData<Int>()
    val localeLiveData: LiveData<Locale> get() = mWordsLanguage
    fun questionLocale(): Locale = getQuestionLanguage()
    fun initTest() = resetAll()
    /**
     * Counts the accepted answers, so three added answers give 3, and the empty list that resetAll
     * posts gives 0.
     */
    val testScore: LiveData<Int> = _correctAnswers.map { it.size }

    private val _selectedIndex = MutableLiveData<Int?>(null)
    /**
     * True once any index is chosen, index 0 included, and false again after clearSelection; it
     * says only that something is selected, not that the choice was right.
     */
    private val isRightAnswerState: LiveData<Boolean> = _selectedIndex.map { it != null }

    fun clearSelection() {
        _selectedIndex.value = null
    }

    fun selectIndex(index: Int) {
        _selectedIndex.value = index
    }

    fun setLoading(loading: Boolean) {
        _isLoading.value = loading
    }

    fun setNext(next: Boolean) {
        _next.value = next
    }

    /**
     * postValue applies these values later on the main thread, so reading them right after this
     * call may still show the old ones. Category, languages, questions and selection are left as
     * they are.
     */
    fun resetAll() {
        _isLoading.postValue(false)
        _next.postValue(false)
        _hasError.postValue(false)
        _position.postValue(1)
        _correctAnswers.postValue(emptyList())
    }

    fun setError(error: Boolean) {
        _hasError.value = error
    }

    fun setPosition(position: Int) {
        _position.value = position
    }

    fun setCategory(value: String) {
        _mCategory.value = value
    }

    fun setQuestionLanguage(locale: Locale) {
        _mQuestionLanguage.value = locale
    }

    fun setWordsLanguage(locale: Locale) {
        _mWordsLanguage.value = locale
    }


    // Keeps a random selection of twelve questions.
    fun setQuestions(questions: List<Test>) {
        // With fewer than twelve questions, take keeps them all, shuffled; an empty input gives an
        // empty list.
        _mQuestions.value = questions.shuffled().take(12)
    }

    /**
     * Writes synchronously, unlike resetAll, and leaves the position and the answers as they are.
     */
    fun clearData() {
        _isLoading.value = false
        _next.value = false
        _hasError.value = false
        _mNavigation.value = Unit
    }

    fun getSelectedIndex(): MutableLiveData<Int?> {
        return _selectedIndex
    }

    fun addCorrectAnswer(answer: Answer?) {
        // Copies the list so observers get a new instance; with no value yet, it starts from an
        // empty list.
        val list = _correctAnswers.value?.toMutableList() ?: mutableListOf()
        if (answer.isVerifyAnswer()) {
            list.add(answer!!)
        }
        // Set even when the answer was rejected, so observers are notified either way.
        _correctAnswers.value = list
    }

    fun saveCorrectAnswer(test: Test) {
        // The call returns before the write ends, and the write is cancelled if the view model is
        // cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            dbPhrase.saveAnswer(test)
        }
    }

    fun deleteCorrectAnswer(test: Test) {
        viewModelScope.launch(Dispatchers.IO) {
            dbPhrase.deleteAnswer(test)
        }
    }

    /**
     * first() waits for the LiveData's first value, so this suspends until the database query has
     * produced one.
     */
    suspend fun loadSavedAnswers() = getSavedAnswers().asFlow().first()

    fun hasError(): Boolean = isAnyErrorState.value == true

    fun getCategory(): String = mCategory.value ?: ""

    /**
     * English when no question language has been set.
     */
    fun getQuestionLanguage(): Locale = mQuestionLanguage.value ?: Locale("en")

    /**
     * Spanish when no words language has been set.
     */
    fun getWordsLanguage(): Locale = mWordsLanguage.value ?: Locale("es")

    fun getSavedAnswers() = dbPhrase.getSavedAnswers()

    fun isLoading(): Boolean = _isLoading.value == true

}
