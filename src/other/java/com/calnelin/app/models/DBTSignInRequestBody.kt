/*
 * Bundles a userId, an isAdmin flag and a pidData string.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class DBTSignInRequestBody(
    val userId: Long,
    val isAdmin: Boolean,
    val pidData: String
)
