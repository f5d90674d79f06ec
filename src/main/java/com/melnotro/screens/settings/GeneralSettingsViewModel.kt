/*
 * Backs the general settings screen. It exposes two preference flows from AppPreferences and
 * writes toggle changes back, logging each change to Analytics. It also runs a customer sync: it
 * looks up the current shop, fetches that retailer's buyers from Firestore and merges them into
 * the local BuyerRecentStore. Sync progress is published through syncState as Compose state, and
 * the UI clears it with resetSyncState.
 */
package com.melnotro.screens.settings

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotro.cache.BuyerRecentStore
import com.melnotro.core.AppPreferences
import com.melnotro.core.ShopStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.ErrorLogger
import unnamed.FirestoreRepository
import unnamed.SyncState
import unnamed.SyncStateError
import unnamed.SyncStateIdle
import unnamed.SyncStateLoading
import unnamed.SyncStateSuccess

@HiltViewModel
class GeneralSettingsViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val buyerRecentStore: BuyerRecentStore,
    private val firestoreRepository: FirestoreRepository,
    private val shopStore: ShopStore
) : ViewModel() {

    /**
     * Read straight from preferences, so a toggle shows the stored value only after the set call's
     * write lands.
     */
    val enableMobileCapture: StateFlow<Boolean> = appPreferences.enableMobileCapture

    val showInvoiceAfterSale: StateFlow<Boolean> = appPreferences.showInvoiceAfterSale

    /**
     * Only this class changes it, moving from Idle to Loading and then to Success or Error.
     */
    var syncState by mutableStateOf<SyncState>(SyncStateIdle)
        private set

    fun setMobileCaptureEnabled(enabled: Boolean) {
        // The work runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and
        // the analytics event is logged only after the preference write returns.
        viewModelScope.launch {
            appPreferences.setMobileCaptureEnabled(enabled)

            // Log the settings change
            val bundle = Bundle().apply {
                putString("setting_name", "mobile_capture")
                putBoolean("setting_value", enabled)
            }
            Analytics.getInstance().logEvent("setting_changed", bundle)
        }
    }

    fun setShowInvoiceAfterSaleEnabled(enabled: Boolean) {
        viewModelScope.launch {
            appPreferences.setShowInvoiceAfterSaleEnabled(enabled)

            // Log the settings change
            val bundle = Bundle().apply {
                putString("setting_name", "show_invoice_after_sale")
                putBoolean("setting_value", enabled)
            }
            Analytics.getInstance().logEvent("setting_changed", bundle)
        }
    }

    fun syncCustomersFromOtherDevices() {
        viewModelScope.launch {
            // Set before any work so the UI shows loading at once; with no current shop the sync
            // ends in Error and nothing is fetched.
            syncState = SyncStateLoading
            try {
                // Get the current shop's retailer ID
                val shop = shopStore.getCurrentShop()
                if (shop == null) {
                    syncState = SyncStateError("Shop not found")
                    return@launch
                }

                val retailerID = shop.retailerId

                // Fetch all buyers from Firestore
                val firestoreBuyers = firestoreRepository.fetchAllBuyers(retailerID)

                // Merge Firestore customers into local BuyerRecent
                val newCustomersAdded = buyerRecentStore.syncFromFirestore(firestoreBuyers)

                // customersAdded is whatever count syncFromFirestore returns for newly merged
                // buyers.
                syncState = SyncStateSuccess(customersAdded = newCustomersAdded)
            } catch (e: Exception) {
                ErrorLogger.logError(e)
                // Any exception from the shop lookup, the fetch or the merge is logged and ends in
                // Error; a null message falls back to "Sync failed".
                syncState = SyncStateError(e.message ?: "Sync failed")
            }
        }
    }

    fun resetSyncState() {
        // This only resets the state and does not cancel a running sync, which will later
        // overwrite it with Success or Error.
        syncState = SyncStateIdle
    }
}
