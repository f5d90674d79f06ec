/*
 * Holds the Aadhaar number as input for requesting an invoice-cancellation OTP.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class CancelInvoiceOTPSendInput(
    val aadhaarNumber: String
)
