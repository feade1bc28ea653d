package network

import android.content.Context
import androidx.core.content.ContextCompat
import com.ixmevel.R
import com.ixmevel.model.Category
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * The phrasebook's phrase server, through Retrofit. Its address is the setting ph_api_base_url;
 * replies reach their callbacks on the main thread.
 */
object ApiClient {

    interface PhraseApi {
        @GET("allPhrases")
        fun allPhrases(): Call<List<Category>>

        @GET("allWords")
        fun allWords(): Call<List<Category>>
    }

    @Volatile
    private var api: PhraseApi? = null

    @Synchronized
    fun api(context: Context): PhraseApi = api ?: Retrofit.Builder()
        .baseUrl(context.getString(R.string.ph_api_base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(ContextCompat.getMainExecutor(context))
        .build()
        .create(PhraseApi::class.java)
        .also { api = it }
}
