/*
 * Response carrying an email address that may be absent.
 */
package com.telvidex.data.model

data class RedeemValidationResponse(
    val email: String? = null
)
