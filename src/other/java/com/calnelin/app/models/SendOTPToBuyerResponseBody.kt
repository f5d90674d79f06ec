package com.calnelin.app.models

import androidx.annotation.Keep

/**
 * Represents the response data after sending an OTP to a buyer.
 */
@Keep
data class SendOTPToBuyerResponseBody(
    val txnId: String,
    val mobileNumber: String,
    val resendCountdownSeconds: Int
)
