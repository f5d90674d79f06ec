/*
 * Holds the status code and description returned for a buyer-mobile registration.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class RegisterBuyerMobileResponseBody(
    val statusCode: Double,
    val description: String
)
