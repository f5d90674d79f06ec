/*
 * Holds one amount as a Double, so fractional values are allowed.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class CreateQRInput(
    val amount: Double
)
