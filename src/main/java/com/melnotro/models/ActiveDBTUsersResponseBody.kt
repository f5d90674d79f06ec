/*
 * Response with a user list, empty by default, and optional status details.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class ActiveDBTUsersResponseBody(
    val listUsers: ArrayList<ActiveDBTUser> = arrayListOf(),
    val statusCode: Int? = null,
    val description: String? = null
)
