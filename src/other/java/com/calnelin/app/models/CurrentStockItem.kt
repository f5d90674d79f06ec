/*
 * Describes one stock line by key, company and bag name; mrpPerBag and pricePerBag default to
 * null, while stockInBags is required.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class CurrentStockItem(
    val key: String,
    val companyName: String,
    val bagName: String,
    val mrpPerBag: Double? = null,
    val pricePerBag: Double? = null,
    val stockInBags: Double
)
