// Stand-in for ML Kit (not served for the JVM): Translator, with the members the app calls. Closed
// with the lifecycle it observes, as ML Kit's is.
package com.google.mlkit.nl.translate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.tasks.Task
import com.google.mlkit.common.model.DownloadConditions
import java.io.Closeable

interface Translator : Closeable, DefaultLifecycleObserver {

    /** Makes the pair's model available; fails when there is no model for the pair. */
    fun downloadModelIfNeeded(conditions: DownloadConditions): Task<Void>

    /** The translation of the text; fails when the pair's model is missing. */
    fun translate(input: String): Task<String>

    override fun close()

    override fun onDestroy(owner: LifecycleOwner) {
        close()
    }
}
