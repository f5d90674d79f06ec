/*
 * Extra shop details; the licence number and address may be null.
 */
package com.melnotro.models

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable

@Keep
@Immutable
data class ShopOtherDetails(
    val gstin: String,
    val licenseNumber: String?,
    val district: String,
    val location: String,
    val address: String?
) {
    /**
     * Empty default: blank strings, with null licence and address.
     */
    constructor() : this("", null, "", "", null)
}
