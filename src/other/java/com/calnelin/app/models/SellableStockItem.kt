/*
 * Describes one sellable stock entry with prices and stock levels, and derives the bag weight from
 * its bag name.
 */
package com.calnelin.app.models

import androidx.annotation.Keep
import java.util.Locale

@Keep
data class SellableStockItem(
    val key: String,
    val uniqueId: String,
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
    // Kilograms per bag, derived from the bag name
    val kgsPerBag: Int
        get() {
            // Lowercasing with Locale.ROOT makes matching ignore case and the device locale.
            val lowerBagName = bagName.lowercase(Locale.ROOT)
            // A name like "Urea Bag" gives 45, but "Urea 50 kg" falls through to 50.
            if (lowerBagName.contains("urea") && !lowerBagName.contains("complex") && !lowerBagName.contains("50 kg")) {
                return 45
            }
            if (lowerBagName.contains("40 kg")) {
                return 40
            }
            return 50 // Default
        }
}
