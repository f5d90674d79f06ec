package com.melnotro.core

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.withLock
import unnamed.pricesDataStore

/**
 * Holds prices as retailerId -> (price key -> price), kept in memory and written to DataStore
 * under one JSON string key.
 */
@Singleton
class PriceStore @Inject constructor(
    @ApplicationContext private val context: Context,
    gson: Gson
) : BaseDataStoreCache<MutableMap<String, Map<String, Double>>>(gson) {

    companion object {
        // DataStore key
        private val PRICES_JSON_KEY = stringPreferencesKey("prices_json")
    }

    // Type of the whole prices map: retailerId -> (price key -> price)
    override val cacheType: Type = object : TypeToken<Map<String, Map<String, Double>>>() {}.type

    // Concrete instantiation to satisfy abstract property
    override var cache: MutableMap<String, Map<String, Double>> = mutableMapOf()

    override val dataStore: DataStore<Preferences>
        get() = context.pricesDataStore

    /**
     * Kotlin runs initializers and init blocks in declaration order, so cacheType and cache are
     * already set when initializeCache runs. Moving this block above them would run it first.
     */
    init {
        initializeCache()
    }

    override val cacheKey: Preferences.Key<String>
        get() = PRICES_JSON_KEY

    /**
     * Each read builds a new map, so no caller ever shares one empty instance.
     */
    override val emptyCache: MutableMap<String, Map<String, Double>>
        get() = mutableMapOf()

    /**
     * Get the cached prices for a specific retailer.
     *
     * @param retailerId The ID of the retailer.
     * @return The cached prices map, or null if not found.
     */
    suspend fun getCachedPrices(retailerId: String): Map<String, Double>? {
        // Read under the cache lock
        return cacheMutex.withLock {
            // Null means no prices are cached for this retailer. An empty map means the retailer
            // has an entry with no keys.
            cache[retailerId]
        }
    }

    /**
     * Cache all prices for a specific retailer.
     *
     * @param retailerId The ID of the retailer.
     * @param prices The new prices map.
     */
    suspend fun cachePrices(retailerId: String, prices: Map<String, Double>) {
        // Thread-safe in-memory update
        cacheMutex.withLock {
            // Replace the retailer's whole price map
            cache[retailerId] = prices
        }
        // Update DataStore
        saveToDataStore()
    }

    /**
     * Update a single price for a specific retailer.
     *
     * @param retailerId The ID of the retailer.
     * @param key The price key to update.
     * @param price The new price value.
     */
    suspend fun updatePrice(retailerId: String, key: String, price: Double) {
        // Only retailers already in the cache are changed. For an unknown retailerId nothing is
        // added, but saveToDataStore still runs.
        cacheMutex.withLock {
            // Get the inner map, modify a copy of it, and put it back into the outer map.
            cache[retailerId]?.let {
                // The stored inner map may be the exact instance a caller passed to cachePrices.
                // Copying it leaves that instance untouched. A new key is added and an existing
                // key is overwritten.
                val updatedInnerMap = it.toMutableMap().apply {
                    this[key] = price
                }
                cache[retailerId] = updatedInnerMap
            }
        }
        // Update DataStore
        saveToDataStore()
    }
}
