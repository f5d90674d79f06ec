/*
 * Holds a shop's authorization user id, token, role flags and coordinates. The PropertyName
 * annotations keep stored keys "isAdmin" and "isBookingEnabled" for both reading and writing.
 */
package com.calnelin.app.models

import androidx.annotation.Keep
import com.google.firebase.firestore.PropertyName

@Keep
data class ShopDBTAuth(
    val userId : Long,
    val token : String,
    @get:PropertyName("isAdmin")
    @set:PropertyName("isAdmin")
    var isAdmin : Boolean = false,
    val latitude : Double? = null,
    val longitude : Double? = null,
    @get:PropertyName("isBookingEnabled")
    @set:PropertyName("isBookingEnabled")
    var isBookingEnabled : Boolean = false
) {
    /**
     * Supplies defaults so a mapper can build an empty instance.
     */
    constructor() : this(0L, "", false, null, null, false)
}
