/*
 * Mirrors an in-memory cache value as one JSON string in Preferences DataStore, with subclasses
 * supplying the store, key, Gson type and default values. initializeCache loads once on an IO
 * scope and then sets isReady. Saves and clears run later on that scope, and cacheMutex serializes
 * their DataStore work. Hooks let subclasses transform the value on load and save and edit extra
 * keys in the same write.
 */
package com.calnelin.app.core

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class BaseDataStoreCache(
    val gson: Gson
) {
    abstract val dataStore: DataStore<Preferences>
    abstract val cacheKey: Preferences.Key<String>
    abstract val cacheType: Type

    /**
     * clearCache replaces this without taking cacheMutex; only the DataStore work runs under the
     * lock.
     */
    abstract var cache: Any
    abstract val emptyCache: Any

    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val cacheMutex = Mutex()
    /**
     * Set in finally, so a failed read also counts as loaded and later calls return early without
     * retrying.
     */
    private var cacheLoaded = false

    private val _isReady = MutableStateFlow(false)
    val isReady: StateFlow<Boolean> = _isReady.asStateFlow()

    open fun processLoadedCache(cache: Any): Any = cache

    open fun processCacheForSave(cache: Any): Any = cache

    open suspend fun onCacheLoaded(prefs: Preferences?) {}

    open fun saveAdditionalData(preferences: MutablePreferences) {}

    open fun clearAdditionalData(preferences: MutablePreferences) {}

    open fun onCacheCleared() {}

    fun initializeCache() {
        scope.launch {
            loadFromDataStore()
            // Set after the load ends, even a failed one, so it signals that loading is finished,
            // not that stored data was found.
            _isReady.value = true
        }
    }

    private suspend fun loadFromDataStore() {
        cacheMutex.withLock {
            if (cacheLoaded) return
            try {
                val prefs = dataStore.data.firstOrNull()
                prefs?.get(cacheKey)?.let {
                    // A missing key or null parse keeps the current cache; onCacheLoaded still
                    // runs, with null prefs if the flow emitted nothing.
                    val loaded = gson.fromJson<Any>(it, cacheType)
                    if (loaded != null) {
                        cache = processLoadedCache(loaded)
                    }
                }
                onCacheLoaded(prefs)
            } catch (e: Exception) {
                // Keep default cache
            } finally {
                cacheLoaded = true
            }
        }
    }

    fun saveToDataStore() {
        scope.launch {
            cacheMutex.withLock {
                try {
                    // The snapshot is taken when this coroutine holds the lock, not when
                    // saveToDataStore is called.
                    val cacheToSave = processCacheForSave(cache)
                    dataStore.edit { preferences ->
                        preferences[cacheKey] = gson.toJson(cacheToSave)
                        saveAdditionalData(preferences)
                    }
                } catch (e: Exception) {
                    // Silent fail
                }
            }
        }
    }

    fun clearCache() {
        // Memory resets at once on the calling thread, while the stored key is removed later on
        // the scope.
        cache = emptyCache
        onCacheCleared()
        scope.launch {
            cacheMutex.withLock {
                try {
                    dataStore.edit { preferences ->
                        preferences.remove(cacheKey)
                        clearAdditionalData(preferences)
                    }
                } catch (e: Exception) {
                    // Silent fail
                }
            }
        }
    }
}
