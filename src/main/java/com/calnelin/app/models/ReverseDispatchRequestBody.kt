/*
 * Wraps one ddNumber value as the body of a reverse-dispatch request.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class ReverseDispatchRequestBody(
    val ddNumber: Long
)
