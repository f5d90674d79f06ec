/*
 * Holds the status code and description returned for a cancel-bill request.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class CancelBillResponseBody(
    val statusCode: String,
    val description: String
)
