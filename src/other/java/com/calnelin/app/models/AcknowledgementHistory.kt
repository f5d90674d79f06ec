/*
 * Stores one acknowledgement with its products. Every field has a default, and isReversed is
 * exposed as a plain Java field.
 */
package com.calnelin.app.models

import androidx.annotation.Keep
import com.google.firebase.Timestamp

@Keep
data class AcknowledgementHistory(
    val ddNumber: Long = 0,
    val sellerId: Long = 0,
    val invoiceDate: String = "",
    val challanNo: String? = null,
    val products: List<AckProduct> = emptyList(),
    val createdAt: Timestamp? = null,
    @JvmField val isReversed: Boolean = false
)
