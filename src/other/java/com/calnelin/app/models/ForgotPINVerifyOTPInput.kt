/*
 * Bundles a Long retailerId with the refNo and otp strings.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class ForgotPINVerifyOTPInput(
    val retailerId: Long,
    val refNo: String,
    val otp: String
)
