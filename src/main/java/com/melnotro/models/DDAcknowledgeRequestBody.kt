/*
 * Request body pairing a DD number with the product inputs being acknowledged.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class DDAcknowledgeRequestBody(
    val ddNumber: Long,
    val products: List<AckProductInput>
)
