/*
 * Holds a buyer authentication response, with buyer details, purchase limit and season and month
 * urea and Pnk figures, decoded through kotlinx.serialization.
 */
package com.melnotro.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BuyerAuthResponseBody(
    val buyerAddress: String,
    val buyerId: String,
    val buyerName: String,
    val availablePurchaseLimit: Double,
    val description: String,
    val ekycTxnId: String,
    val statusCode: Int,
    val buyer: Buyer,
    val uniqueBuyerId: Long,
    val currentSeasonUrea: Double,
    val currentSeasonPnk: Double,
    val currentMonthUrea: Double,
    val currentMonthPnk: Double,
)
