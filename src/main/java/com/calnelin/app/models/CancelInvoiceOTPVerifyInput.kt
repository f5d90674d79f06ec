/*
 * Bundles the Aadhaar number, OTP, txnId and invoice number into one immutable input.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class CancelInvoiceOTPVerifyInput(
    val aadhaarNumber: String,
    val otp: String,
    val txnId: String,
    val invoiceNumber: String
)
