/*
 * Holds one acknowledged product line and derives its bag count and bag name from the product
 * name, using the same urea test in both.
 */
package com.melnotro.models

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
            val productLower = productName.lowercase()

            val weightInKg = when {
                // Plain urea that is not complex and not 50 kg uses 45 kg bags: 9.0 MT gives 9000
                // / 45 = 200 bags.
                productLower.contains("urea") && !productLower.contains("complex") && !productLower.contains("50 kg") -> 45
                productLower.contains("40 kg") -> 40
                else -> 50
            }

            return (ackQtyInMT * 1000) / weightInKg
        }

    val bagName: String
        get() {
            val productLower = productName.lowercase()

            return when {
                // Any other name is shown with every case-insensitive "imported" removed.
                productLower.contains("urea") && !productLower.contains("complex") && !productLower.contains("50 kg") ->
                    "Urea"

                else ->
                    Regex("(?i)imported").replace(productName, "").trim()
            }
        }
}
