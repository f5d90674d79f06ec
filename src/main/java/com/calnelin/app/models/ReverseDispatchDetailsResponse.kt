/*
 * Groups a seller ID, challan number and invoice date with the list of reverse-dispatch
 * transactions under them.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class ReverseDispatchDetailsResponse(
    val sellerId: Long,
    val challanNo: String,
    val invoiceDate: String,
    val transactions: List<ReverseDispatchTransaction>
)
