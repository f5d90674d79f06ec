/*
 * Keeps the app's config and shop data as two observable UI states and keeps the API base URLs in
 * step with the config. At startup, config comes from a JSON copy in DataStore if one exists. A
 * Firestore listener then delivers fresh config, which replaces the state, is written back to the
 * cache and updates both base URLs. Shop state copies ShopStore's shop and load-error flows, and
 * requireShop reads it synchronously. If no config has arrived after ten seconds, the config state
 * becomes an error.
 */
package com.calnelin.app.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson
import com.calnelin.app.core.ApiBaseUrl
import com.calnelin.app.core.LanguageApiBaseUrl
import com.calnelin.app.core.ShopStore
import com.calnelin.app.models.Config
import com.calnelin.app.models.Shop
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class GlobalRepositoryImpl(
    private val context: Context,
    private val firestoreRepository: FirestoreRepository,
    private val shopStore: ShopStore,
    private val gson: Gson,
    private val apiBaseUrl: ApiBaseUrl,
    private val languageApiBaseUrl: LanguageApiBaseUrl,
    private val defaultDispatcher: CoroutineDispatcher
) : GlobalRepository {

    companion object {
        /**
         * DataStore key under which the whole Config is stored as one Gson JSON string.
         */
        private val CONFIG_JSON_KEY = stringPreferencesKey("config_json")
    }

    /**
     * SupervisorJob lets one failing coroutine end without cancelling the collectors and timers
     * launched alongside it.
     */
    private val scope = CoroutineScope(defaultDispatcher + SupervisorJob())
    private val _configDataState = MutableStateFlow<UiState<Config>>(UiState.Loading)
    private val _shopDataState = MutableStateFlow<UiState<Shop>>(UiState.Loading)
    
    private var configListenerRegistration: ListenerRegistration? = null

    init {
        // Cache-first: show config from DataStore immediately, then Firestore once connected
        scope.launch {
            // Yields null when nothing is cached or the stored JSON cannot be read, and then the
            // state stays Loading until Firestore answers.
            loadCachedConfig()?.let { cached ->
                apiBaseUrl.update(cached.apiBaseUrl)
                // When the config has no language URL, the general API URL is used for both.
                languageApiBaseUrl.update(cached.languageApiBaseUrl ?: cached.apiBaseUrl)
                _configDataState.value = UiState.Success(cached)
            }
        }
        // Sets the shop state at once, before the collectors below start, when ShopStore already
        // holds a shop.
        shopStore.shopState.value?.let { shop ->
            _shopDataState.value = UiState.Success(shop)
        }
        // Config: Firestore listener updates state, cache and base URLs
        configListenerRegistration = firestoreRepository.configListener { config ->
            if (config != null) {
                _configDataState.value = UiState.Success(config)
                // The listener callback is not a suspend function, so the DataStore write runs in
                // a new coroutine on the repository's scope.
                scope.launch {
                    cacheConfig(config)
                }
                apiBaseUrl.update(config.apiBaseUrl)
                languageApiBaseUrl.update(config.languageApiBaseUrl ?: config.apiBaseUrl)
            }
        }
        // Shop data is mirrored from ShopStore
        scope.launch {
            // A null shop while an error is set leaves the state unchanged, so the Error set by
            // the error collector stays.
            shopStore.shopState.collect { shop ->
                if (shop != null) {
                    _shopDataState.value = UiState.Success(shop)
                } else if (shopStore.shopLoadError.value == null) {
                    // Shop is null but no error - validation in progress, keep loading
                    _shopDataState.value = UiState.Loading
                }
            }
        }
        scope.launch {
            shopStore.shopLoadError.collect { error ->
                if (error != null) {
                    _shopDataState.value = UiState.Error(error)
                }
            }
        }
        // Show a config error if nothing has loaded after 10 seconds
        scope.launch {
            // After 10 seconds the error is shown only if the state is still Loading, so a cached
            // or Firestore config arriving earlier prevents it.
            delay(10_000)
            if (_configDataState.value is UiState.Loading) {
                _configDataState.value = UiState.Error("Could not load configuration. Check your connection.")
            }
        }
    }

    private suspend fun cacheConfig(config: Config) {
        try {
            // Write failures are dropped because the state and the URLs have already been updated
            // in memory.
            context.dataStore.edit { preferences ->
                preferences[CONFIG_JSON_KEY] = gson.toJson(config)
            }
        } catch (e: Exception) {
            // Cache write failures are ignored
        }
    }

    private suspend fun loadCachedConfig(): Config? {
        return try {
            // first() reads one snapshot, and a missing key returns null at once.
            val json = context.dataStore.data.map { it[CONFIG_JSON_KEY] }.first() ?: return null
            try { gson.fromJson(json, Config::class.java) } catch (e: Exception) { null }
        } catch (e: Exception) {
            null
        }
    }

    override val configDataState: StateFlow<UiState<Any>>
        get() = _configDataState.asStateFlow()
    
    override val shopDataState: StateFlow<UiState<Any>>
        get() = _shopDataState.asStateFlow()

    /**
     * Get current shop synchronously (for interceptors and emergency operations only).
     * 
     * Prefer awaitShop() for normal flows.
     * 
     * Throws IllegalStateException if the shop is not loaded yet.
     */
    override fun requireShop(): Shop {
        val shopState = shopDataState.value
        // Any state other than Success, whether Loading or Error, gives null, and the method then
        // throws instead of returning.
        val shop = when (shopState) {
            is UiState.Success<*> -> shopState.data as Shop?
            else -> null
        }
        if (shop != null) return shop
        
        val error = IllegalStateException(
            "Shop not loaded - this operation requires shop to be available"
        )
        throw error
    }
}
