/*
 * Bundles refNo, mobileNo and otp into one immutable value.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class ChangeMobileVerifyOTPInput(
    val refNo: String,
    val mobileNo: String,
    val otp: String
)
