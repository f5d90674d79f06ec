/*
 * Groups a shop's gstin, district, location and optional licence number and address.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class ShopOtherDetails(
    val gstin: String,
    val licenseNumber: String?,
    val district: String,
    val location: String,
    val address: String?
) {
    /**
     * With no arguments, the strings are empty and both optional fields are null.
     */
    constructor() : this("", null, "", "", null)
}
