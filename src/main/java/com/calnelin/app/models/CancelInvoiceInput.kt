/*
 * Bundles invoice number, integer transaction id and invoice date into one input.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class CancelInvoiceInput(
    val invoiceNumber: String,
    val txnId: Int,
    val invoiceDate: String
)
