/*
 * Holds one reverse dispatch entry with its serial number, product, quantity and invoice number.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class ReverseDispatchTransaction(
    val sNo: Int,
    val key: String,
    val companyName: String,
    val bagName: String,
    val productName: String,
    val quantity: Double,
    val invoiceNumber: String
)
