package com.alvolor.lock_screen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import prefs.LanguagePrefs
import app.util.MediaFiles
import com.alvolor.repo.TranslateHistory
import com.alvolor.repo.TranslateRepo
import com.utils.task.CoroutineAsyncTask
import model.TranslateItem
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds the lock-screen word list from a bundled JSON asset. Each entry is combined with a
 * translation picked by language preference, its favourite flag from the database, and a matching
 * background image file.
 */
class LSViewModel (private val app: Application):AndroidViewModel(app) {
    val repo = TranslateRepo(app)
    val lngPref: LanguagePrefs = LanguagePrefs.get(app.applicationContext)
    private val _words = MutableLiveData<ArrayList<TranslateItem>>()
    val words get() = _words

    /**
     * Reads the whole asset into one buffer sized by available(). On IOException it returns null,
     * and the loader then yields an empty list.
     */
    private fun loadJSONFromAsset(): String? {
        val json: String?
        try {
            val stream =app.assets.open("tr_ls_words.json")
            val size = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()
            json = String(buffer, Charset.forName( "UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    /**
     * Loading starts as soon as the view model is created, so the activity's observer gets data
     * without asking for it.
     */
    init {
        loadList()
    }

    fun loadList(){
        WordLoadTask().execute()
    }

    /**
     * JSON parsing, DAO queries and file lookups run in doInBackground; onPostExecute then posts
     * the list to _words.
     */
    inner class WordLoadTask : CoroutineAsyncTask<TranslateHistory, Boolean, ArrayList<TranslateItem>?>() {
        override fun doInBackground(vararg params: TranslateHistory): ArrayList<TranslateItem> {
            try {
                val json = loadJSONFromAsset()
                if (json != null) {
                    val root = JSONObject(json)
                    val screens = root.getJSONArray("screens")
                    val list = ArrayList<TranslateItem>()
                    for (i in 0 until screens.length()) {
                        val screen = screens.getJSONObject(i)
                        val srcText = screen.getString("words")
                        val imageId = screen.getString("id")
                        val desc = screen.getString("desc")

                        val wordsMap = screen.getJSONObject("words_map")

                        // The translation is chosen in order: the preferred language code, then
                        // the device locale's language, then the "es" key. For example, with
                        // preference "de" missing and locale "fr" present, the French text is
                        // used. If "es" is also absent, getString throws and the whole list is
                        // dropped.
                        var targetText = wordsMap.optString(lngPref.languageCode, null)
                        if(targetText == null)
                            targetText = wordsMap.optString(Locale.getDefault().language, null)
                        if(targetText == null)
                            targetText = wordsMap.getString("es")

                        val dao = repo.getDao()
                        val isFav = dao.isFavorite(srcText)
                        val background = findBackground(imageId)
                        list.add(TranslateItem(srcText,desc,targetText,background?.absolutePath,isFav))
                    }
                    return list
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return ArrayList()
        }
        override fun onPostExecute(result: ArrayList<TranslateItem>?) {
            // A null result leaves the current words unchanged.
            result?.let {
                _words.value = it
            }
        }
    }

    /**
     * Compares each file's name up to the first dot with the screen id, so "12.jpg" matches id
     * "12". It returns null when the folder listing is null or empty.
     */
    private fun findBackground(name: String): File? {
        val files = MediaFiles.getFiles(app.applicationContext,"Lock Screen Bg")
        if(files!=null && files.isNotEmpty()){
           for (file in files){
               val baseName = file.name.substring(0,file.name.indexOf("."))
               if(baseName == name)
                   return file
           }
        } else
            return null

        // no background matches the id, fall back to the first one
        return files[0]
    }

    /**
     * After the insert, the whole list is reloaded so every card's favourite flag is read again
     * from the database.
     */
    fun updateFav(history: TranslateHistory){
        repo.insertIfNotExists(history) {
            loadList()
        }
    }

}
