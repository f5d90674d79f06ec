package com.melnotro.core

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnotro.cache.StockStore
import com.melnotro.models.SellableStockItem
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import unnamed.MrpStorageKeys.MRP_JSON_KEY
import unnamed.mrpDataStore

/**
 * Manages local MRP (Maximum Retail Price) storage.
 * Handles reading and writing of MRP values to DataStore persistence.
 * Also updates the in-memory StockStore cache when MRPs are saved.
 */
@Singleton
class MRPStorage @Inject constructor(
    @ApplicationContext private val context: Context,
    private val stockStoreProvider: Provider<StockStore>,
) {
    // Standalone Gson instance for MRP serialization
    private val gson = Gson()
    private val mrpMapType = object : TypeToken<Map<String, Double>>() {}.type

    /**
     * Loads local MRPs directly from DataStore.
     * Returns empty map if no MRPs are stored.
     */
    suspend fun getLocalMRPs(): Map<String, Double> {
        val preferences = context.mrpDataStore.data.first()
        val json = preferences[MRP_JSON_KEY]
        return try {
            parseMRPs(json)
        } catch (e: Exception) {
            // Corrupt stored JSON reads as no MRPs instead of failing the caller.
            emptyMap()
        }
    }

    /**
     * Saves MRP for sellable stock items into DataStore and StockStore cache.
     *
     * This method:
     * - Extracts MRP values from the provided SellableStockItems
     * - Merges them into existing DataStore MRPs using atomic edit
     * - Writes the updated map back to DataStore for persistence
     * - Updates the StockStore in-memory cache
     */
    suspend fun saveSellableStockMRPs(sellableStockItems: List<SellableStockItem>) {
        // An empty list causes no DataStore write and no StockStore update.
        if (sellableStockItems.isEmpty()) return

        // If two items share a key, the later item's MRP is kept.
        val updates = sellableStockItems.associate { it.key to it.mrpPerBag }

        // Read, merge and write happen inside one edit, so concurrent saves to this DataStore do
        // not lose each other's entries.
        context.mrpDataStore.edit { preferences ->
            val currentJson = preferences[MRP_JSON_KEY] ?: "{}"
            val currentMRPs = try {
                parseMRPs(currentJson)
            } catch (e: Exception) {
                // Unparseable stored JSON is discarded, so this save rewrites the map with only
                // the new updates.
                emptyMap()
            }
            // The right-hand map wins, so incoming MRPs replace stored ones with the same key and
            // all other stored keys are kept.
            val updatedMRPs = currentMRPs + updates
            preferences[MRP_JSON_KEY] = gson.toJson(updatedMRPs)
        }

        // Update StockStore in-memory cache
        stockStoreProvider.get().updateMRPsInCache(updates)
    }

    /**
     * Parse MRPs from JSON string using Gson.
     */
    @Suppress("UNCHECKED_CAST")
    private fun parseMRPs(json: String?): Map<String, Double> {
        // A missing key and JSON that parses to null both yield an empty map.
        return if (json != null) {
            (gson.fromJson(json, TypeToken.get(mrpMapType)) as Map<String, Double>?) ?: emptyMap()
        } else {
            emptyMap()
        }
    }
}
