/*
 * Holds one Boolean, isEkyc, read from a response body; @Keep keeps its name through code
 * shrinking.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class ValidateOwnerAadhaarResponseBody(
    val isEkyc: Boolean
)
