/*
 * Immutable stock row for one company and bag; per-bag MRP and price are optional and default to
 * null.
 */
package com.melnotro.models

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable

@Immutable
@Keep
data class CurrentStockItem(
    val key: String,
    val companyName: String,
    val bagName: String,
    val mrpPerBag: Double? = null,
    val pricePerBag: Double? = null,
	val stockInBags: Double
)
