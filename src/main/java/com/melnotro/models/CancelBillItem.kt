/*
 * Holds invoice and transaction identifiers for one bill; txnType is "bill" unless the caller
 * passes another value.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class CancelBillItem(
    val invoiceNumber: String,
    val txnId: String,
    val invoiceDate: String,
    val txnType: String = "bill"
)
