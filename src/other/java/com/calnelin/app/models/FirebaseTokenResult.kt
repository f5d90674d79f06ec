/*
 * Both success and error default to null, and token defaults to an empty string.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class FirebaseTokenResult(
    val success: String?=null,
    val error: String?=null,
    val token: String=""
)
