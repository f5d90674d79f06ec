/*
 * Fingerprint verification payload pairing pidData with an isEkyc flag; bookingId and otherAadhaar
 * are null when omitted.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class VerifyBuyerFingerprintInput(
    val isEkyc: Boolean,
    val pidData: String,
    val bookingId: String? = null,
    val otherAadhaar: String? = null
)
