/*
 * Runs ITranslator calls in coroutines on the main dispatcher, each in a new scope, so callers
 * return at once; downloadDictionaries hands the task it gets to its callback on the main thread.
 */
package com.ixrimex

import com.google.android.gms.tasks.Task
import com.raltevo.ITranslator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object HmTranslatorCompat {

    fun downloadDictionaries(translator: ITranslator, callback: (Task<*>?) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            val task = translator.downloadDictionaries()
            callback(task)
        }
    }

    fun prepareTranslation(translator: ITranslator, text: String) {
        CoroutineScope(Dispatchers.Main).launch {
            translator.prepareTranslation(text)
        }
    }
}
