package com.calnelin.app.core

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.calnelin.app.models.Shop
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.AuthRepository
import unnamed.ErrorLogger
import unnamed.FirestoreRepository

private val Context.shopCache by preferencesDataStore(name = "shop_cache")

class ShopStore(
    private val context: Context,
    private val authRepository: AuthRepository,
    private val firestoreRepository: FirestoreRepository,
    private val invoiceStore: InvoiceStore,
    private val priceStore: PriceStore,
    private val gson: Gson,
    private val ioDispatcher: CoroutineDispatcher
) {
    // SupervisorJob keeps one failing child coroutine from cancelling the scope and the other
    // listeners.
    private val scope = CoroutineScope(ioDispatcher + SupervisorJob())
    private var shopListenerJob: Job? = null

    private val _shopState = MutableStateFlow<Shop?>(null)
    val shopState: StateFlow<Shop?> = _shopState.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    // Error state for shop loading
    private val _shopLoadError = MutableStateFlow(false)
    val shopLoadError: StateFlow<Boolean> = _shopLoadError.asStateFlow()

    init {
        // Load cached data before starting the Firebase listeners
        scope.launch {
            // The cache is read before the listeners start, so a stale cached shop can never
            // overwrite a value already delivered by Firestore.
            loadCachedShop()

            // Firebase listeners start only after the cache attempt
            startListeningToAuthAndShopChanges()
        }
    }

    companion object {
        private val SHOP_JSON_KEY = stringPreferencesKey("shop_json")
    }

    private suspend fun cacheShop(shop: Shop) {
        // Write failures are ignored; the in-memory state stays current either way.
        try {
            context.shopCache.edit { prefs ->
                prefs[SHOP_JSON_KEY] = gson.toJson(shop)
            }
        } catch (_: Exception) {
        }
    }

    private suspend fun clearCache() {
        try {
            context.shopCache.edit { prefs -> prefs.remove(SHOP_JSON_KEY) }
        } catch (_: Exception) {
        }
    }

    // Load the cached shop, tolerating a missing or corrupted cache
    private suspend fun loadCachedShop() {
        var cachedJson: String? = null

        // First, try to read from cache
        try {
            cachedJson = context.shopCache.data.map { prefs ->
                prefs[SHOP_JSON_KEY]
            }.first() // Gets the first emitted value (including null if no cache exists)
        } catch (_: Exception) {
            // If reading cache fails, we'll just proceed with no cached shop.
            // This is not a critical error.
            return
        }

        // Now, try to parse the cached JSON if it exists
        try {
            if (cachedJson != null) {
                val cachedShop = gson.fromJson(cachedJson, Shop::class.java)
                if (cachedShop != null) {
                    _shopState.value = cachedShop
                }
            }
            // If cachedJson is null or parsing results in null, shopState remains null, which is okay.
        } catch (_: Exception) {
            // This catch block only handles errors from parsing corrupted JSON.
            // It's safe to ignore, as we just won't have any cached data.
        }
    }

    private fun startListeningToAuthAndShopChanges() {
        scope.launch {
            authRepository.getAuthState(scope).collect { isLoggedIn ->
                if (isLoggedIn) {
                    // Cancel any earlier listener so repeated logged-in emissions never leave two
                    // collectors writing the shop state.
                    shopListenerJob?.cancel()
                    shopListenerJob = scope.launch {
                        firestoreRepository.getShopState(scope).collect { shop ->
                            _shopState.value = shop
                            // Any emission, including null, counts as a successful load and clears
                            // the error flag.
                            _shopLoadError.value = false
                            if (shop != null) {
                                cacheShop(shop)
                            }
                        }
                    }
                } else {
                    shopListenerJob?.cancel()
                    // Clearing the stored JSON on logout keeps the next start from loading the
                    // previous account's shop from cache.
                    clearShop()
                }
            }
        }
    }

    fun clearShop() {
        _shopState.value = null
        // The state is cleared at once, but the cache removal runs later, so the stored JSON may
        // outlive it briefly.
        scope.launch { clearCache() }
    }

    val currentShop: Shop?
        get() = _shopState.value

    val isShopReady: Boolean
        get() = _shopState.value != null

    suspend fun refreshShop() {
        val user = authRepository.getCurrentUser() ?: return

        _isLoading.value = true
        try {
            // The shop document is keyed by the numeric form of the user id
            val shop = firestoreRepository.getShop(user.uid.toLong())
            _shopState.value = shop
            cacheShop(shop)
        } catch (e: Exception) {
            ErrorLogger.log(e)
        } finally {
            _isLoading.value = false
        }
    }

    suspend fun requireCurrentShop(): Shop {
        _shopState.value?.let { return it }
        // Returns at once if a shop is already held; otherwise waits up to 3000 ms for the first
        // non-null shop and throws if none arrives by then.
        return withTimeoutOrNull(3000L) {
            _shopState.filterNotNull().first()
        } ?: throw ShopNotAvailableException(
            "Shop not available. User might not be logged in."
        )
    }
}
