/*
 * Changes a product's per-bag price optimistically: the local store updates first, the remote
 * write follows, and a failed write rolls the local price back. isUpdating is Compose state the UI
 * can read while the write runs.
 */
package com.calnelin.app.screens.home.components.currentStockTable

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnelin.app.cache.StockStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.FirestoreRepository

class PriceUpdaterViewModel(
    private val firestoreRepo: FirestoreRepository,
    private val stockStore: StockStore
) : ViewModel() {
    
    var isUpdating by mutableStateOf(false)
    
    /**
     * The returned Job lets the caller wait for or cancel the update.
     */
    fun updatePricePerBag(
        productKey: String,
        pricePerBag: Double,
        onComplete: () -> Unit
    ): Job = viewModelScope.launch {
        isUpdating = true

        // Updating the store before the remote call lets the table show the new price immediately,
        // before the write is known to succeed.
        stockStore.updatePriceOptimistically(productKey, pricePerBag)

        try {
            firestoreRepo.setProductPriceByKey(
                productKey,
                pricePerBag
            )
        } catch (e: Exception) {
            // A failed write takes the local price back and leaves the dialog open for another try.
            stockStore.revertPriceOptimistically(productKey)
            isUpdating = false
            // Returning here skips onComplete, so the caller is notified only after a successful
            // write.
            return@launch
        }
        
        isUpdating = false
        onComplete()
    }
}
