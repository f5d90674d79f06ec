/*
 * Buyer update body; every field defaults to null, so callers set only what they need.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class UpdateBuyerRequestBody(
    val nickName: String? = null,
    val fatherName: String? = null, val phoneNumber: String? = null
)
