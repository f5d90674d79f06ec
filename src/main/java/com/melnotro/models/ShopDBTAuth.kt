/*
 * Holds a DBT login's user id, token, loosely typed user type and optional coordinates, with empty
 * defaults from the no-argument constructor.
 */
package com.melnotro.models

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable

@Keep
@Immutable
data class ShopDBTAuth(
    val userId: Long,
    val token: String,
    @field:Keep
    val userType: Any? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
) {
    constructor() : this(0L, "", null, null, null)

    val userTypeStr: String? get() = userType?.toString()
}
