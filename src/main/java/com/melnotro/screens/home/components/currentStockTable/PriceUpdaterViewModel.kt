/*
 * Saves a new per-bag price for a stock item. It first changes the price in StockStore so the
 * screen updates at once, then writes it to Firestore. If that write throws, it rolls the local
 * price back. isUpdating is Compose state that the dialog reads to lock its controls while a call
 * runs.
 */
package com.melnotro.screens.home.components.currentStockTable

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotro.cache.StockStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.FirestoreRepository

@HiltViewModel
class PriceUpdaterViewModel @Inject constructor(
        private val firestoreRepo: FirestoreRepository,
        private val stockStore: StockStore
) : ViewModel() {

    var isUpdating by mutableStateOf(false)

    fun updatePricePerBag(key: String, pricePerBag: Double, onSuccess: () -> Unit): Job =
            viewModelScope.launch {
                isUpdating = true
                // Applied before the remote write so the table shows the new price without
                // waiting.
                stockStore.updatePriceOptimistically(key, pricePerBag)
                try {
                    firestoreRepo.setProductPriceByKey(key, pricePerBag)
                } catch (e: Exception) {
                    // A failed write takes the local price back and leaves the dialog open for
                    // another try.
                    stockStore.revertPriceOptimistically(key)
                    isUpdating = false
                    return@launch
                }
                // Cleared before onSuccess so the flag is reset even if the callback closes the
                // dialog.
                isUpdating = false
                onSuccess()
            }
}
