package com.alvolor.fragments.home

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.alvolor.TranslateConfigure
import com.alvolor.repo.TranslateHistory
import com.alvolor.repo.TranslateRepo
import detection.LanguageScore

/**
 * Holds home-screen translation state: language detection results arrive asynchronously from ML
 * Kit and are published through LiveData, while history reads and writes are passed on to
 * TranslateRepo.
 */
class TranslateViewModel(var app: Application): AndroidViewModel(app) {
    private val TAG = "TranslateViewModel_"
    val repo = TranslateRepo(app)

    private val _detectedLng = MutableLiveData<String>()
    val detectedLng : MutableLiveData<String> get() = _detectedLng

    private val _detectedLngPosition = MutableLiveData<Int>()
    val detectedLngPosition : MutableLiveData<Int> get() = _detectedLngPosition

    /**
     * The history LiveData is fetched once from the repository when the view model is constructed,
     * and observers get every later change through it.
     */
    private var _historyList: LiveData<List<TranslateHistory>> = repo.getAllHistory()
    val historyList: LiveData<List<TranslateHistory>> get() = _historyList

    /**
     * The names and codes arrays are parallel, so index i maps a code to its display name. For
     * example, with codes ["en","fr"] and lngCode "fr", names[1] and position 1 are posted. With
     * no match, neither LiveData changes.
     */
    private fun findLng(lngCode:String) {
        val names = TranslateConfigure.getLanguageNames(app.applicationContext)
        val codes = TranslateConfigure.getLanguageCodes(app.applicationContext)
        for (i in codes.indices){
            if(codes[i] == lngCode){
                _detectedLng.value = names[i]
                _detectedLngPosition.value = i
                break
            }
        }
    }

    /**
     * Each call gets an ML Kit client and asks for all candidate languages with their confidence.
     * The outcome is handled later in the success listener, so this method returns before
     * detection finishes.
     */
    fun setDetectedLng(text: String) {
        val client = LanguageIdentification.getClient()
        val result = client.identifyPossibleLanguages(text)
        result.addOnSuccessListener { languages ->
            val predictions = ArrayList<LanguageScore>()
            for (language in languages) {
                predictions.add(LanguageScore(language.languageTag,language.confidence))
            }
            // Sorting by descending confidence puts the best guess first. For example, en 0.3 and
            // fr 0.6 give fr at index 0.
            predictions.sortByDescending { it.confidence }
            val lngCode = predictions[0].tag
            // "und" is reported when no language could be identified
            if(lngCode != "und")
                findLng(lngCode)
        }.addOnFailureListener { e ->
            Log.d(TAG, "setDetectedLng: ${e.printStackTrace()}")
        }
    }

    fun updateFav(history: TranslateHistory){
        // Builds a copy with isFav inverted but with the same id, so repo.update changes the
        // existing row instead of adding a new one.
        val updatedHistory = TranslateHistory(history.srcText,history.targetText,!history.isFav,history.id)
        repo.update(updatedHistory)
    }

    fun delete(vararg history:TranslateHistory){
        repo.delete(*history)
    }

    fun insert(vararg history:TranslateHistory){
        repo.insert(*history)
    }



}
