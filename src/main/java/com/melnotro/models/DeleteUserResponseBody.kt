/*
 * Reply to a delete-user call: a status code and a description.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class DeleteUserResponseBody(
    val statusCode: Int,
    val description: String
)
