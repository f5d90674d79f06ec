package com.melnotro.cache

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.reflect.TypeToken
import com.melnotro.models.RecentBuyer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import unnamed.ErrorLogger

private val Context.dataStore by preferencesDataStore("recent_buyers_cache")

/**
 * Store for managing recent buyers (up to 500 most recent entries).
 * Uses DataStore for persistence.
 */
@Singleton
class BuyerRecentStore @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: com.google.gson.Gson,
    private val helloDBTAPI: com.melnotro.api.HelloDBTAPI
) {
    companion object {
        private val RECENT_BUYERS_KEY = stringPreferencesKey("recent_buyers")
        private const val MAX_RECENT_BUYERS = 500
        private val INITIAL_SYNC_COMPLETED_KEY = stringPreferencesKey("initial_buyer_sync_completed")
    }

    /**
     * Get all recent buyers (up to 500 most recent) as a Flow
     */
    val recentBuyers: Flow<List<RecentBuyer>>
        get() = context.dataStore.data.map { preferences ->
            getRecentBuyersFromPreferences(preferences)
        }

    /**
     * Save a buyer to the recent list
     * @param aadhaarNumber The buyer's Aadhaar number (unique identifier)
     * @param buyerId The buyer ID
     * @param buyerName The buyer's name
     * @param buyerAddress The buyer's address
     * @param mobileNumber Optional mobile number; the stored one is kept when null
     * @param isEkyc Whether this is from eKYC or manual entry
     */
    suspend fun saveBuyer(
        aadhaarNumber: Long,
        buyerId: String,
        buyerName: String,
        buyerAddress: String,
        mobileNumber: String? = null,
        isEkyc: Boolean
    ) {
        // The edit block reads, changes and writes the list in one atomic step, so saves running
        // at the same time do not overwrite each other. The lookup runs before removeAll so that a
        // stored mobile number survives when none is passed.
        context.dataStore.edit { preferences ->
            val currentBuyers = getRecentBuyersFromPreferences(preferences).toMutableList()

            // Check if buyer already exists (by Aadhaar number)
            val existingBuyer = currentBuyers.find { it.aadhaarNumber == aadhaarNumber }

            // Use provided mobile number, or keep existing one if not provided
            val finalMobileNumber = mobileNumber ?: existingBuyer?.mobileNumber

            // Remove existing entry if present
            currentBuyers.removeAll { it.aadhaarNumber == aadhaarNumber }

            // Add to the beginning (most recent first)
            currentBuyers.add(0, RecentBuyer(
                aadhaarNumber,
                buyerAddress,
                buyerId,
                buyerName,
                System.currentTimeMillis(),
                finalMobileNumber,
                isEkyc
            ))

            // Keep only the most recent entries
            val trimmedList = currentBuyers.take(MAX_RECENT_BUYERS)

            preferences[RECENT_BUYERS_KEY] = gson.toJson(trimmedList)
        }
    }

    /**
     * Get a specific buyer by Aadhaar number if it exists
     */
    suspend fun getBuyerByAadhaar(aadhaarNumber: Long): RecentBuyer? {
        val preferences = context.dataStore.data.firstOrNull() ?: return null
        val buyers = getRecentBuyersFromPreferences(preferences)
        return buyers.find { it.aadhaarNumber == aadhaarNumber }
    }

    /**
     * Check if the store is empty
     */
    suspend fun isEmpty(): Boolean {
        val preferences = context.dataStore.data.firstOrNull() ?: return true
        return getRecentBuyersFromPreferences(preferences).isEmpty()
    }

    /**
     * Sync recent buyers from Firestore data.
     * Merges Firestore buyers with local cache, using the most recent timestamp to resolve conflicts.
     * @param buyers List of buyers from Firestore
     * @return Number of new buyers added to local cache
     */
    suspend fun syncFromFirestore(buyers: List<RecentBuyer>): Int {
        var newBuyersCount = 0

        context.dataStore.edit { preferences ->
            val currentBuyers = getRecentBuyersFromPreferences(preferences).associateBy { it.aadhaarNumber }.toMutableMap()

            // If the incoming list holds the same Aadhaar number twice, the first copy counts as
            // new. A later copy replaces it only with a strictly larger lastUpdated.
            buyers.forEach { firestoreBuyer ->
                val existingBuyer = currentBuyers[firestoreBuyer.aadhaarNumber]

                if (existingBuyer == null) {
                    // New buyer from Firestore
                    currentBuyers[firestoreBuyer.aadhaarNumber] = firestoreBuyer
                    newBuyersCount++
                } else {
                    // Buyer exists, use the most recent lastUpdated timestamp
                    if (firestoreBuyer.lastUpdated > existingBuyer.lastUpdated) {
                        // Firestore version is newer
                        currentBuyers[firestoreBuyer.aadhaarNumber] = firestoreBuyer
                    }
                }
            }

            // Sort by lastUpdated (most recent first)
            val sortedList = currentBuyers.values.sortedByDescending { it.lastUpdated }.take(MAX_RECENT_BUYERS)
            preferences[RECENT_BUYERS_KEY] = gson.toJson(sortedList)
        }

        // This counts every newly seen Aadhaar number, including entries that the 500 cap then
        // drops.
        return newBuyersCount
    }

    /**
     * Check if initial buyer sync has been completed
     */
    suspend fun hasCompletedInitialSync(): Boolean {
        val preferences = context.dataStore.data.firstOrNull() ?: return false
        // The flag is stored as a string, so any value other than "true" reads as not completed.
        return preferences[INITIAL_SYNC_COMPLETED_KEY] == "true"
    }

    /**
     * Mark initial buyer sync as completed
     */
    suspend fun setInitialSyncCompleted() {
        context.dataStore.edit { preferences ->
            preferences[INITIAL_SYNC_COMPLETED_KEY] = "true"
        }
    }

    /**
     * Parse buyers from preferences
     */
    fun getRecentBuyersFromPreferences(preferences: Preferences): List<RecentBuyer> {
        // A missing key, unparsable JSON or a JSON null all give an empty list. The next save or
        // sync then overwrites the unreadable value.
        val json = preferences[RECENT_BUYERS_KEY] ?: return emptyList()
        return try {
            // The anonymous TypeToken subclass keeps the element type, which erasure would
            // otherwise drop, so Gson builds RecentBuyer objects.
            val type = object : TypeToken<List<RecentBuyer>>() {}.type
            gson.fromJson<List<RecentBuyer>>(json, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    suspend fun updateBuyerDetails(
        aadhaarNumber: Long,
        nickName: String?,
        fatherName: String?,
        phoneNumber: String?
    ) {
        context.dataStore.edit { preferences ->
            val currentBuyers = getRecentBuyersFromPreferences(preferences).map { buyer ->
                if (buyer.aadhaarNumber == aadhaarNumber) {
                    buyer.copy(
                        lastUpdated = System.currentTimeMillis(),
                        nickName = nickName ?: buyer.nickName,
                        fatherName = fatherName ?: buyer.fatherName,
                        phoneNumber = phoneNumber ?: buyer.phoneNumber
                    )
                } else {
                    buyer
                }
            }

            // The list keeps its order and is not trimmed, so an updated entry can carry a newer
            // lastUpdated than the entries above it until the next sync re-sorts. An unknown
            // Aadhaar number leaves the list unchanged, but it is still written and sent to the
            // server.
            preferences[RECENT_BUYERS_KEY] = gson.toJson(currentBuyers)
        }

        // Update the buyer on the server
        try {
            // Null fields keep their stored values locally but are sent to the server as null.
            val requestBody = com.melnotro.models.UpdateBuyerRequestBody(
                nickName = nickName,
                fatherName = fatherName,
                phoneNumber = phoneNumber
            )
            helloDBTAPI.updateBuyer(aadhaarNumber, requestBody)
        } catch (e: Exception) {
            // A failed remote update is logged; the local update is already saved
            ErrorLogger.log(e)
        }
    }

}
