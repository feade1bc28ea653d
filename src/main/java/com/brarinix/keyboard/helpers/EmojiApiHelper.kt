package com.brarinix.keyboard.helpers

import com.brarinix.ai_core.db.model.EmojiSounds
import com.brarinix.ai_core.db.model.EmojiSoundsRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.File
import java.io.FileOutputStream

class EmojiApiHelper {
    /**
     * Writes the record unchanged, then calls back on the main thread once the update has
     * finished.
     */
    fun downloadVideo(emojiSounds: EmojiSounds, onDownloadCompleted: ((EmojiSounds) -> Unit)?) {
        CoroutineScope(Dispatchers.IO).launch {
            database().emojiSoundsDao.updateEmojiSounds(emojiSounds)
            CoroutineScope(Dispatchers.Main).launch {
                onDownloadCompleted?.invoke(emojiSounds)
            }
        }
    }

    suspend fun insertEmojis(emojiSounds: List<EmojiSoundsRequest>) {
        withContext(Dispatchers.IO) {
            // Each request becomes a record holding only the emoji and its keywords.
            database().emojiSoundsDao.insertAllEmojiSounds(
                *emojiSounds.map {
                    EmojiSounds(
                        emojiUnicode = it.emojiUnicode,
                        title = it.keyWords
                    )
                }.toTypedArray()
            )
        }
    }

    /**
     * Does nothing when apiService is null, the call fails or the body is empty; an exception from
     * execute reaches the caller.
     */
    suspend fun getEmojiSounds() {
        val response = withContext(Dispatchers.IO) {
            val call: Call<List<EmojiSoundsRequest>> =
                apiService?.getEmojiSoundsRequests("YOUR_APP_ID") ?: return@withContext null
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
            FileOutputStream(downloadedEmojiSound).use { fileOutputStream ->
                body.byteStream().use { inputStream ->
                    val buffer = ByteArray(8192)
                    var bytesRead: Int
                    // read returns -1 at end of stream; a read of 0 writes nothing and the loop
                    // continues.
                    while ((inputStream.read(buffer).also { bytesRead = it }) >= 0) {
                        fileOutputStream.write(buffer, 0, bytesRead)
                    }
                }
            }
            // The path is stored only after the whole file is written, and the callback gets this
            // copy rather than the original.
            val emojiSoundsCopy = emojiSounds.copy(
                videoPath = downloadedEmojiSound.absolutePath
            )
            database().emojiSoundsDao.updateEmojiSounds(
                emojiSoundsCopy
            )
            CoroutineScope(Dispatchers.Main).launch {
                onDownloadCompleted?.invoke(emojiSoundsCopy)
            }
        }
    }
}
