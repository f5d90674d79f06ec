/*
 * Holds one invoice line; every field has a default, so it can be built with no arguments.
 */
package com.melnotro.models

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable

@Keep
@Immutable
data class InvoiceItem(
    val bagName: String = "",
    val quantity: Double = 0.0,
    val price: Double = 0.0
) {
    /**
     * Computed on every read rather than stored: price 50.0 and quantity 2.0 give 100.0.
     */
    val total: Double
        get() = price * quantity
}
