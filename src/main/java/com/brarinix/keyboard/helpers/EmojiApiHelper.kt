/*
 * Links a remote emoji-sound API with the sound table of MessageDatabase. getEmojiSounds fetches
 * request entries on the IO dispatcher and, only for a successful response with a body, saves them
 * as rows through insertEmojis. updateDownloadedVideo streams a response body into a file, stores
 * the file's absolute path on a copy of the record and hands that copy to the callback on the main
 * thread. downloadVideo only rewrites the given record and reports it. If RetrofitClient returns
 * no Retrofit, apiService is null and getEmojiSounds stores nothing.
 */
package com.brarinix.keyboard.helpers

import android.content.Context
import com.brarinix.ai_core.db.MessageDatabase
import com.brarinix.ai_core.db.model.EmojiSounds
import com.brarinix.ai_core.db.model.EmojiSoundsRequest
import com.brarinix.ai_core.db.remote.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.File
import java.io.FileOutputStream

class EmojiApiHelper(private val context: Context) {

    private val apiService = RetrofitClient.getRetrofit(context)?.create(RetrofitClient.ApiService::class.java)

    private fun database() = MessageDatabase.getInstance(context)
    fun downloadVideo(emojiSounds: EmojiSounds, onDownloadCompleted: ((EmojiSounds) -> Unit)?) {
        // The callback is posted to the main thread only after the database update returns.
        CoroutineScope(Dispatchers.IO).launch {
            database().soundDao().updateEmojiSounds(emojiSounds)
            CoroutineScope(Dispatchers.Main).launch {
                onDownloadCompleted?.invoke(emojiSounds)
            }
        }
    }

    suspend fun insertEmojis(emojiSounds: List<EmojiSoundsRequest>) {
        withContext(Dispatchers.IO) {
            // Each request becomes a row carrying only its unicode and keywords; the other fields
            // take the constructor's defaults.
            database().soundDao().insertAllEmojiSounds(
                *emojiSounds.map {
                    EmojiSounds(
                        emojiUnicode = it.emojiUnicode,
                        keyWords = it.keyWords
                    )
                }.toTypedArray()
            )
        }
    }

    suspend fun getEmojiSounds() {
        val response = withContext(Dispatchers.IO) {
            // With no service the block yields null, so the code below inserts nothing.
            val call: Call<List<EmojiSoundsRequest>> =
                apiService?.getEmojiSoundsRequests("YOUR_APP_ID") ?: return@withContext null
            // execute blocks until the response arrives, which is why it runs on the IO
            // dispatcher.
            call.execute()
        }
        val emojiSounds = response?.body()
        if (response?.isSuccessful == true && emojiSounds != null) {
            insertEmojis(emojiSounds)
        }
    }

    fun updateDownloadedVideo(
        downloadedEmojiSound: File,
        emojiSounds: EmojiSounds,
        body: ResponseBody,
        onDownloadCompleted: ((EmojiSounds) -> Unit)?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The output file is overwritten, and use closes both streams even when a read or
            // write throws.
            FileOutputStream(downloadedEmojiSound).use { fileOutputStream ->
                body.byteStream().use { inputStream ->
                    val buffer = ByteArray(8192)
                    var bytesRead: Int
                    // read returns -1 at end of stream, which ends the loop; each pass writes at
                    // most 8192 bytes.
                    while ((inputStream.read(buffer).also { bytesRead = it }) >= 0) {
                        fileOutputStream.write(buffer, 0, bytesRead)
                    }
                }
            }
            // The caller's record is left unchanged; the database and the callback both get the
            // copy with the path set.
            val emojiSoundsCopy = emojiSounds.copy(
                downloadPath = downloadedEmojiSound.absolutePath
            )
            database().soundDao().updateEmojiSounds(
                emojiSoundsCopy
            )
            CoroutineScope(Dispatchers.Main).launch {
                onDownloadCompleted?.invoke(emojiSoundsCopy)
            }
        }
    }
}
