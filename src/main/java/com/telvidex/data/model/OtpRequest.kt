/*
 * Request body pairing a configuration id with an email address for an OTP request.
 */
package com.telvidex.data.model

data class OtpRequest(
    val configId: String,
    val email: String
)
