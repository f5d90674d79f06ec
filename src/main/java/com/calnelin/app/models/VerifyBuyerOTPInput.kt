/*
 * OTP verification payload pairing the otp with its txnId; bookingId and otherAadhaar default to
 * null.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class VerifyBuyerOTPInput(
    val otp: String,
    val txnId: String,
    val bookingId: String? = null,
    val otherAadhaar: String? = null
)
