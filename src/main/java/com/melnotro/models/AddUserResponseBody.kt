/*
 * Immutable pair of a string status code and a description.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class AddUserResponseBody(
    val statusCode: String,
    val description: String
)
