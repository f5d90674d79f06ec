/*
 * Carries one newGstin string; @Keep keeps the class through code shrinking.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class GSTINSendOTPInput(
    val newGstin: String
)
