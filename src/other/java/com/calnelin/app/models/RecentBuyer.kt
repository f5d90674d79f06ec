/*
 * Holds a buyer's Aadhaar number, address, names, contact numbers and eKYC flag, plus a derived
 * name for display.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

/**
 * Every field has a default. lastUpdated takes the current epoch milliseconds when each object is
 * built. displayName falls back to buyerName when nickName is null or blank, so a nickName of " "
 * still shows buyerName.
 */
@Keep
data class RecentBuyer(
    val aadhaarNumber: Long = 0,
    val buyerAddress: String = "",
    val buyerId: String = "",
    val buyerName: String = "",
    val lastUpdated: Long = System.currentTimeMillis(),
    val mobileNumber: String? = null,
    val isEkyc: Boolean = true,
    val nickName: String? = null,
    val fatherName: String? = null,
    val phoneNumber: String? = null
) {
    // Computed property for display
    val displayName: String
        get() = nickName?.takeIf { it.isNotBlank() } ?: buyerName
}
