/*
 * Immutable pair of a numeric retailer id and an integer pin.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class AuthInput(
    val retailerId: Long,
    val pin: Int
)
