package com.brarinix.ai_core.db.remote

import analytics.AnalyticsProvider
import android.net.Uri
import android.util.Log
import com.brarinix.ai_core.R
import com.brarinix.ai_core.db.model.Discovery
import com.brarinix.ai_core.db.model.LLModel
import com.brarinix.ai_core.db.model.Message
import com.brarinix.ai_core.db.model.MessageRequestResponse
import com.facebook.appevents.cloudbridge.a_2
import com.facebook.appevents.e_2
import com.google.gson.Gson
import java.io.EOFException
import java.io.File
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

suspend fun FlowCollector<MessageRequestResponse?>.sendMessageBlock(
    apiHelper: ApiHelper,
    message: Message,
    assistantType: String,
    llmModel: LLModel,
    firebaseAuthToken: String,
    deviceId: String
) {
    val contentPart = message.content.toRequestBody("text/plain".toMediaType())
    val threadId = message.threadId?.toRequestBody("text/plain".toMediaType())
    val stream = "true".toRequestBody("text/plain".toMediaType())
    val isWebSearch = assistantType.equals(Discovery.Assistant.WEB_SEARCH.a(), true)
    // Web search leaves model and assistant null; the name match ignores case.
    val model = if (isWebSearch) null else llmModel.c().toRequestBody("text/plain".toMediaType())
    val assistant = if (isWebSearch) null else llmModel.a().toRequestBody("text/plain".toMediaType())
    val imageParts: ArrayList<MultipartBody.Part> = arrayListOf()
    message.images.forEachIndexed { index, it ->
        try {
            val file = File(it)
            var imagePart: RequestBody? = null
            if (file.exists()) {
                imagePart = file.asRequestBody("image/jpeg".toMediaType())
            } else {
                val uri: Uri = Uri.parse(it)
                Log.d("SendMessage_", "uri : $uri / lastPathSegment : ${uri.lastPathSegment} / image_index : $index")

                val copiedFile = apiHelper.copyUriToFile(apiHelper.context, uri, uri.lastPathSegment ?: "image_$index")
                copiedFile?.let { imagePart = it.asRequestBody("image/jpeg".toMediaType()) }
            }
            // The form field name comes from the original string, even when the bytes were copied
            // from a URI.
            imagePart?.let { body ->
                imageParts.add(MultipartBody.Part.createFormData(file.name, null, body))
            }
        } catch (e: Exception) {
            Log.e("SendMessage_", "Error preparing image part for path: $it", e)
        }
    }
    val packageName = apiHelper.context.packageName
    var response: Response<ResponseBody>? = null
    try {
        apiHelper.call = apiHelper.apiService?.sendMessage(packageName, "Bearer $firebaseAuthToken", deviceId, assistantType, contentPart, threadId, stream, assistant, model, imageParts)

        val call: Call<ResponseBody>? = apiHelper.call
        response = call?.execute()
    } catch (e: IOException) {
        Log.e("SendMessage_", "sendMessage: ${e.message}")
        AnalyticsProvider.getInstance().logEvent("send_message_api_error", a_2.b("error_text" to e.message))
        e.printStackTrace()
    }
    val responseBody = response?.body()
    // Failures, including an IOException that leaves response null, emit one item with a
    // user-facing text and the HTTP code, or a null code.
    if (response == null || !response.raw().isSuccessful || responseBody == null) {
        Log.e("SendMessage_", "sendMessage responseBody: ${response?.raw()?.code} / ${response?.raw()?.message}")
        AnalyticsProvider.getInstance().logEvent("send_message_response_unsuccessful", a_2.b("error_text" to response?.raw()?.message))
        emit(
            MessageRequestResponse(
                message = apiHelper.context.getString(R.string.issue_try_later),
                responseCode = response?.raw()?.code
            )
        )
        return
    }

    responseBody.use {
        val source = responseBody.source()
        var messageResponse: MessageRequestResponse? = null
        val resultTextBuilder = StringBuilder()
        var isMessageSent = false
        // The body is streamed as one JSON object per line
        while (!source.exhausted()) {
            // A last line without a terminator raises EOFException and is skipped rather than
            // parsed.
            val line = try {
                source.readUtf8LineStrict()
            } catch (e: EOFException) {
                e.printStackTrace()
                null
            } ?: continue
            val parsedResponse: MessageRequestResponse = Gson().fromJson(line, MessageRequestResponse::class.java)
            messageResponse = parsedResponse
            if (apiHelper.debug) {
                Log.d("SendMessage_", "sendMessage ${parsedResponse.message} / annotations : ${parsedResponse.annotations}")
            }
            if (!isMessageSent && !parsedResponse.message.isNullOrBlank()) {
                e_2.k(apiHelper.context)
                isMessageSent = true
            }
            resultTextBuilder.append(parsedResponse.message ?: "")
            emit(parsedResponse)

            // Each chunk adds an 80 ms pause, so 50 chunks take at least 4 s to emit.
            delay(80)
        }
        // The final item reuses the last parsed object with stream set to false and the text
        // replaced by all chunks joined; chunks "Hel" and "lo" give "Hello".
        if (messageResponse != null) {
            messageResponse.stream = false
            messageResponse.message = resultTextBuilder.toString()
        }
        // e_2.k runs at most once per call: on the first non-blank chunk, or here from the joined
        // text if no chunk alone was non-blank.
        if (!isMessageSent && !messageResponse?.message.isNullOrBlank()) {
            e_2.k(apiHelper.context)
            isMessageSent = true
        }
        if (apiHelper.debug) Log.d("SendMessage_", "final Message $messageResponse")
        // If the body had no lines, null is emitted as the final item.
        emit(messageResponse)
    }
}
