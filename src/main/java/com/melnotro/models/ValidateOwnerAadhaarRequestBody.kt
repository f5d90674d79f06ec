/*
 * Carries one Aadhaar number, held as a Long, in a request body; @Keep keeps it through code
 * shrinking.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class ValidateOwnerAadhaarRequestBody(
    val aadhaar: Long
)
