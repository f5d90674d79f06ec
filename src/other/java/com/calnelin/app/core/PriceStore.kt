/*
 * Keeps an in-memory map from a string key to a map of product id to price, and persists it
 * through the base class's DataStore save under the prices_json preference key, using a Gson type
 * for the nested map. Reads and changes happen under the base class's cacheMutex. The save runs
 * after the lock is released. initializeCache is called at construction.
 */
package com.calnelin.app.core

import android.content.Context
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.sync.withLock
import unnamed.DispatcherProvider
import unnamed.PreferenceKey
import java.lang.reflect.Type

class PriceStore(
    private val context: Context,
    dispatcherProvider: DispatcherProvider
) : BaseDataStoreCache<MutableMap<String, Map<String, Double>>>(dispatcherProvider) {
    private val cacheType: Type = object : TypeToken<Map<String, Map<String, Double>>>() {}.type
    private var cache = mutableMapOf<String, Map<String, Double>>()

    suspend fun cachePrices(key: String, prices: Map<String, Double>) {
        cacheMutex.withLock {
            cache[key] = prices
        }
        saveToDataStore()
    }
    override fun getDataStore() = context.dataStore

    override fun getCacheKey() = PRICES_JSON_KEY

    override fun getCacheType(): Type = cacheType

    override fun getCache() = cache

    override fun setCache(cache: MutableMap<String, Map<String, Double>>) {
        this.cache = cache
    }

    override fun getEmptyCache() = mutableMapOf<String, Map<String, Double>>()

    suspend fun getCachedPrices(key: String): Map<String, Double>? = cacheMutex.withLock { cache[key] }

    suspend fun updatePrice(key: String, productId: String, price: Double) {
        cacheMutex.withLock {
            // A key with no cached map is left absent rather than created, though the save below
            // still runs.
            cache[key]?.let { prices ->
                cache[key] = prices.toMutableMap().apply {
                    put(productId, price)
                }
            }
        }
        saveToDataStore()
    }

    companion object {
        private val PRICES_JSON_KEY = PreferenceKey<String>("prices_json")
    }

    init { 
        initializeCache()
    }
}
