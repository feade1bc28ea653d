/*
 * Holds a single download URL string as an immutable data value.
 */
package com.alvolor.remote

import androidx.annotation.Keep

@Keep
data class DownloadModel(
    val downloadUrl: String
)
