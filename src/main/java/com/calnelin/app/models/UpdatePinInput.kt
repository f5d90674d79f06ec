/*
 * Pairs a new PIN with a pidData string as one input object.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class UpdatePinInput(
    val newPin: String,
    val pidData: String
)
