/*
 * Request with redeemCode serialized by Gson under the JSON key "code".
 */
package com.telvidex.data.model

import com.google.gson.annotations.SerializedName

data class RedeemValidationRequest(
    val configId: String,
    @SerializedName("code") val redeemCode: String,
    val deviceId: String
)
