/*
 * One sale line: product, company and plant ids, a quantity in kilograms and a per-bag price.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class MakeSaleItemV2(
    val productId: Int,
    val companyId: Int,
    val plantId: Int,
    val qtyInKgs: Double,
    val pricePerBag: Double,
    val companyName: String,
    val productName: String
)
