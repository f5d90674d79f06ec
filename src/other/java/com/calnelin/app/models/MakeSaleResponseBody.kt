/*
 * Pairs a status code and description with an invoice that may be null.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class MakeSaleResponseBody(
    val description: String,
    val statusCode: Int,
    val invoice: Invoice?
)
