/*
 * Holds one product line's quantities, with balance and total each given in both MT and bags.
 */
package com.melnotro.models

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
