/*
 * Wraps a single Long retailerId, with @Keep keeping the class through shrinking.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class ForgotPINGenOTPInput(
    val retailerId: Long
)
