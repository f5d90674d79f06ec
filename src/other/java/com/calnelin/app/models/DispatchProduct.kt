/*
 * Describes one numbered product row by key, company and bag name, giving balance and total
 * quantities both in MT and in bags.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class DispatchProduct(
    val sNo: Int,
    val key: String,
    val companyName: String,
    val bagName: String,
    val balanceQtyInMT: Double,
    val balanceQtyInBags: Double,
    val totalQtyInMT: Double,
    val totalQtyInBags: Double
)
