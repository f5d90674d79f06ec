package com.calnelin.app.models

import androidx.annotation.Keep

// ─── Result types ─────────────────────────────────────────────────────────────

@Keep
data class GenerateGSTINOTPResult(
    val refNo                  : String,
    val mobileNo               : String,
    val resendCountdownSeconds : Int
)
