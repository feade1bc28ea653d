package com.ixtano.backend

import y9.c_2

/**
 * Only platform has a default; purchaseData and signature must always be supplied.
 */
data class VerifyReceiptRequest(
    @field:c_2("platform") val platform: String = "android",
    @field:c_2("purchaseData") val purchaseData: String,
    @field:c_2("signature") val signature: String
)
