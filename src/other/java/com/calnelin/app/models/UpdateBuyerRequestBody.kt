/*
 * Carries buyer fields that may be left out; each defaults to null.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class UpdateBuyerRequestBody(
    val nickName: String? = null,
    val fatherName: String? = null,
    val phoneNumber: String? = null
)
