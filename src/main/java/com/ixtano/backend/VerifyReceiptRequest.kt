/*
 * Gson request body carrying purchase data and its signature; platform defaults to "android" when
 * omitted.
 */
package com.ixtano.backend

import com.google.gson.annotations.SerializedName

data class VerifyReceiptRequest(
    @field:SerializedName("platform") val platform: String = "android",
    @field:SerializedName("purchaseData") val purchaseData: String,
    @field:SerializedName("signature") val signature: String
)
