/*
 * Keeps the list of available languages and the two chosen languages for a two-language picker,
 * and writes each choice's abbreviation to LangPreferences. The list is loaded once, from
 * LangModelRepository, when the view model is created. Each selection is found by searching that
 * loaded list. So a setter called before loading finishes leaves its selection null, even though
 * the abbreviation is already stored. changeLanguages swaps both the shown selections and the
 * stored abbreviations.
 */
package com.rallelix.ui.selectlang

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rallelix.helper.LangPreferences
import com.rallelix.model.LangModel
import kotlinx.coroutines.launch
import repository.LangModelRepository

class SelectLangViewModel(application: Application) : AndroidViewModel(application) {

    private val prefHelper = LangPreferences(application.applicationContext)

    private val _allLanguages = MutableLiveData<List<LangModel>?>()
    val allLanguages: LiveData<List<LangModel>?>
        get() = _allLanguages

    private val _firstSelectedLang = MutableLiveData<LangModel?>()
    val firstSelectedLang: LiveData<LangModel?> get() = _firstSelectedLang

    private val _secondSelectedLang = MutableLiveData<LangModel?>()
    val secondSelectedLang: LiveData<LangModel?> get() = _secondSelectedLang

    init {
        fillAllLanguages()
    }

    fun changeLanguages() {
        // If either selection is still null, the method returns here, so neither the LiveData
        // values nor the preferences are swapped.
        val firstSelectedLang = firstSelectedLang.value ?: return
        val secondSelectedLang = secondSelectedLang.value ?: return
        _firstSelectedLang.value = secondSelectedLang
        _secondSelectedLang.value = firstSelectedLang
        val firstSelectedLangAbbreviation = prefHelper.firstSelectedLangAbbreviation
        val secondSelectedLangAbbreviation = prefHelper.secondSelectedLangAbbreviation
        prefHelper.firstSelectedLangAbbreviation = secondSelectedLangAbbreviation
        prefHelper.secondSelectedLangAbbreviation = firstSelectedLangAbbreviation
    }

    fun setFirstSelectedLangId(abbreviation: String) {
        prefHelper.firstSelectedLangAbbreviation = abbreviation
        // find gives null when the list is not loaded yet or has no entry with this abbreviation,
        // while the preference keeps the new abbreviation anyway.
        _firstSelectedLang.value = allLanguages.value?.find { it.abbreviation == abbreviation }
    }

    fun setSecondSelectedLangId(abbreviation: String) {
        prefHelper.secondSelectedLangAbbreviation = abbreviation
        _secondSelectedLang.value = allLanguages.value?.find { it.abbreviation == abbreviation }
    }

    /**
     * viewModelScope runs on the main dispatcher, so setting value directly is allowed; the load
     * is cancelled if the view model is cleared first.
     */
    private fun fillAllLanguages() = viewModelScope.launch {
        _allLanguages.value = LangModelRepository.getLanguages(getApplication<Application>().applicationContext)
    }
}
