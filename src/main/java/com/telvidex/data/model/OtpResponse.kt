/*
 * Response whose fields default to failure and nulls when absent.
 */
package com.telvidex.data.model

data class OtpResponse(
    val success: Boolean = false,
    val message: String? = null,
    val data: String? = null
)
