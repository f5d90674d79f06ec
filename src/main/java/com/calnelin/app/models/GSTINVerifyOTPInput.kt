package com.calnelin.app.models

import androidx.annotation.Keep

// ─── Input models ─────────────────────────────────────────────────────────────

@Keep
data class GSTINVerifyOTPInput(
    val newGstin    : String,
    val refNo       : String,
    val mobileNo    : String,
    val otp         : String
)
