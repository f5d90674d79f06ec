/*
 * Groups a sellerId with its list of DispatchProduct rows.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class DispatchDetailsResponse(
    val sellerId: Long,
    val products: List<DispatchProduct>
)
