/*
 * Carries the data to register a device; referredBy defaults to null.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class RegisterDeviceRequestBody(
    val aadhaar: Long,
    val pidData: String,
    val isEkyc: Boolean,
    val referredBy: Long? = null
)
