// Stand-in for ML Kit (not served for the JVM): MlKitContext, with the members the app calls.
// It keeps the application context and the background threads that the stand-ins of ML Kit's
// translation, language identification and text recognition run their work on.
package com.google.mlkit.common.sdkinternal

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MlKitContext private constructor(val applicationContext: Context) {

    companion object {
        @Volatile
        private var instance: MlKitContext? = null

        /** Background threads of the stand-ins (daemon threads: they never keep a run alive). */
        @JvmStatic
        val workExecutor: ExecutorService = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "mlkit-standin").apply { isDaemon = true }
        }

        @JvmStatic
        fun initializeIfNeeded(context: Context): MlKitContext =
            instance ?: synchronized(this) {
                instance ?: MlKitContext(context.applicationContext ?: context).also { instance = it }
            }
    }
}
