/*
 * Keeps observable config and shop states for the rest of the app. Config starts from a JSON copy
 * in DataStore, read synchronously when the object is built. Each non-null value from a Firestore
 * listener then replaces it and is written back to the cache in the background. Shop state mirrors
 * ShopStore's flow, with null mapped to Loading. requireShop reads the current shop snapshot and
 * throws if none has arrived, and cleanup detaches the config listener.
 */
package com.melnotro.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson
import com.melnotro.core.ShopStore
import com.melnotro.models.Config
import com.melnotro.models.DataState
import com.melnotro.models.Shop
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.FirestoreRepository
import unnamed.GlobalRepository
import unnamed.appDataStore

/**
 * Global repository implementation that manages:
 * - Global config, cached locally
 * - Shop data collection
 * - Real-time config listener
 */
@Singleton
class GlobalRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val firestoreRepository: FirestoreRepository,
    private val shopStore: ShopStore,
    private val gson: Gson
) : GlobalRepository {
    
    /**
     * Runs the background work of this class, namely cache writes and shop collection, on the
     * default dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    
    // Mutable data states - internal use only; config is seeded from the local cache
    private val _configDataState = MutableStateFlow<DataState<Config>>(
        value = runBlocking { loadCachedConfig() }?.let { DataState.Result(it) } ?: DataState.Loading
    )
    /**
     * Seeded with ShopStore's current value, so a shop that is already loaded is visible before
     * the collector in init first runs.
     */
    private val _shopDataState = MutableStateFlow<DataState<Shop>>(
        value = shopStore.shopState.value?.let { DataState.Result(it) } ?: DataState.Loading
    )
    
    // Public read-only data states
    override val configDataState: StateFlow<DataState<Config>>
        get() = _configDataState.asStateFlow()
    override val shopDataState: StateFlow<DataState<Shop>>
        get() = _shopDataState.asStateFlow()
    
    // Listener cleanup
    private var configListenerRegistration: ListenerRegistration? = null
    
    companion object {
        /**
         * DataStore key under which the config is stored as a Gson JSON string.
         */
        val CONFIG_JSON_KEY = stringPreferencesKey("config_json")
    }
    
    /**
     * Runs after the property initializers above, so both flows already hold their seeded values
     * when the listener or collector first writes.
     */
    init {
        // Config listener
        configListenerRegistration = firestoreRepository.configListener { config ->
            config?.let {
                // The in-memory state is set before the cache write starts, so observers do not
                // wait on disk I/O.
                _configDataState.value = DataState.Result(it)
                scope.launch {
                    cacheConfig(it)
                }
            }
        }

        // Listen to shop state changes from the dedicated ShopStore
        scope.launch {
            // A later null from ShopStore resets the state to Loading rather than keeping the last
            // shop.
            shopStore.shopState.collect { shop ->
                _shopDataState.value = shop?.let { DataState.Result(it) } ?: DataState.Loading
            }
        }
    }
    
    private suspend fun cacheConfig(config: Config) {
        // Any exception is swallowed, so a failed write leaves the in-memory state unchanged.
        try {
            context.appDataStore.edit { preferences ->
                preferences[CONFIG_JSON_KEY] = gson.toJson(config)
            }
        } catch (e: Exception) {
            // Silent fail
        }
    }
    
    private suspend fun loadCachedConfig(): Config? {
        return try {
            // first() takes a single snapshot of the preferences and then stops collecting.
            val json = context.appDataStore.data.map { preferences -> preferences[CONFIG_JSON_KEY] }.first()
            json?.let {
                gson.fromJson(it, Config::class.java)
            }
        } catch (e: Exception) {
            // A missing, unreadable or unparsable cache yields null, so the config state starts as
            // Loading.
            null
        }
    }
    
    fun cleanup() {
        // After removal, Firestore changes no longer reach configDataState.
        configListenerRegistration?.remove()
    }


    /**
     * Get current shop state, throws if shop is not loaded.
     * @throws IllegalStateException if shop is not loaded
     */
    override fun requireShop(): Shop {
        val currentShopState = shopDataState.value
        // Loading, and any state other than Result, falls through to the exception.
        return (currentShopState as? DataState.Result)?.data
            ?: throw IllegalStateException("Shop not loaded - this operation requires shop to be available")
    }
}
