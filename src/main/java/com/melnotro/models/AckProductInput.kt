/*
 * Pairs a product serial number with the quantity acknowledged for it.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class AckProductInput(
    val sNo: Int,
    val ackQty: Double
)
