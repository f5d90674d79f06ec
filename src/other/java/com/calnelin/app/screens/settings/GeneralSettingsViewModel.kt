/*
 * Backs a general settings screen: two toggles write through AppPreferences, whose flows are
 * exposed here unchanged, and each write is followed by a setting_changed analytics call that
 * carries the setting name and the new value. A customer sync reads the current shop, fetches that
 * shop's buyers from FirestoreRepository by retailer id and hands them to BuyerRecentStore. It
 * reports progress through syncState, and resetSyncState returns that state to Idle.
 */
package com.calnelin.app.screens.settings

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotro.R
import com.calnelin.app.cache.BuyerRecentStore
import com.calnelin.app.core.AppPreferences
import com.calnelin.app.core.ShopStore
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.FirestoreRepository
import unnamed.Logger
import unnamed.SyncState

class GeneralSettingsViewModel(
    private val context: Context,
    val appPreferences: AppPreferences,
    private val buyerRecentStore: BuyerRecentStore,
    private val firestoreRepository: FirestoreRepository,
    private val shopStore: ShopStore,
) : ViewModel() {

    val enableMobileCapture: StateFlow<Boolean> = appPreferences.enableMobileCapture
    val showInvoiceAfterSale: StateFlow<Boolean> = appPreferences.showInvoiceAfterSale

    /**
     * Compose state read by the UI; only this class writes it, moving it from Idle to Syncing and
     * then to CountSuccess or SyncFailure.
     */
    var syncState by mutableStateOf<SyncState>(SyncState.Idle)
        private set

    fun setMobileCaptureEnabled(enabled: Boolean) {
        viewModelScope.launch {
            // The preference is saved first, so the analytics call only follows a write that has
            // completed.
            appPreferences.setMobileCaptureEnabled(enabled)
            val params = Bundle().apply {
                putString("setting_name", "mobile_capture")
                putBoolean("setting_value", enabled)
            }
            Analytics.instance().analytics.zzh("setting_changed", params)
        }
    }

    fun setShowInvoiceAfterSaleEnabled(enabled: Boolean) {
        viewModelScope.launch {
            appPreferences.setShowInvoiceAfterSaleEnabled(enabled)
            val params = Bundle().apply {
                putString("setting_name", "show_invoice_after_sale")
                putBoolean("setting_value", enabled)
            }
            Analytics.instance().analytics.zzh("setting_changed", params)
        }
    }

    fun resetSyncState() {
        syncState = SyncState.Idle
    }

    fun syncCustomersFromOtherDevices() {
        viewModelScope.launch {
            syncState = SyncState.Syncing
            try {
                val shop = shopStore.getCurrentShop()
                // Without a shop there is no retailer id to query, so the sync stops with a
                // failure message before any fetch.
                if (shop == null) {
                    syncState = SyncState.SyncFailure(
                        context.getString(R.string.error_shop_not_found)
                    )
                    return@launch
                }

                val buyers = firestoreRepository.fetchAllBuyers(retailerId = shop.retailerId)
                // The count shown to the user is the value syncFromFirestore returns, not the size
                // of the fetched list.
                val count = buyerRecentStore.syncFromFirestore(buyers)
                syncState = SyncState.CountSuccess(count)
            } catch (e: Exception) {
                Logger.logError(e)
                // An exception with a null message falls back to the generic sync-failed string.
                syncState = SyncState.SyncFailure(
                    e.message ?: context.getString(R.string.syncFailed)
                )
            }
        }
    }
}
