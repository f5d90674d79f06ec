package com.melnotro.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key buyerMobileNumber maps to _buyerMobileNumber, and a missing key gives null, so callers
 * only ever check for null.
 */
@Keep
@Serializable
data class Buyer(
    @SerialName(value = "buyerMobileNumber")
    internal val _buyerMobileNumber: String? = null,
) {
    // "NA" from the server means no number is set
    val buyerMobileNumber : String?
    get() = if(_buyerMobileNumber == "NA") null else _buyerMobileNumber
}
