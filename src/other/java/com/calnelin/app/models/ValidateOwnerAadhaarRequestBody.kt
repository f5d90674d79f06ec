/*
 * Request body carrying the aadhaar value as a Long, kept through shrinking by @Keep.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class ValidateOwnerAadhaarRequestBody(
    val aadhaar: Long
)
