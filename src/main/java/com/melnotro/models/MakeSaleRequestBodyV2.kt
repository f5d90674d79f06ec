/*
 * Bundles the buyer's id, name, Aadhaar number, address and eKYC transaction id with the list of
 * sale items.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class MakeSaleRequestBodyV2(
    val buyerId: Long,
    val buyerName: String,
    val buyerAadhaarNo: String,
    val buyerAddress: String,
    val ekycTxnId: String,
    val items: List<MakeSaleItemV2>
)
