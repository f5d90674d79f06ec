/*
 * Carries a status code and description; invoice is nullable, so readers must handle its absence.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class MakeSaleResponseBody(
    val description: String,
    val statusCode: Int,
    val invoice: Invoice?
)
