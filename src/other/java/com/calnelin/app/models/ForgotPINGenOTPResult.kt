/*
 * Pairs a refNo string with an Int resend countdown named in seconds.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class ForgotPINGenOTPResult(
    val refNo: String,
    val resendCountdownSeconds: Int
)
