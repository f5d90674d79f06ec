/*
 * Holds a buyer's mobile number together with the buyer ID and the eKYC transaction ID.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class RegisterBuyerMobileInput(
    val buyerMobileNumber: String,
    val buyerId: String,
    val ekycTxnId: String
)
