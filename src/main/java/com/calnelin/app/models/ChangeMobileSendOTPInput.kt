/*
 * Groups the old and new mobile numbers with pidData as one immutable input.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class ChangeMobileSendOTPInput(
    val oldMobile: String,
    val newMobile: String,
    val pidData: String,
)
