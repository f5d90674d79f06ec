/*
 * One current-stock record: company, bag name, nullable mrpPerBag and two Double stock amounts.
 */
package com.melnotro.models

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
