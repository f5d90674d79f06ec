package com.calnelin.app.models

import androidx.annotation.Keep

/**
 * Holds one booking with its products; every field has a default, so it can be built without
 * arguments.
 */
@Keep
data class Booking(
    val id: String = "",
    val bookedOn: String = "",
    val farmerName: String = "",
    val purchaseBySelf: Boolean? = null,
    val representativeName: String? = null,
    val products: List<BookingProduct> = emptyList()
)
