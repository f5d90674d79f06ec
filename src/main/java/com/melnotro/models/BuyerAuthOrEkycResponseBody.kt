/*
 * Immutable result holding an integer status code, a description and an ekycOrAuth string.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class BuyerAuthOrEkycResponseBody(
    val statusCode: Int,
    val description: String,
    val ekycOrAuth: String
)
