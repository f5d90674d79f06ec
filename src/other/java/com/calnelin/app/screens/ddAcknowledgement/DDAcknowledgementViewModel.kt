/*
 * Drives a screen that fetches a dispatch document by number, lets the user acknowledge received
 * quantities, and records the outcome. getDispatchDetails moves uiState from Loading to Details or
 * Error and remembers the number. acknowledgeDD works only from a Details state: it sends the
 * positive quantities, updates local stock and moves to Acknowledged. Acknowledgement history
 * comes from the history store, loaded once at start and reloaded after each successful
 * acknowledgement.
 */
package com.calnelin.app.screens.ddAcknowledgement

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotro.R
import com.calnelin.app.cache.AcknowledgementHistoryStore
import com.calnelin.app.cache.StockStore
import com.calnelin.app.models.AckProductInput
import com.calnelin.app.models.Response
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.DDUiState
import unnamed.DbtRepository
import unnamed.GlobalRepository

class DDAcknowledgementViewModel(
    private val context: Context,
    private val dbtRepo: DbtRepository,
    private val stockStore: StockStore,
    private val globalRepository: GlobalRepository,
    private val ackHistoryStore: AcknowledgementHistoryStore
) : ViewModel() {

    /**
     * Single source of screen state, starting at Idle; each public method except markAsReversed
     * writes to it.
     */
    private val _uiState = MutableStateFlow<DDUiState>(DDUiState.Idle)
    val uiState: StateFlow<DDUiState> = _uiState.asStateFlow()

    /**
     * Set by getDispatchDetails and read by acknowledgeDD, so details must be fetched before
     * acknowledging; it stays 0 until then.
     */
    private var ddNumber: Long = 0
    
    val historyState = ackHistoryStore.getHistoryState()
    
    init {
        // Initial load
        viewModelScope.launch {
            val shop = globalRepository.awaitShop()
            // History is not loaded at start when no shop is available.
            if (shop != null) {
                ackHistoryStore.loadHistory(shop.retailerId)
            }
        }
    }
    
    /**
     * Unlike the initial load, this uses requireShop rather than a null check.
     */
    private fun loadAcknowledgementHistory(): Job =
        viewModelScope.launch {
            ackHistoryStore.loadHistory(globalRepository.requireShop().retailerId)
        }

    fun getDispatchDetails(ddNum: Long) {
        ddNumber = ddNum
        // Loading is set synchronously, before the request is launched.
        _uiState.value = DDUiState.Loading
        viewModelScope.launch {
            when (val response = dbtRepo.getDispatchDetails(ddNum)) {
                is Response.Success -> {
                    val details = response.data
                    _uiState.value = DDUiState.Details(
                        ddNumber = ddNum,
                        sellerId = details.sellerId,
                        products = details.products,
                        isLoading = false,
                        error = null
                    )
                }
                is Response.Failure -> _uiState.value = DDUiState.Error(response.e.message ?: response.e.toString())
            }
        }
    }

    fun acknowledgeDD(receivedQuantities: Map<Int, Double>) {
        // Acknowledging does nothing unless details are currently shown, for example after Idle,
        // Loading or Error.
        val currentState = _uiState.value as? DDUiState.Details ?: return
        
        // Keep only positive quantities
        val validQuantities = receivedQuantities.filter { it.value > 0 }
        
        // Keys are product sNo values; if every entry is zero or negative, the Details state stays
        // with an error message and nothing is sent.
        if (validQuantities.isEmpty()) {
            _uiState.value = currentState.copy(error = context.getString(R.string.error_enter_valid_quantities))
            return
        }

        _uiState.value = currentState.copy(isLoading = true)

        val ackProducts = validQuantities.map { (sNo, qty) ->
            AckProductInput(sNo, qty)
        }

        viewModelScope.launch {
            when (val response = dbtRepo.acknowledgeDD(ddNumber, ackProducts)) {
                is Response.Success -> {
                    // Update stock with the received quantities of the acknowledged products
                    val acknowledgedProducts = currentState.products
                        .filter { validQuantities.containsKey(it.sNo) }
                        .map { product ->
                            val receivedQty = validQuantities[product.sNo]!!
                            
                            // Bag weight in kg derived from the bag description
                            val desc = product.bagName.lowercase()
                            // Example: "Urea 45 kg" gives 45, "Urea 50 kg" gives 50, "DAP 40 kg"
                            // gives 40, and anything else gives 50.
                            val baseRate = if (desc.contains("urea") && !desc.contains("complex") && !desc.contains("50 kg")) {
                                45.0
                            } else if (desc.contains("40 kg")) {
                                40.0
                            } else {
                                50.0
                            }
                            // Example: a received quantity of 9 with a base of 45 gives 1000 * 9 /
                            // 45 = 200.
                            val rate = (1000.0 * receivedQty) / baseRate
                            
                            product.copy(
                                quantity = receivedQty,
                                rate = rate
                            )
                        }
                        
                    // Only products whose sNo had a positive quantity are passed, each carrying
                    // its received quantity and derived rate, before the state changes to
                    // Acknowledged.
                    stockStore.updateStockAfterDDAcknowledgement(acknowledgedProducts)
                    _uiState.value = DDUiState.Acknowledged
                    
                    // Reload history to show newly acknowledged DD
                    loadAcknowledgementHistory()

                    // Analytics
                    val bundle = Bundle()
                    // Counts the acknowledged products, not the total quantity received.
                    bundle.putInt("transaction_count", acknowledgedProducts.size)
                    Analytics.getInstance().logger.zzh("dd_acknowledged", bundle)
                }
                is Response.Failure -> {
                    // A failure keeps the products in Details, so the user can retry.
                    _uiState.value = currentState.copy(isLoading = false, error = response.e.message ?: response.e.toString())
                }
            }
        }
    }

    fun dismissDetails() {
        // Returns to Idle; ddNumber keeps its previous value.
        _uiState.value = DDUiState.Idle
    }
    
    fun markAsReversed(ddNumber: Long) {
        // Delegates to the history store and leaves uiState unchanged.
        ackHistoryStore.markAsReversed(ddNumber)
    }
}
