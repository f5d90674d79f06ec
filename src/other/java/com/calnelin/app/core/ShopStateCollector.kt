/*
 * Reacts to two kinds of flow values for ShopStore, either shop documents or logged-out flags,
 * depending on the mode it was built with. An auth change cancels any running shop listener and
 * then either clears the shop, invoice and price caches, or loads the shop and starts a mode-0
 * collector on observeShop. That collector then passes each later shop through handleShop, which
 * updates state and cache and reports subscription analytics.
 */
package com.calnelin.app.core

import android.os.Bundle
import com.calnelin.app.models.Shop
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.reportError

class ShopStateCollector(private val store: ShopStore, private val mode: Int) : FlowCollector<Any?> {

    // Mode 0 collects shop document changes, any other mode collects auth state changes
    override suspend fun emit(value: Any?) {
        when (mode) {
            // The cast throws if a value of the wrong type arrives for the mode.
            0 -> handleShop(value as Shop?)
            else -> handleAuthChange(value as Boolean)
        }
    }

    suspend fun handleShop(shop: Shop?) {
        if (shop == null) return
        // Read before the state is overwritten, so the token check and the subscription comparison
        // both see the old shop.
        val prevShop = store._shopState.value
        // Refresh the auth token when the shop document changes
        if (prevShop != null && prevShop != shop) {
            store.authRepository.refreshToken()
        }
        store._shopState.value = shop
        store.cacheShop(shop)
        if (prevShop?.subscription != shop.subscription) {
            // For example, a shop whose subscription has trial true reports "trial" even if
            // subscriptionEnded is set, because the trial branch comes first.
            val status = when {
                shop.subscription == null -> "trial"
                shop.subscription?.trial == true -> "trial"
                shop.subscriptionEnded -> "expired"
                else -> "paid"
            }
            Analytics.setUserProperty("subscription_status", status)
            // This is true only when there is no subscription at all, so a subscription with trial
            // true reports "false" here.
            Analytics.setUserProperty("in_trial", (shop.subscription == null).toString())

            // A missing previous shop or subscription counts as trial, so a paid shop seen with no
            // earlier state still logs a conversion.
            val wasTrial = prevShop?.subscription?.trial ?: true
            val nowPaid = shop.subscription?.trial == false
            if (wasTrial && nowPaid) {
                Analytics.firebaseAnalytics().logEvent("subscription_activated", Bundle().apply {
                    putString("plan", "paid")
                    putBoolean("is_conversion", true)
                })
                Analytics.logEvent("trial_converted")
            }
        }
    }

    suspend fun handleAuthChange(loggedOut: Boolean) {
        // Any previous listener is cancelled, so at most one shop listener runs at a time.
        store.shopListenerJob?.cancel()
        store.shopListenerJob = null
        if (loggedOut || store.authRepository.getCurrentUser() == null) {
            store._shopState.value = null
            store.clearCache()
            store.invoiceStore.clearCache()
            store.priceStore.clearCache()
            return
        }
        store._shopLoadError.value = false
        val retailerId = store.authRepository.getCurrentUser()!!.uid.toLong()
        try {
            val firestoreShop = store.firestoreRepository.getShop(retailerId)
            store._shopState.value = firestoreShop
            store.cacheShop(firestoreShop)
            Analytics.identifyShop(firestoreShop)
            Analytics.firebaseAnalytics().logEvent("shop_sign_in", Bundle().apply {
                putLong("retailer_id", retailerId)
            })
            // The job is kept so that the next auth change can cancel this listener.
            store.shopListenerJob = store.scope.launch {
                store.observeShop().collect(ShopStateCollector(store, 0))
            }
        } catch (firestoreException: Exception) {
            reportError(firestoreException)
            // Only flag a load error when there is no shop to show
            if (store._shopState.value == null) {
                store._shopLoadError.value = true
            }
        }
    }
}
