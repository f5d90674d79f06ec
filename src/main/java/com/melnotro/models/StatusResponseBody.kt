/*
 * Generic status reply whose code and description may both be null.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class StatusResponseBody(
    val statusCode: Int?,
    val description: String?
)
