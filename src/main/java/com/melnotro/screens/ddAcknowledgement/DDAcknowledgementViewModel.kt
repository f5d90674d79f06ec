package com.melnotro.screens.ddAcknowledgement

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotro.cache.AcknowledgementHistoryStore
import com.melnotro.cache.StockStore
import com.melnotro.models.AckProductInput
import com.melnotro.models.DispatchDetailsResponse
import com.melnotro.models.Response
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.DbtRepository
import unnamed.DispatchDetailsState
import unnamed.DispatchFetchedState
import unnamed.DispatchInputState
import unnamed.DispatchLookupState
import unnamed.DispatchNumberState
import unnamed.DispatchUiState
import unnamed.GlobalRepository

@HiltViewModel
class DDAcknowledgementViewModel @Inject constructor(
    private val dbtRepo: DbtRepository,
    private val stockStore: StockStore,
    private val globalRepository: GlobalRepository,
    private val ackHistoryStore: AcknowledgementHistoryStore
) : ViewModel() {

    // Private mutable state flow - internal use only
    private val _uiState = MutableStateFlow<DispatchUiState>(DispatchInputState.Idle)

    // Public read-only state flow - exposed to UI
    val uiState: StateFlow<DispatchUiState> = _uiState.asStateFlow()

    // Acknowledgement history state
    val historyState = ackHistoryStore.historyState

    // Temporary storage for the dispatch number during acknowledgement
    // This is needed because we need dispatchNumber when calling acknowledge API
    private var ddNumber: Long = 0

    // Job of the latest dispatch lookup
    private var lookupJob: Job? = null

    /**
     * History loads once on creation and again after each successful acknowledgement.
     */
    init {
        loadAcknowledgementHistory()
    }

    private fun loadAcknowledgementHistory(): Job =
        viewModelScope.launch {
            val retailerId = globalRepository.requireShop().retailerId
            ackHistoryStore.loadHistory(retailerId)
        }

    /**
     * Get dispatch details for the given DD number
     * @param dispatchNumber dispatch number
     */
    fun getDispatchDetails(dispatchNumber: Long) {
        // Store dispatch number locally
        ddNumber = dispatchNumber

        // Update UI to loading state
        _uiState.value = DispatchLookupState.Loading

        lookupJob?.cancel()
        lookupJob = viewModelScope.launch {
            when (val walletResponse = dbtRepo.getDispatchDetails(dispatchNumber)) {
                is Response.Success<DispatchDetailsResponse> -> {
                    // Success - set dispatch details with in-memory products
                    val sellerId = walletResponse.data.sellerId
                    val products = walletResponse.data.products

                    // Set dispatch details state with in-memory data
                    _uiState.value = DispatchDetailsState(
                        ddNumber = dispatchNumber,
                        sellerId = sellerId,
                        products = products,
                        isSubmitting = false,
                        errorMessage = null
                    )
                }

                is Response.Failure -> {
                    // Failure - set error state
                    val errorMessage = walletResponse.e.message
                        ?: "Failed to fetch dispatch details"
                    // A null exception message falls back to a fixed text.
                    _uiState.value = DispatchFetchedState(errorMessage)
                }
            }
        }
    }

    /**
     * Acknowledge DD with quantities
     * @param ackQuantities Map of SNo (from dispatch) -> acknowledged quantity
     */
    fun acknowledgeDD(ackQuantities: Map<Int, Double>) {
        val currentState = _uiState.value
        // Submissions are ignored unless details are showing, for example while loading or after
        // acknowledgement.
        if (currentState !is DispatchDetailsState) {
            return // Invalid state
        }

        // Keep only positive quantities
        val quantityMap = ackQuantities
            .filter { it.value > 0 }  // SNo -> Quantity

        // Zero and negative entries were removed, so an all-zero entry stays on the details screen
        // with an error and makes no API call.
        if (quantityMap.isEmpty()) {
            _uiState.value = currentState.copy(
                errorMessage = "Please enter valid quantities"
            )
            return
        }

        // Update state to show submitting
        _uiState.value = currentState.copy(isSubmitting = true)

        // Convert quantities map to AckProductInput list
        val ackProducts = quantityMap.map { (sNo, baseQty) ->
            AckProductInput(sNo, baseQty)
        }

        // The coroutine uses the details snapshot and quantity map taken at submit time, so the
        // success and failure states are built from that snapshot, not from whatever state is
        // current when the response arrives.
        viewModelScope.launch {
            // Call Acknowledge DD API
            when (val acknowledgeResponse = dbtRepo.acknowledgeDD(ddNumber, ackProducts)) {
                is Response.Success -> {
                    // Acknowledged products with their acknowledged quantities
                    val updatedAvailableProducts = currentState.products
                        .filter { quantityMap.containsKey(it.sNo) }
                        .map { aggregated ->
                            val acknowledgedBaseQty = quantityMap[aggregated.sNo]!!

                            // Bag weight in kg based on product (Urea 45, 40 kg bags 40, others 50)
                            val bagsPerBag = when {
                                // Order matters: a name with "urea" gets 45 kg unless it also has
                                // "complex" or "50 kg", and this is checked before "40 kg", so a
                                // "urea 40 kg" name still gets 45. Matching is case-insensitive.
                                aggregated.bagName.lowercase().let { it.contains("urea") && !it.contains("complex") && !it.contains("50 kg") } -> 45
                                aggregated.bagName.lowercase().contains("40 kg") -> 40
                                else -> 50
                            }

                            // Calculate bags from qty (bags = qty * 1000 / bag weight)
                            val bags = acknowledgedBaseQty * 1000 / bagsPerBag

                            // Update in-memory values
                            aggregated.copy(
                                balanceQtyInMT = acknowledgedBaseQty,
                                balanceQtyInBags = bags
                            )
                        }

                    // Update stock using stock store with acknowledged quantities
                    stockStore.updateStockAfterDDAcknowledgement(updatedAvailableProducts)

                    // Set acknowledged state
                    _uiState.value = DispatchNumberState.Acknowledged

                    // Refresh history for retailer
                    loadAcknowledgementHistory()

                    // The count is the number of acknowledged products, not the number of entries
                    // submitted.
                    Analytics.eventLogger.logEvent("dd_acknowledged", Bundle().apply {
                        putInt("transaction_count", updatedAvailableProducts.size)
                    })
                }

                is Response.Failure -> {
                    // Acknowledge failed - update state with error
                    val errorMessage = acknowledgeResponse.e.message ?: "Acknowledgement failed"
                    // The state goes back to the submit-time details with isSubmitting cleared, so
                    // the same products can be submitted again.
                    _uiState.value = currentState.copy(
                        isSubmitting = false,
                        errorMessage = errorMessage
                    )
                }
            }
        }
    }

    fun dismissDetails() {
        _uiState.value = DispatchInputState.Idle
    }
}
