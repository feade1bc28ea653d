/*
 * Gives access to phrase categories through the DAO from PhraseDatabase and toggles favorites
 * stored inside their phrases. Reads run on the caller's thread. Writes are launched on a new IO
 * coroutine and return at once, so callers can't tell when they finish. getHelper keeps one shared
 * instance.
 */
package com.ixmevel.repo.db

import android.content.Context
import androidx.lifecycle.LiveData
import com.ixmevel.model.Category
import com.ixmevel.model.Favorite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhraseHelper(private val context: Context) {

    val dao = PhraseDatabase(context).getPhraseDao()
    val categoryDao get() = dao

    fun observeCategories(cat: String): LiveData<List<Category>> {
        return dao.observeCategories(cat)
    }

    fun getCategories(cat: String): List<Category> {
        return dao.getCategories(cat)
    }

    fun insert(vararg category: Category) {
        // Each call makes a fresh scope that no lifecycle owns, so the write still finishes after
        // the caller goes away.
        CoroutineScope(Dispatchers.IO).launch { dao.insert(*category) }
    }

    fun update(vararg category: Category) {
        CoroutineScope(Dispatchers.IO).launch { dao.update(*category) }
    }

    fun addOrRemoveFav(cat: String, favorite: Favorite) {
        CoroutineScope(Dispatchers.IO).launch {
            // The list is loaded again inside the coroutine, so the toggle works on stored data
            // rather than on anything the caller holds.
            val dbCat = dao.getCategories(cat)
            // Remove the favorite if some phrase already holds it
            for (category in dbCat) {
                for (phrase in category.phrases) {
                    phrase.favorites?.find { it.src == favorite.src && it.target == favorite.target }
                        ?.also {
                            (phrase.favorites as ArrayList<Favorite>).remove(favorite)
                            // The phrase is only reachable through its category, so the whole
                            // category is written back to save the change.
                            dao.update(category)
                            // Returning here makes the method a toggle: a match is removed and the
                            // adding pass below never runs.
                            return@launch
                        }
                }
            }
            // Otherwise add it to the first phrase containing its source text
            for (category in dbCat) {
                for (phrase in category.phrases) {
                    phrase.phraseMap.containsValue(favorite.src).also {
                        if (it) {
                            // An empty list is replaced as well as a null one, so the ArrayList
                            // cast below always holds.
                            if (phrase.favorites.isNullOrEmpty()) {
                                phrase.favorites = ArrayList()
                            }
                            (phrase.favorites as ArrayList<Favorite>).add(favorite)
                            dao.update(category)
                            // Only the first phrase whose phraseMap values contain favorite.src
                            // gets the favorite. If no phrase matches, nothing is written.
                            return@launch
                        }
                    }
                }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: PhraseHelper? = null

        /**
         * The synchronized check creates at most one helper. The context from the first call is
         * kept, and later contexts are ignored.
         */
        @Synchronized
        fun getHelper(context: Context): PhraseHelper {
            return instance ?: PhraseHelper(context).also {
                instance = it
            }
        }
    }

}
