/*
 * Holds the refNo, the mobile number and a resend countdown in whole seconds.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class ChangeMobileSendOTPResult(
    val refNo: String,
    val mobileNo: String,
    val resendCountdownSeconds: Int
)
