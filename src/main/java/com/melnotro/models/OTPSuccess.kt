/*
 * Pairs a transaction id string with a mobile number string.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class OTPSuccess(
    val txnId: String,
    val mobileNumber: String
)
