/*
 * Holds a single statusCode, which is a non-null String here, unlike the Int? statusCode in
 * ForgotPINGenOTPResult.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class ForgotPINVerifyOTPResult(
    val statusCode: String
)
