/*
 * Wraps a single non-null paid flag, so the result cannot be left unknown.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class CheckQRResult(
    val paid: Boolean
)
