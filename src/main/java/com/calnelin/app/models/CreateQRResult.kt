/*
 * Pairs a qrId with an imageUrl, and both are required non-null strings.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class CreateQRResult(
    val qrId: String,
    val imageUrl: String
)
