/*
 * Reply to an OTP send, holding a transaction id, status code and description.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class SendOTPToBuyerResponseBody(
    val txnId: String,
    val statusCode: String,
    val description: String,
)
