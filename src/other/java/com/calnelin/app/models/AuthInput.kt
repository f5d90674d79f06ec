/*
 * Pairs a numeric retailer id with an integer PIN as one input.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class AuthInput(
    val retailerId: Long,
    val pin: Int
)
