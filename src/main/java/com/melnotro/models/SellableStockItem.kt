/*
 * Describes one sellable stock line, with the bag weight and a combined id worked out from its
 * fields.
 */
package com.melnotro.models

import androidx.annotation.Keep
import java.util.Locale

@Keep
data class SellableStockItem(
    val key: String,
    val companyName: String,
    val bagName: String,
    val mrpPerBag: Double,
    val stockInMT: Double,
    val stockInBags: Double,
    val companyId: Int,
    val plantId: Int,
    val productId: Int,
    val unitId: Int,
    val pricePerBag: Double? = null
) {
    val kgsPerBag: Int
        get() = bagName.lowercase(Locale.ROOT).let {
            when {
                // Matching ignores case, so "Urea 45 kg" gives 45, "Urea 50 kg" gives 50, and
                // "Complex urea" gives 50 unless it mentions "40 kg".
                it.contains("urea") && !it.contains("complex") && !it.contains("50 kg") -> 45
                it.contains("40 kg") -> 40
                else -> 50
            }
        }
    /**
     * Joins the three ids with dashes: company 3, plant 7 and product 12 give "3-7-12".
     */
    val uniqueId: String
        get() = companyId.toString() + "-" + plantId + "-" + productId
}
