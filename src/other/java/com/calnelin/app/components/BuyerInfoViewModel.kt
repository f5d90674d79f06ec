/*
 * Holds the current buyer as Compose state. It loads the buyer from BuyerRecentStore by Aadhaar
 * number, or builds a new RecentBuyer from the caller's names when none is stored.
 * updateBuyerDetails does nothing until a buyer is loaded. Edits change the state at once and are
 * then written to the store in a coroutine.
 */
package com.calnelin.app.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnelin.app.cache.BuyerRecentStore
import com.calnelin.app.core.AppPreferences
import com.calnelin.app.models.RecentBuyer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel for managing and updating buyer information
 */
class BuyerInfoViewModel(
    private val buyerRecentStore: BuyerRecentStore,
    private val appPreferences: AppPreferences
) : ViewModel() {

    val hasSeenEditHint = appPreferences.hasSeenBuyerEditHint

    private var loadedAadhaar: Long? = null

    private var loadJob: Job? = null

    var buyer by mutableStateOf<RecentBuyer?>(null)
        private set

    fun loadBuyer(aadhaarNumber: Long, nickName: String, fatherName: String) {
        // Reloads only for a different Aadhaar number or while no buyer is set, so repeated calls
        // for the same buyer keep local edits.
        if (loadedAadhaar != aadhaarNumber || buyer == null) {
            loadedAadhaar = aadhaarNumber
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                val existingBuyer = buyerRecentStore.getBuyerByAadhaar(aadhaarNumber)
                // A newer call may have changed loadedAadhaar during the fetch, so a stale lookup
                // is dropped rather than overwriting the newer buyer.
                if (loadedAadhaar != aadhaarNumber) return@launch
                buyer = existingBuyer ?: RecentBuyer(aadhaarNumber, fatherName, null, nickName)
            }
        }
    }

    /** Marks the one-time edit hint as seen. */
    fun onEditClicked() {
        viewModelScope.launch {
            appPreferences.setHasSeenBuyerEditHint()
        }
    }

    /**
     * A null argument keeps that field's current value in local state.
     */
    fun updateBuyerDetails(nickName: String?, fatherName: String?, phoneNumber: String?) {
        buyer?.let { currentBuyer ->
            val updatedNickName = nickName ?: currentBuyer.nickName
            val updatedFatherName = fatherName ?: currentBuyer.fatherName
            val updatedPhone = phoneNumber ?: currentBuyer.phoneNumber

            // Update local state
            buyer = currentBuyer.copy(
                nickName = updatedNickName,
                fatherName = updatedFatherName,
                phoneNumber = updatedPhone
            )

            // Persist to store
            viewModelScope.launch {
                // Passes the caller's possibly-null arguments, not the merged values used for
                // local state.
                buyerRecentStore.updateBuyerDetails(
                    aadhaarNumber = currentBuyer.aadhaarNumber,
                    nickName = nickName,
                    fatherName = fatherName,
                    phoneNumber = phoneNumber
                )
            }
        }
    }
}
