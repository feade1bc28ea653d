package com.ixmevel.repo.db

import com.ixmevel.model.Favorite

// Removes the favorite if a phrase already holds it, otherwise adds it to the first phrase containing its source text.
suspend fun PhraseHelper.addOrRemoveFav(cat:String, phrase: Favorite) {
    val list = categoryDao.getCategory(cat)

    // A favorite counts as held when any phrase has one with the same src and target.
    list.forEach {
        it.phrases.forEach { p ->
            val favorite = p.favorites?.find { fav -> fav.src == phrase.src && fav.target == phrase.target }
            if(favorite != null) {
                (p.favorites as ArrayList<Favorite>).remove(phrase)
                categoryDao.update(it)
                // This return leaves the whole function, so a removal ends the call and the add
                // pass never runs.
                return
            }
        }
    }

    list.forEach {
        it.phrases.forEach { p ->
            if (p.phraseMap.containsValue(phrase.src)) {
                // A null or empty list is replaced by a new one before the favorite is added.
                if (p.favorites.isNullOrEmpty()) {
                    p.favorites = mutableListOf()
                }
                (p.favorites as ArrayList<Favorite>).add(phrase)
                // The whole owning category is written back, since favorites live inside its
                // phrases.
                categoryDao.update(it)
                return
            }
        }
    }
}
