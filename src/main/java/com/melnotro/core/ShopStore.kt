package com.melnotro.core

import android.content.Context

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit

import com.google.gson.Gson
import com.melnotro.models.Shop

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

import unnamed.AuthRepository
import unnamed.ErrorLogger
import unnamed.FirestoreRepository
import unnamed.dataStore

/**
 * A singleton store that manages the lifecycle of the current authenticated user's shop.
 * It automatically starts listening for shop data when a user logs in and stops
 * when the user logs out, providing a reactive and centralized shop state for the app,
 * including a local cache of the last known shop.
 */
@Singleton
class ShopStore @Inject constructor(
  @ApplicationContext private val context: Context,
  private val authRepository: AuthRepository,
  private val firestoreRepository: FirestoreRepository,
  private val invoiceStore: InvoiceStore,
  private val priceStore: PriceStore,
  private val gson: Gson
) {

  private var shopListenerJob: Job? = null
  // A dedicated coroutine scope to manage the lifecycle of background tasks within this store.
  private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

  private val _shopState = MutableStateFlow<Shop?>(null)
  val shopState: StateFlow<Shop?> = _shopState.asStateFlow()

  private val _isLoading = MutableStateFlow(false)
  val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

  init {
    // Blocks until the cached shop is loaded so it is visible right after construction and so the
    // owner check on auth events already sees it.
    runBlocking { loadCachedShop() }
    startListeningToAuthAndShopChanges()
  }

  private suspend fun cacheShop(shop: Shop) {
    try {
      context.dataStore.edit { prefs ->
        val shopJson = gson.toJson(shop)
        prefs[SHOP_JSON_KEY] = shopJson
      }
    } catch (e: Exception) {
      // Ignore cache write failures
    }
  }

  private suspend fun clearCache() {
    try {
      context.dataStore.edit { prefs ->
        prefs.remove(SHOP_JSON_KEY)
      }
    } catch (e: Exception) {
      // Ignore cache clear failures
    }
  }

  private suspend fun loadCachedShop() {
    try {
      val prefs = context.dataStore.data.map { it[SHOP_JSON_KEY] }.first()
      if (prefs != null) {
        try {
          val shop = gson.fromJson(prefs, Shop::class.java)
          if (shop != null) {
            // Fills the state only while it is still empty, so a cached value never overwrites a
            // shop that was set first.
            _shopState.compareAndSet(null, shop)
          }
        } catch (e: Exception) {
          // Invalid JSON, ignore
        }
      }
    } catch (e: Exception) {
      // Ignore cache read failures
    }
  }

  private fun startListeningToAuthAndShopChanges() {
    scope.launch {
      authRepository.getAuthState(scope).map { authRepository.currentUser }.collect { authStateUser ->
        if (authStateUser != null && authStateUser.uid != _shopState.value?.retailerId?.toString()) {
          // Cancels the previous listener so two Firestore collections never both write the state.
          shopListenerJob?.cancel()
          shopListenerJob = null
          shopListenerJob = scope.launch {
            firestoreRepository.getShopState(scope)
              .collect { firestoreShopState ->
                _shopState.value = firestoreShopState
              }
          }
        } else if (authStateUser == null) {
          shopListenerJob?.cancel()
          shopListenerJob = null
          clearShop()
        }
      }
    }
  }

  fun clearShop() {
    // The state is cleared at once, while the cache removal runs later on the scope.
    _shopState.value = null
    scope.launch {
      clearCache()
    }
  }

  /**
   * Refreshes the shop data for the current user.
   * This is a suspending function that can be called from a caller's coroutine scope.
   */
  suspend fun refreshShop() {
    val userId = authRepository.currentUser?.uid ?: return
    _isLoading.value = true
    try {
      val shop = firestoreRepository.getShop(userId.toLong())
      _shopState.value = shop
      // The cache is written only after a successful fetch, so a failure leaves the previous state
      // and cache in place.
      cacheShop(shop)
    } catch (error: Exception) {
      ErrorLogger.log(error)
    } finally {
      // Runs on success and failure, so loading never stays true.
      _isLoading.value = false
    }
  }

  companion object {
  private val SHOP_JSON_KEY = stringPreferencesKey("shop_json")
  }

  /**
   * Ensures that a shop is available and returns it, waiting up to three seconds for it to load.
   * Throws [ShopNotAvailableException] if no shop becomes available.
   */
  suspend fun requireCurrentShop(): Shop {
    if (_shopState.value != null) {
      return _shopState.value!!
    }
    // Waits at most 3000 ms for a non-null shop; on timeout this yields null and the exception
    // below is thrown.
    val shop = withTimeoutOrNull(3000L) {
      _shopState.first { it != null }
    }
    return shop ?: throw ShopNotAvailableException("Shop not available. User might not be logged in.")
  }

  /**
   * Returns the current shop object or null.
   * Use this method if you don't need strict non-null guarantees.
   */
  fun getCurrentShop(): Shop? {
    return _shopState.value
  }

  fun isShopReady(): Boolean {
    return _shopState.value != null
  }
}
