/*
 * Records one acknowledgement: DD number, seller, invoice details and acknowledged products, with
 * an optional Firebase creation timestamp.
 */
package com.melnotro.models

import androidx.annotation.Keep
import com.google.firebase.Timestamp

@Keep
data class AcknowledgementHistory(
    val ddNumber: Long = 0L,
    val sellerId: Long = 0L,
    val invoiceDate: String = "",
    val challanNo: String = "",
    val products: List<AckProduct> = emptyList(),
    val createdAt: Timestamp? = null
)
