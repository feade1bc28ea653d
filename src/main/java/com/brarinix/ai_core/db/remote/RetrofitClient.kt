/*
 * Builds one Retrofit client for the AI server with a Gson converter, caches it, and declares the
 * ApiService endpoints it serves. getRetrofit reads the address only while nothing is cached; a
 * blank or rejected address gives null and leaves the cache empty, so each later call tries again,
 * and callers must handle null.
 */
package com.brarinix.ai_core.db.remote

import android.content.Context
import com.brarinix.R
import com.brarinix.ai_core.db.model.EmojiSoundsRequest
import com.brarinix.ai_core.db.model.RemainingCreditModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * The client of the AI server, whose address is the string resource ai_server_url; without an
 * address (or with one Retrofit refuses) there is no client.
 */
object RetrofitClient {
    /**
     * Set only by a successful build, and read and written only under the lock of getRetrofit.
     */
    private var retrofit: Retrofit? = null

    @Synchronized
    fun getRetrofit(context: Context): Retrofit? {
        retrofit?.let { return it }
        val baseUrl = context.getString(R.string.ai_server_url)
        if (baseUrl.isBlank()) return null
        // Retrofit rejects a base URL whose path lacks a trailing slash, so an address ending in
        // /api fails here while one ending in /api/ is accepted.
        retrofit = try {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        } catch (e: IllegalArgumentException) {
            null
        }
        return retrofit
    }

    /**
     * Endpoint paths are relative, so with a base ending in /api/ the credits call goes to
     * /api/credits.
     */
    interface ApiService {
        @GET("credits")
        fun getRemainingCredits(
            @Header("package") packageName: String,
            @Header("Authorization") authorization: String,
            @Header("deviceId") deviceId: String
        ): Call<RemainingCreditModel?>

        /**
         * The answer streams back as one JSON object per line.
         */
        @Streaming
        @Multipart
        @POST("chat")
        fun sendMessage(
            @Header("package") packageName: String,
            @Header("Authorization") authorization: String,
            @Header("deviceId") deviceId: String,
            @Query("assistantType") assistantType: String,
            @Part("message") message: RequestBody,
            @Part("threadId") threadId: RequestBody?,
            @Part("stream") stream: RequestBody,
            @Part("llModelName") llModelName: RequestBody?,
            @Part("modelName") modelName: RequestBody?,
            @Part images: List<MultipartBody.Part>
        ): Call<ResponseBody>

        /**
         * This call sends no package, Authorization or deviceId headers, only the appId query.
         */
        @GET("emoji-sounds")
        fun getEmojiSoundsRequests(@Query("appId") appId: String): Call<List<EmojiSoundsRequest>>
    }
}
