/*
 * Dispatch details response: a seller id with its list of dispatched products.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class DispatchDetailsResponse(
    val sellerId: Long,
    val products: List<DispatchProduct>
)
