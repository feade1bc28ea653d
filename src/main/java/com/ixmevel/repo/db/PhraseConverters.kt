package com.ixmevel.repo.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixmevel.model.Favorite
import com.ixmevel.model.Phrase

/**
 * Room's converters of the phrasebook's database: lists and maps are stored as JSON text. Lists
 * come back as ArrayLists, which the favorite toggle adds to and removes from.
 */
class listPhraseConverter {
    @TypeConverter
    fun fromPhrases(phrases: List<Phrase>): String = Gson().toJson(phrases)

    @TypeConverter
    fun toPhrases(json: String): List<Phrase> = Gson().fromJson(json, object : TypeToken<ArrayList<Phrase>>() {}.type)
}

class listFavoriteConverter {
    @TypeConverter
    fun fromFavorites(favorites: List<Favorite>?): String = Gson().toJson(favorites.orEmpty())

    @TypeConverter
    fun toFavorites(json: String): List<Favorite> = Gson().fromJson(json, object : TypeToken<ArrayList<Favorite>>() {}.type)
}

class phraseMapConverter {
    @TypeConverter
    fun fromMap(map: HashMap<String, String>): String = Gson().toJson(map)

    @TypeConverter
    fun toMap(json: String): HashMap<String, String> = Gson().fromJson(json, object : TypeToken<HashMap<String, String>>() {}.type)
}
