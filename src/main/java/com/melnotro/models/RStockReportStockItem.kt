/*
 * Holds one stock line per company and product, with ob, recvd, sold and cb as doubles.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class RStockReportStockItem(
    val companyName: String,
    val productName: String,
    val ob: Double,
    val recvd: Double,
    val sold: Double,
    val cb: Double
)
