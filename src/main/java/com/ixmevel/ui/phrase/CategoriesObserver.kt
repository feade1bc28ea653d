package com.ixmevel.ui.phrase

import com.ixmevel.model.Category

/**
 * Takes the categories of the list shown into the phrase screen. The category the module was
 * opened with (loadCategory) is opened once, when it is first listed, through the same gate as a
 * tap on it.
 */
class CategoriesObserver(private val fragment: PhraseFragment, private var loadCategory: String?) : (List<Category>) -> Unit {

    override fun invoke(categories: List<Category>) {
        fragment.categories = categories
        fragment.applySourceLanguage(fragment.sourceCountry)
        val position = categories.indexOfFirst { it.category == loadCategory }
        if (position >= 0) {
            loadCategory = null
            fragment.openCategoryWithAd(categories[position], position)
        }
    }
}
