/*
 * Stock report row copied from an RStockReportStockItem, with a computed total, a company|product
 * key and a bag grouping name.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class StockReportItem(
    var company: String,
    var productName: String,
    var opening: Double,
    var received: Double,
    var total: Double,
    var sold: Double,
    var closing: Double
) {
    constructor(rStockReportItem: RStockReportStockItem) : this(
        "", "", 0.0, 0.0, 0.0, 0.0, 0.0
    ) {
        productName = rStockReportItem.productName
        company = rStockReportItem.companyName
        opening = rStockReportItem.ob
        received = rStockReportItem.recvd
        // Total is worked out here rather than copied: an opening of 10 plus 5 received gives 15.
        total = opening + received
        sold = rStockReportItem.sold
        closing = rStockReportItem.cb
    }

    val key: String get() = "$company|$productName"

    val bagName: String
        get() {
            val fn = productName.lowercase()
            // A urea product maps to "Urea" unless its name mentions complex or 50 kg.
            return if (fn.contains("urea") && !fn.contains("complex") && !fn.contains("50 kg")) {
                "Urea"
            } else {
                // Otherwise drops "imported" in any letter case and trims, so "DAP Imported" gives
                // "DAP".
                productName.replace("(?i)imported".toRegex(), "").trim()
            }
        }
}
