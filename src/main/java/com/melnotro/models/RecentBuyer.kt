/*
 * Immutable buyer record with identity, address and optional contact fields, plus a rule for the
 * name to show.
 */
package com.melnotro.models

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable

/**
 * An instance built without lastUpdated takes the current clock time, so two otherwise identical
 * buyers made at different moments are unequal.
 */
@Immutable
@Keep
data class RecentBuyer(
    val aadhaarNumber: Long = 0L,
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
    /**
     * Returns nickName if it is not blank, otherwise returns buyerName
     */
    fun getDisplayName(): String {
        return nickName?.takeIf { it.isNotBlank() } ?: buyerName
    }
}
