/*
 * Holds one product's stock quantities, opening, received, sold and closing, with a derived key,
 * bag name and total.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

import kotlin.text.Regex

@Keep
data class StockReportItem(
    val company: String,
    val productName: String,
    val opening: Double,
    val received: Double,
    val sold: Double,
    val closing: Double
) {
    /**
     * Joins company and product with a pipe, e.g. "A" and "B" give "A|B".
     */
    val key: String get() = "$company|$productName"
    val bagName: String get() {
        val name = productName.lowercase()
        // Lowercasing makes every check case-insensitive, so "UREA Neem" becomes "Urea" but "Urea
        // 50 kg" does not.
        if (name.contains("urea") && !name.contains("complex") && !name.contains("50 kg")) return "Urea"
        // Otherwise "imported" is removed in any case and the name trimmed, e.g. "DAP Imported"
        // gives "DAP".
        return productName.replace(Regex("(?i)imported"), "").trim()
    }
    /**
     * Sold and closing are not part of the total.
     */
    val total: Double get() = opening + received
}
