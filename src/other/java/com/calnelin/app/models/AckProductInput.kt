/*
 * Pairs a product's serial number with its acknowledged quantity.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class AckProductInput(
    val sNo: Int,
    val ackQty: Double
)
