/*
 * One invoice line; its total, quantity times price, is summed into Invoice.totalAmount and
 * recomputed on each access.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class InvoiceItem(
    val bagName: String,
    val quantity: Double,
    val price: Double
) {
    constructor() : this("", 0.0, 0.0)

    val total: Double
        get() = quantity * price
}
