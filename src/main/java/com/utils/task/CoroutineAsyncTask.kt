/*
 * Runs doInBackground on the Default dispatcher, then passes its result to onPostExecute on the
 * Main thread.
 */
package com.utils.task

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CoroutineAsyncTask<Params, Progress, Result> {

    abstract fun doInBackground(vararg params: Params): Result

    open fun onPostExecute(result: Result) {}

    fun execute(vararg params: Params) {
        // GlobalScope ties the work to no lifecycle, so it cannot be cancelled from here.
        GlobalScope.launch(Dispatchers.Default) {
            val result = doInBackground(*params)
            withContext(Dispatchers.Main) {
                onPostExecute(result)
            }
        }
    }
}
