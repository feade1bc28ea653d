package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

/**
 * Receives activity results.
 */
fun interface CallbackManager {

    /**
     * Handles an activity result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /**
     * A Factory class to create default CallbackManager instances.
     */
    object Factory {
        /**
         * Creates a new callback manager.
         *
         * @return A new Callback Manager
         */
        @JvmStatic
        fun create(): CallbackManager {
            // Returns a new instance on every call; nothing is shared between callers.
            return CallbackManagerImpl()
        }
    }

    /**
     * Represents all necessary parameters for handling activity result:
     *
     * @property requestCode request code from activity result
     * @property resultCode result code from activity result
     * @property data        data from activity result
     */
    data class ActivityResultParameters(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?,
    )
}
