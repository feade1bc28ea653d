/*
 * Request body that submits an OTP with the configuration, email and device ids.
 */
package com.telvidex.data.model

data class VerificationRequest(
    val configId: String,
    val email: String,
    val otp: String,
    val deviceId: String,
    val adjust_id: String? = null
)
