/*
 * Reads and merges MRP values per key, kept as one JSON map in a DataStore, and mirrors each saved
 * batch into the StockStore cache.
 */
package com.calnelin.app.core

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calnelin.app.cache.StockStore
import com.calnelin.app.models.SellableStockItem
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import unnamed.BookingProductRow
import unnamed.logError
import unnamed.mrpDataStore

class MRPStorage(
    private val context: Context,
    private val stockStoreProvider: Provider<StockStore>
) {
    private val gson = Gson()
    private val mrpMapType = object : TypeToken<Map<String, Double>>() {}.type

    /**
     * A missing key reads as "{}" and yields an empty map; corrupt JSON is logged and also yields
     * an empty map.
     */
    suspend fun getLocalMRPs(): Map<String, Double> {
        val mrpsJsonKey = BookingProductRow.mrpsJsonKey
        val json = context.mrpDataStore.data
            .map { prefs -> prefs[mrpsJsonKey] ?: "{}" }
            .first()

        return try {
            gson.fromJson<Map<String, Double>>(json, mrpMapType) ?: emptyMap()
        } catch (e: Exception) {
            logError(e, "MRPStorage: corrupted JSON in local MRPs")
            emptyMap()
        }
    }

    suspend fun saveSellableStockMRPs(stockItems: List<SellableStockItem>) {
        // An empty list returns before any DataStore write or cache update.
        if (stockItems.isEmpty()) return

        // If two items share a key, the later item's MRP wins.
        val updates = stockItems.associate {
            it.key to it.mrpPerBag
        }

        val mrpsJsonKey = BookingProductRow.mrpsJsonKey
        // The read, merge and write happen inside one edit call, so the merge starts from the
        // stored map; corrupt stored JSON is replaced by just this batch.
        context.mrpDataStore.edit { prefs ->
            val json = prefs[mrpsJsonKey] ?: "{}"
            val map = try {
                gson.fromJson<Map<String, Double>>(json, mrpMapType) ?: emptyMap()
            } catch (e: Exception) {
                logError(e, "MRPStorage: corrupted JSON in existing MRPs")
                emptyMap()
            }
            val merged = map.toMutableMap()
            merged.putAll(updates)
            prefs[mrpsJsonKey] = gson.toJson(merged)
        }

        // The in-memory stock cache is updated only after the DataStore edit has returned.
        stockStoreProvider.get().updateMRPsInCache(updates)
    }
}
