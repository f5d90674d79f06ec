/*
 * Reply to a shop location update: a status code string and a description.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class ShopLocationUpdateResponseBody(
    val statusCode: String,
    val description: String
)
