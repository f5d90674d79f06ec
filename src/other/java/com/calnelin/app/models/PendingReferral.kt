/*
 * Holds one pending referral's retailer ID, agency name and sales count.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class PendingReferral(
    val retailerId: String,
    val agencyName: String,
    val salesCount: Int
)
