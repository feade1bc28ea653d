// Stand-in for ML Kit (not served for the JVM): RemoteModelManager. The models it lists are the
// ones the stand-in of ML Kit's translation finds installed (Debian's apertium language pairs).
package com.google.mlkit.common.model

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.nl.translate.ApertiumEngine
import com.google.mlkit.nl.translate.TranslateRemoteModel

class RemoteModelManager private constructor() {

    /**
     * The downloaded models of the given kind; only translation models exist here.
     */
    fun <T : RemoteModel> getDownloadedModels(type: Class<T>): Task<Set<T>> =
        Tasks.call(MlKitContext.workExecutor) {
            if (type != TranslateRemoteModel::class.java) {
                emptySet()
            } else {
                @Suppress("UNCHECKED_CAST")
                ApertiumEngine.installedLanguages().map { TranslateRemoteModel(it) as T }.toSet()
            }
        }

    companion object {
        private val instance = RemoteModelManager()

        @JvmStatic
        fun getInstance(): RemoteModelManager = instance
    }
}
