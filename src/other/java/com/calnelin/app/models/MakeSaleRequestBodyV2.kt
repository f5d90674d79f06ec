/*
 * Bundles buyer details, ekycTxnId and MakeSaleItemV2 lines into one sale request; bookingId may
 * be omitted and defaults to null.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class MakeSaleRequestBodyV2(
    val buyerId: Long,
    val buyerName: String,
    val buyerAadhaarNo: String,
    val buyerAddress: String,
    val ekycTxnId: String,
    val items: List<MakeSaleItemV2>,
    val bookingId: String? = null
)
