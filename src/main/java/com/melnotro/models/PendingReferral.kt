/*
 * Holds a retailer id and agency name with an integer sales count.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class PendingReferral(
    val retailerId: String,
    val agencyName: String,
    val salesCount: Int
)
