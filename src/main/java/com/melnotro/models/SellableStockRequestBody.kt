/*
 * Request body that pairs a buyer id with an eKYC transaction id.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class SellableStockRequestBody(
    val uniqueBuyerId: Long,
    val ekycTxnId: String
)
