/*
 * Holds an Aadhaar number, PID data and eKYC flag for device registration; referredBy is null
 * unless given.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class RegisterDeviceRequestBody(
    val aadhaar: Long,
    val pidData: String,
    val isEkyc: Boolean,
    val referredBy: Long? = null
)
