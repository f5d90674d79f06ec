package com.melnotro.core

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.google.gson.Gson

/**
 * Subclasses supply the store, key and type; the cache lives in memory and is stored as JSON under
 * one string key.
 */
abstract class BaseDataStoreCache<T>(val gson: Gson) {
    
    abstract val dataStore: DataStore<Preferences>
    abstract val cacheKey: Preferences.Key<String>
    abstract val cacheType: Type
    abstract var cache: T
    abstract val emptyCache: T
    
    /**
     * SupervisorJob keeps one failed launch from cancelling later saves or clears.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val cacheMutex = Mutex()
    private var cacheLoaded = false

    fun clearCache() {
        // The in-memory cache is reset at once; the stored value is removed later on the scope,
        // after any save that is already waiting or running.
        cache = emptyCache
        onCacheCleared()
        scope.launch {
            cacheMutex.withLock {
                try {
                    dataStore.edit { prefs -> 
                        prefs.remove(cacheKey)
                        clearAdditionalData(prefs)
                    }
                } catch (e: Exception) {
                    // Persisting the cleared state is best effort.
                }
            }
        }
    }

    fun initializeCache() {
        // Blocks the calling thread until the first load finishes.
        runBlocking {
            loadFromDataStore()
        }
    }

    private suspend fun loadFromDataStore() {
        cacheMutex.withLock {
            // Loading runs at most once per instance; later calls do nothing.
            if (!cacheLoaded) {
                try {
                    // A missing key or a null parse result leaves the cache as it was.
                    dataStore.data.map { it[cacheKey] }.firstOrNull()?.let { json ->
                        gson.fromJson<T>(json, cacheType)?.let { 
                            cache = processLoadedCache(it)
                        }
                    }
                    // Runs only when reading and parsing did not throw.
                    onCacheLoaded()
                } catch (e: Exception) {
                    // A failed load still marks the cache as loaded.
                }
                // Set even after a failure, so a failed load is never retried.
                cacheLoaded = true
            }
        }
    }

    fun saveToDataStore() {
        // The cache is serialized on the calling thread, so the launched save never reads it.
        val json = try {
            gson.toJson(processCacheForSave(cache))
        } catch (e: Exception) {
            // Saving is best effort.
            return
        }
        scope.launch {
            // The mutex keeps saves from overlapping each other or the load.
            cacheMutex.withLock {
                try {
                    dataStore.edit { prefs ->
                        prefs[cacheKey] = json
                        saveAdditionalData(prefs)
                    }
                } catch (e: Exception) {
                    // Saving is best effort.
                }
            }
        }
    }

    open fun onCacheCleared() {}
    
    open suspend fun onCacheLoaded() {}
    
    open fun clearAdditionalData(preferences: MutablePreferences) {}
    
    open fun saveAdditionalData(preferences: MutablePreferences) {}
    
    open fun processLoadedCache(loadedData: T): T = loadedData
    
    open fun processCacheForSave(currentCache: T): T = currentCache
}
