/*
 * Holds a token outcome, where success and error may be null and token is always non-null.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class FirebaseTokenResult(
    val success: String? = null,
    val error: String? = null,
    val token: String = ""
)
