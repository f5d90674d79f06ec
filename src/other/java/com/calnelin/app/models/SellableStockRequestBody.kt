package com.calnelin.app.models

import androidx.annotation.Keep

/**
 * Represents the request body for fetching sellable stock.
 *
 * @param uniqueBuyerId The unique buyer ID.
 * @param ekycTxnId The eKYC transaction ID.
 * @param bookingId The booking ID, which may be null.
 */
@Keep
data class SellableStockRequestBody(
    val uniqueBuyerId: Long,
    val ekycTxnId: String,
    val bookingId: String? = null
)
