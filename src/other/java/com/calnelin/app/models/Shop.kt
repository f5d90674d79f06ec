/*
 * Holds a shop record read through Firebase types and derives display text and status from it.
 * Nullable cleanedInfo, other, subscription and dbtAuth act as optional sources, with computed
 * getters that pick the first available value and fall back when one is absent. The no-argument
 * constructor gives an object-mapping library a default instance to fill, and @Keep stops
 * shrinking from renaming fields that are matched by name.
 */
package com.calnelin.app.models

import androidx.annotation.Keep
import com.google.firebase.Timestamp
import java.util.Date

@Keep
data class Shop(
    val agencyName : String,
    val dbtAuth: ShopDBTAuth?,
    val debug: Boolean?,
    val mac : String?,
    val webServiceURL: String?,
    val mobileNo : Long,
    val other : ShopOtherDetails?,
    val cleanedInfo: CleanedInfo?,
    val ownerName : String,
    val pin : Int,
    val retailerId: Long,
    val interfaceType: Int? = null,
    val state: String,
    val lastDBTAuth: Timestamp?,
    val createdAt : Timestamp,
    val subscription : Subscription?,
    val trialInternal : TrialInternal?,
    val fpSerialNumber: String? = null,
    val banned: String? = null,
    val latitude: Double? = null,
    val longitude : Double? = null,
    val referredBy: Long? = null,
    val plans : Map<String, Double>? = null
) {
    /**
     * Placeholders are empty strings, zeros, debug false and both timestamps at 1 second plus 1
     * nanosecond past the epoch.
     */
    constructor() : this(
        "", null, false, null, null, 0L, null, null, "", 0, 0L, null, "",
        Timestamp(1, 1), Timestamp(1, 1), null, null, null, null, null, null, null, null
    )

    val subscriptionEnded : Boolean
        get() {
            // Any non-null trialInternal counts as not ended, whatever the subscription end date
            // says.
            return if(trialInternal != null) {
                false
            } else {
                // True only when an end date exists and lies before the current time; a missing
                // subscription or end date gives false.
                val endDate = subscription?.endDate
                endDate?.before(
                    Date()
                ) ?: false
            }

        }

    val cleanedAgencyName: String?
        get() {
            // Prefers the cleaned name and falls back to the raw agencyName when it is absent.
            if(this.cleanedInfo?.agencyName == null){
                return agencyName
            } else {
                return this.cleanedInfo.agencyName
            }
        }

    // Built from the cleaned address parts; null when any part is missing
    private val _fullAddress: String?
        get() {
            // A stored fullAddress wins; the address is only assembled from parts when it is null.
            if(cleanedInfo?.fullAddress == null) {
                val village = cleanedInfo?.village
                val mandal = cleanedInfo?.mandal
                val district = cleanedInfo?.district
                val pinCode = cleanedInfo?.pinCode
                val allNonNull = listOf(village, mandal, district, pinCode).all {
                    it != null
                }
                if (!allNonNull) {
                    return null
                }
                // Example: village A, mandal B, district C, state S, pin 500001 gives "A, B, Dist:
                // C " then a newline and " S — 500001".
                return "${cleanedInfo!!.village}, ${cleanedInfo.mandal}, Dist: ${cleanedInfo.district} " +
                        "\n $state — ${cleanedInfo.pinCode}"
            } else {
                return cleanedInfo?.fullAddress
            }
        }

    val cleanedFullAddress: String
        get(){
            // Tries the cleaned or assembled address, then other.location, then an empty string,
            // so it never returns null.
            return _fullAddress ?: other?.location ?: ""
        }

    /**
     * Reads coordinates from dbtAuth, not from the shop's own latitude and longitude, so zero or
     * negative values count as unregistered.
     */
    val hasLocationRegistered: Boolean
        get() {
            //Check if latitude and longitude exist and are greater than 0.0
            return dbtAuth?.latitude != null && dbtAuth.longitude != null &&
                    (dbtAuth.latitude ?: 0.0) > 0  && (dbtAuth.longitude ?: 0.0) > 0
        }
}
