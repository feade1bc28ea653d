/*
 * Talks to the remote assistant API through a Retrofit service built once per instance: it fetches
 * remaining credits asynchronously and sends chat messages as multipart requests whose streamed
 * reply becomes a Flow. fetchRemainingCredits first obtains an ID token, then enqueues the credits
 * request, whose result RemainingCreditCallback reports. sendMessage builds text and image parts,
 * runs the call synchronously on the IO dispatcher, parses each line of the body as a JSON chunk
 * and emits it, then emits one last object carrying the joined text. The in-flight call is kept in
 * a shared field so cancelCall can abort it.
 */
package com.brarinix.ai_core.db.remote

import analytics.Analytics
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.os.bundleOf
import auth.AuthTokenProvider
import com.brarinix.ErrorStrings
import com.brarinix.ai_core.db.model.Discovery
import com.brarinix.ai_core.db.model.LLModel
import com.brarinix.ai_core.db.model.Message
import com.brarinix.ai_core.db.model.MessageRequestResponse
import com.brarinix.ai_core.db.remote.RetrofitClient.ApiService
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import analytics.AnalyticsContext
import retrofit2.Call
import retrofit2.Response
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList

class ApiHelper(private val context: Context) {
    /**
     * Null when RetrofitClient yields no Retrofit instance; then the credits request never calls
     * back, and sendMessage falls through to its error emission.
     */
    private val apiService: ApiService? = RetrofitClient.getRetrofit(context)?.create(ApiService::class.java)
    /**
     * Holds the most recent sendMessage call, overwritten on each send, so cancelCall only reaches
     * the latest one.
     */
    private var call: Call<ResponseBody>? = null

    companion object {
        private var INSTANCE: ApiHelper? = null

        /**
         * Synchronized so two concurrent first calls cannot build two instances; the context
         * passed first is kept for the instance's lifetime and later ones are ignored.
         */
        @Synchronized
        fun getOrCreate(context: Context): ApiHelper {
            if (INSTANCE == null) {
                INSTANCE = ApiHelper(context)
            }
            return INSTANCE!!
        }

        /**
         * A null or blank token short-circuits to onResult(null) without any request, unlike the 0
         * the callback reports on failure.
         */
        private fun requestCredits(onResult: (Int?) -> Unit, apiHelper: ApiHelper, deviceId: String, firebaseAuthToken: String?) {
            if (firebaseAuthToken.isNullOrBlank()) {
                onResult(null)
            } else {
                apiHelper.apiService
                    ?.getRemainingCredits(apiHelper.context.packageName, "Bearer $firebaseAuthToken", deviceId)
                    ?.enqueue(RemainingCreditCallback(onResult))
            }
        }
    }

    /**
     * Only a call that has started and isn't already cancelled is cancelled; before any send,
     * nothing happens.
     */
    fun cancelCall() {
        call?.takeIf { !it.isCanceled }
            ?.takeIf { it.isExecuted }
            ?.cancel()
    }

    /**
     * Both the token fetch and the credit request are asynchronous, so onResponse runs later, not
     * before this method returns.
     */
    fun fetchRemainingCredits(deviceId: String, onResponse: (Int?) -> Unit) {
        AuthTokenProvider.fetchIdToken { firebaseAuthToken ->
            requestCredits(onResponse, this, deviceId, firebaseAuthToken)
        }
    }

    @Throws(IOException::class)
    private fun copyStream(`in`: InputStream, out: FileOutputStream) {
        // Copies in 1 KB chunks until read returns -1; neither stream is closed here, the caller's
        // use blocks do that.
        val buffer = ByteArray(1024)
        var len: Int
        while (`in`.read(buffer).also { len = it } != -1) {
            out.write(buffer, 0, len)
        }
    }

    /**
     * Copies the content behind the URI into the cache dir under the given name, adding ".jpeg"
     * when it has no dot, e.g. "photo" becomes "photo.jpeg" while "scan.png" stays. A same-named
     * earlier file is overwritten. If the resolver returns no stream, the File is still returned
     * without being written; any exception yields null.
     */
    private fun cacheImageFile(context: Context, uri: Uri, originalName: String): File? {
        return try {
            val contentResolver = context.contentResolver
            val fileName = if (!originalName.contains(".")) "$originalName.jpeg" else originalName
            val outFile = File(context.cacheDir, fileName)
            contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(outFile).use { output ->
                    copyStream(input, output)
                }
            }
            outFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun parseMessageResponse(text: String): MessageRequestResponse {
        // A new Gson is built per chunk; malformed JSON throws out of the flow.
        val gson = Gson()
        return gson.fromJson(text, MessageRequestResponse::class.java)
    }

    private fun buildImageParts(images: List<String?>): MutableList<MultipartBody.Part> {
        val imageParts: MutableList<MultipartBody.Part> = ArrayList()

        // Each entry is tried first as a local file path, otherwise as a content URI cached to
        // disk; an entry that fails, including a null path, is logged and dropped, so the result
        // can be shorter than the input.
        images.forEachIndexed { index, path ->
            try {
                val file = File(path!!)
                var requestFile: RequestBody?
                if (file.exists()) {
                    requestFile = file.asRequestBody("image/jpeg".toMediaType())
                } else {
                    val imageUri = Uri.parse(path)
                    Log.d("SendMessage_", "uri : $imageUri / lastPathSegment : ${imageUri.lastPathSegment} / image_index : $index")
                    val fileName = imageUri.lastPathSegment ?: "image_$index"
                    val cached = cacheImageFile(context, imageUri, fileName)
                    requestFile = cached?.asRequestBody("image/jpeg".toMediaType())
                }
                if (requestFile != null) {
                    // Every part uses the form field "images" and the image/jpeg type, whatever
                    // the file's real format.
                    imageParts.add(MultipartBody.Part.createFormData("images", file.name, requestFile))
                }
            } catch (e: Exception) {
                Log.e("SendMessage_", "Error preparing image part for path: $path", e)
            }
        }

        return imageParts
    }

    suspend fun sendMessage(
        message: Message,
        deviceId: String,
        firebaseAuthToken: String?,
        assistantType: String,
        llmModel: LLModel
    ): Flow<MessageRequestResponse?> {
        return flow {
            val mediaTypeTextPlain = "text/plain".toMediaType()

            val messagePart = message.content.toRequestBody(mediaTypeTextPlain)
            val threadIdPart = message.threadId?.toRequestBody(mediaTypeTextPlain)
            // Streaming is always requested, which is why the body is read line by line below.
            val streamPart = "true".toRequestBody(mediaTypeTextPlain)

            // For the web-search assistant, matched case-insensitively, both model parts are null
            // and Retrofit leaves them out of the request.
            val modelNamePart = if (assistantType.equals(Discovery.Assistant.WEB_SEARCH.assistantName, true)) {
                null
            } else {
                llmModel.modelName.toRequestBody(mediaTypeTextPlain)
            }

            val llModelNamePart = if (assistantType.equals(Discovery.Assistant.WEB_SEARCH.assistantName, true)) {
                null
            } else {
                llmModel.llModelName.toRequestBody(mediaTypeTextPlain)
            }

            val imageParts = buildImageParts(message.images)

            var response: Response<ResponseBody>? = null

            try {
                // Stored in the field before execute so cancelCall can abort the blocking execute;
                // a cancel then surfaces as the IOException caught below.
                call = apiService?.sendMessage(
                    context.packageName,
                    "Bearer $firebaseAuthToken",
                    deviceId,
                    assistantType,
                    messagePart,
                    threadIdPart,
                    streamPart,
                    llModelNamePart,
                    modelNamePart,
                    imageParts
                )
                // execute blocks, which flowOn(Dispatchers.IO) keeps off the collector's thread.
                response = call?.execute()
            } catch (e: IOException) {
                Log.e("SendMessage_", "sendMessage: ${e.message}")
                Analytics.getInstance(AnalyticsContext).logEvent("send_message_api_error", bundleOf("error_text" to e.message))
                e.printStackTrace()
            }

            val responseBody = response?.body()
            // A network failure, an HTTP error and an empty body all land in the else branch,
            // which emits a single error response.
            if (response != null && response.isSuccessful && responseBody != null) {
                var fullMessage = ""
                var finalResponse: MessageRequestResponse? = null
                // The first chunk that carries text is reported once per request.
                var isMessageSent = false

                responseBody.use {
                    // The body is streamed line by line, each line holding one JSON chunk
                    val source = responseBody.source()
                    // exhausted blocks until more data arrives or the stream ends.
                    while (!source.exhausted()) {
                        var line: String? = null
                        try {
                            // An EOF mid-line leaves line null, so that pass emits nothing and the
                            // loop checks exhausted again.
                            line = source.readUtf8Line()
                        } catch (e: EOFException) {
                            e.printStackTrace()
                        }

                        line?.let {
                            // Each chunk replaces finalResponse, so after the loop it holds the
                            // last chunk's fields.
                            finalResponse = parseMessageResponse(it)
                            Log.d("SendMessage_", "sendMessage ${finalResponse.message} / annotations : ${finalResponse.annotations}")
                            finalResponse.message?.let { msg ->
                                fullMessage += msg
                            }
                            if (!isMessageSent && !finalResponse?.message.isNullOrBlank()) {
                                Analytics.getInstance(AnalyticsContext).logEvent("send_message_first_chunk", null)
                                isMessageSent = true
                            }
                            emit(finalResponse)
                            // The 80 ms pause paces delivery to the collector; e.g. 50 chunks add
                            // about 4 seconds.
                            delay(80)
                        }
                    }
                    // The closing emission reuses the last chunk's object with stream false and
                    // message set to the joined text, e.g. chunks "Hel" and "lo" give "Hello"; if
                    // no line was parsed, null is emitted.
                    finalResponse?.stream = false
                    finalResponse?.message = fullMessage
                    Log.d("SendMessage_", "final Message $finalResponse")
                    emit(finalResponse)
                }
            } else {
                Log.e("SendMessage_", "sendMessage responseBody: ${response?.code()} / ${response?.message()}")
                Analytics.getInstance(AnalyticsContext).logEvent("send_message_response_unsuccessful", bundleOf("error_text" to response?.message()))
                // The error object carries the localized error text and the HTTP code, which is
                // null when no response arrived.
                emit(MessageRequestResponse(context.getString(ErrorStrings.sendMessageError), null, null, null, response?.code(), null))
            }

        }.flowOn(Dispatchers.IO)
    }
}
