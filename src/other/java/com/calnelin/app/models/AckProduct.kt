/*
 * Holds one acknowledged product line and works out its bag count and display name from the
 * product name.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class AckProduct(
    val sNo: Int = 0,
    val companyShortName: String = "",
    val productName: String = "",
    val ackQtyInMT: Double = 0.0,
    val invoiceNumber: String = ""
) {
    val ackQtyInBags: Double
        get() {
            val lowerName = productName.lowercase()
            // Urea without "complex" or "50 kg" in its name gets 45; otherwise "40 kg" gives 40,
            // and everything else 50.
            val divisor = if (lowerName.contains("urea") && !lowerName.contains("complex") && !lowerName.contains("50 kg")) {
                45
            } else if (lowerName.contains("40 kg")) 40 else 50
            // Tonnes times 1000 gives kilograms, e.g. 0.9 MT of urea is 900 / 45 = 20 bags.
            return (ackQtyInMT * 1000) / divisor
        }

    val bagName: String
        get() {
            val lowerName = productName.lowercase()
            return if (lowerName.contains("urea") && !lowerName.contains("complex") && !lowerName.contains("50 kg")) {
                "Urea"
            } else {
                // Drops "imported" in any letter case.
                productName.replace("(?i)imported".toRegex(), "").trim()
            }
        }
}
