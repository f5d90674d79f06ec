/*
 * Holds a shop's record and derives display values from it. Each derived value is a getter, so it
 * is recomputed from the current fields on every read.
 */
package com.melnotro.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import com.google.firebase.Timestamp
import java.util.Date

@Keep
@Stable
data class Shop(
    val agencyName: String,
    val dbtAuth: ShopDBTAuth?,
    val debug: Boolean?,
    val mac: String?,
    val webServiceURL: String?,
    val mobileNo: Long,
    val other: ShopOtherDetails?,
    val cleanedInfo: CleanedInfo?,
    val ownerName: String,
    val pin: Int,
    val retailerId: Long,
    val interfaceType: Int? = null,
    val state: String,
    val lastDBTAuth: Timestamp?,
    val createdAt: Timestamp,
    val subscription: Subscription?,
    val trialInternal: TrialInternal?,
    val fpSerialNumber: String? = null,
    val banned: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val referredBy: Long? = null
) {
    // No-argument constructor filling every field with a placeholder value
    constructor() : this(
        "", null, false, null, null, 0L, null, null, "", 0, 0L, null, "",
        Timestamp(1L, 1), Timestamp(1L, 1), null, null, null, null, null, null, null
    )

    /**
     * This uses cleanedInfo.fullAddress when it is present. Otherwise it builds an address only if
     * village, mandal, district and pinCode are all non-null, and gives null if any of them is
     * missing or cleanedInfo is null. For example, village A, mandal B, district C, state S and
     * pin 5 give "A, B, Dist: C", then a new line with "S — 5".
     */
    private val _fullAddress: String? get() = cleanedInfo?.fullAddress ?: run {
        val (village, mandal, district, pinCode) = listOf(
            cleanedInfo?.village,
            cleanedInfo?.mandal,
            cleanedInfo?.district,
            cleanedInfo?.pinCode,
        )

        if (listOf(village, mandal, district, pinCode)
                .any { it === null }
        ) return@run null

        "${cleanedInfo!!.village}, ${cleanedInfo.mandal}, Dist: ${cleanedInfo.district} " +
            "\n $state — ${cleanedInfo.pinCode}"
    }

    val cleanedAgencyName: String get() = cleanedInfo?.agencyName ?: agencyName

    /**
     * This falls back from the built address to other.location, then to an empty string, so it is
     * never null.
     */
    val cleanedFullAddress: String get() = _fullAddress ?: other?.location ?: ""

    /**
     * Any trial record keeps this false. Otherwise it is true only once a set end date is before
     * now.
     */
    val subscriptionEnded: Boolean get() = trialInternal == null && (subscription?.endDate?.before(Date()) ?: false)

    /**
     * Zero or negative coordinates count as not registered.
     */
    val hasLocationRegistered: Boolean get() = dbtAuth?.latitude != null && dbtAuth.longitude != null && dbtAuth.latitude > 0 && dbtAuth.longitude > 0
}
