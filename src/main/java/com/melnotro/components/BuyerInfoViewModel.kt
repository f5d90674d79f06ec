/*
 * Holds the buyer shown on a buyer-info screen as Compose state, fetching it from BuyerRecentStore
 * by aadhaarNumber and building one from the caller's fallback name and address when the store
 * returns none. loadBuyer must run first, since updateBuyerDetails does nothing while buyer is
 * null. Edits change the in-memory buyer at once and are written to the store in a coroutine
 * afterwards, while the edit-hint flag is read from and set in AppPreferences.
 */
package com.melnotro.components

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotro.cache.BuyerRecentStore
import com.melnotro.core.AppPreferences
import com.melnotro.models.RecentBuyer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BuyerInfoViewModel @Inject constructor(
    private val buyerRecentStore: BuyerRecentStore,
    private val appPreferences: AppPreferences
) : ViewModel() {

    private val buyerState = mutableStateOf<RecentBuyer?>(null)
    /**
     * The number of the latest loadBuyer call, which lets an older fetch tell that it has been
     * superseded.
     */
    private var loadedAadhaar: Long? = null

    val hasSeenEditHint: StateFlow<Boolean> = appPreferences.hasSeenBuyerEditHint

    var buyer: RecentBuyer?
        get() = buyerState.value
        /**
         * Only this view model assigns buyer, and the assignment goes through Compose state so
         * that readers recompose.
         */
        private set(value) {
            buyerState.value = value
        }

    fun loadBuyer(
        aadhaarNumber: Long,
        fallbackName: String,
        fallbackAddress: String
    ) {
        // A repeat call with the same number while buyer is still null (fetch in flight) starts
        // another fetch.
        if (loadedAadhaar == aadhaarNumber && buyer != null) return
        loadedAadhaar = aadhaarNumber
        viewModelScope.launch {
            val fromStore = buyerRecentStore.getBuyerByAadhaar(aadhaarNumber)
            // Drops a stale result, so loading 1 and then 2 cannot end showing buyer 1 when its
            // fetch finishes last.
            if (loadedAadhaar != aadhaarNumber) return@launch
            buyer = fromStore ?: RecentBuyer(
                aadhaarNumber = aadhaarNumber,
                buyerAddress = fallbackAddress,
                buyerName = fallbackName,
            )
        }
    }

    fun onEditClicked() {
        viewModelScope.launch {
            appPreferences.setHasSeenBuyerEditHint()
        }
    }

    /**
     * Updates the buyer's editable fields (nick name, father's name, phone number) both on
     * the in-memory [buyer] state and in the buyer store. A null value for any
     * field leaves that field's current value untouched.
     */
    fun updateBuyerDetails(
        nickName: String?,
        fatherName: String?,
        phoneNumber: String?
    ) {
        // With no loaded buyer there is nothing to merge into, so the edit is discarded.
        val current = buyer ?: return
        buyer = current.copy(
            nickName = nickName ?: current.nickName,
            fatherName = fatherName ?: current.fatherName,
            phoneNumber = phoneNumber ?: current.phoneNumber
        )
        // The store gets the raw nullable arguments, not the merged values.
        viewModelScope.launch {
            buyerRecentStore.updateBuyerDetails(
                aadhaarNumber = current.aadhaarNumber,
                nickName = nickName,
                fatherName = fatherName,
                phoneNumber = phoneNumber
            )
        }
    }
}
