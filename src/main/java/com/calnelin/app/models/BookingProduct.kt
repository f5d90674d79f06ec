package com.calnelin.app.models

import androidx.annotation.Keep

/**
 * Pairs a product name with a fractional quantity; both fields have defaults.
 */
@Keep
data class BookingProduct(
    val productName: String = "",
    val quantity: Double = 0.0,
)
