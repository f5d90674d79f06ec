/*
 * Response body with one isEkyc flag, kept through code shrinking by @Keep.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class ValidateOwnerAadhaarResponseBody(
    val isEkyc: Boolean
)
