/*
 * Sign-in request body holding a user id, a user type and PID data.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class DBTSignInRequestBody(
    val userId: Long,
    val userType: String,
    val pidData: String
)
