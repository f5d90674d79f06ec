/*
 * Holds one stock row; both stock quantities are required, but mrpPerBag may be null.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class CurrentStockApiItem(
    val key: String,
    val companyName: String,
    val bagName: String,
    val mrpPerBag: Double?,
    val stockInMT: Double,
    val stockInBags: Double
)
