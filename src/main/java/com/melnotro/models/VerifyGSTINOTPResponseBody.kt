/*
 * Status code and description returned by a GSTIN OTP verification.
 */
package com.melnotro.models

data class VerifyGSTINOTPResponseBody(
    val statusCode: String,
    val description: String
)
