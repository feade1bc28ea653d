package com.telvidex.data.model

import y9.c_2

/**
 * All three fields are non-null and must be supplied.
 */
data class RedeemValidationRequest(
    val configId: String,
    @c_2("code") val redeemCode: String,
    val deviceId: String
)
