/*
 * Reports remaining credits to onResult, using 0 when the request fails or the body or its value
 * is missing, so this path never passes null.
 */
package com.brarinix.ai_core.db.remote

import com.brarinix.ai_core.db.model.RemainingCreditModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemainingCreditCallback(private val onResult: (Int?) -> Unit) : Callback<RemainingCreditModel?> {
    override fun onFailure(call: Call<RemainingCreditModel?>, t: Throwable) {
        onResult(0)
    }

    override fun onResponse(call: Call<RemainingCreditModel?>, response: Response<RemainingCreditModel?>) {
        val body = response.body()
        onResult(body?.remainingCredits ?: 0)
    }
}
