/*
 * Wraps the history DAO, running database writes on IO coroutines and returning results through
 * callbacks posted to the main dispatcher. The database, DAO and the observable list of all rows
 * are obtained once at construction, so getAllHistory hands back the same LiveData on every call.
 * insertIfNotExists chains a background existence check and insert with an update of the same
 * entry before its callback runs.
 */
package com.alvolor.repo

import android.app.Application
import androidx.lifecycle.LiveData
import com.utils.task.CoroutineAsyncTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TranslateRepo(private var application: Application) {

    private val historyDatabase : TranslateHistoryDatabase = TranslateHistoryDatabase.getInstance(application)
    private var dao : TranslateDao = historyDatabase.translateDao()
    private val allHistory : LiveData<List<TranslateHistory>> = dao.getAll()

    fun insert(vararg history: TranslateHistory){
        CoroutineScope(Dispatchers.IO).launch {
            // Only the first item's texts are checked; if that pair exists, none of the passed
            // items are inserted.
            if(!getDao().exists(history[0].srcText, history[0].targetText)){
                getDao().insert(*history)
            }
        }
    }

    fun insertIfNotExists(translateHistory: TranslateHistory, onDone: (Boolean) -> Unit) {
        // The caller's onDone receives the update's result, not the exists flag that
        // CheckInsertTask reports.
        CheckInsertTask(dao, onDone = {
            updateWithCallback(translateHistory, onDone = onDone)
        }).execute(translateHistory)
    }

    fun update(history: TranslateHistory){
        updateWithCallback(history){}
    }

    fun updateWithCallback(history: TranslateHistory, onDone: (Boolean) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            getDao().update(history)
            // Switches to the main dispatcher so the callback can touch UI state.
            CoroutineScope(Dispatchers.Main).launch {
                onDone(true)
            }
        }
    }

    fun delete(vararg history: TranslateHistory){
        CoroutineScope(Dispatchers.IO).launch {
            getDao().delete(*history)
        }
    }

    fun getAllHistory() : LiveData<List<TranslateHistory>> = allHistory

    fun getDao() = dao

    /**
     * doInBackground inserts the params when the pair is absent and returns whether it already
     * existed; onPostExecute forwards that flag only when non-null.
     */
    inner class CheckInsertTask(private var dao : TranslateDao, private var onDone: (Boolean) -> Unit) : CoroutineAsyncTask<TranslateHistory, Boolean, Boolean?>(){
        override fun doInBackground(vararg params: TranslateHistory): Boolean {
            val exists = dao.exists(params[0].srcText, params[0].targetText)
            if (!exists) {
                dao.insert(*params)
            }
            return exists
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            if(result != null){
                onDone(result)
            }
        }
    }
}
