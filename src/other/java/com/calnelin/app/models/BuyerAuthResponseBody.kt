/*
 * Decodes, via kotlinx.serialization, a buyer's identity, eKYC transaction id, purchase limit, and
 * season and month urea and PnK figures.
 */
package com.calnelin.app.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BuyerAuthResponseBody(
    val buyerAddress: String,
    val buyerId: String,
    val buyerName: String,
    val buyerMobileNumber: String? = null,
    val ekycTxnId: String,
    val uniqueBuyerId: Long,
    val availablePurchaseLimit: Double,
    val currentSeasonUrea: Double,
    val currentSeasonPnk: Double,
    val currentMonthUrea: Double,
    val currentMonthPnk: Double
)
