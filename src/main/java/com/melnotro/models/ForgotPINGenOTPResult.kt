/*
 * Holds a result whose refNo, statusCode and description are all nullable, so any of them may be
 * missing.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class ForgotPINGenOTPResult(
    val refNo: String?,
    val statusCode: Int?,
    val description: String?
)
