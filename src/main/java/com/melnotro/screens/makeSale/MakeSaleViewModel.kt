/*
 * Runs a sale screen's flow: it loads the stock a buyer may purchase, submits a sale, then updates
 * local stock, logs analytics and may auto-print the invoice. uiState moves from IdleState2 to
 * LoadedState2 or ErrorState3 when stock loads. makeSale works only from LoadedState2 and ends in
 * SaleResultState on success. Sale failures go out once on errorEvents while the loaded items stay
 * shown, so getSellableStock must succeed before a sale can start.
 */
package com.melnotro.screens.makeSale

import android.os.Bundle
import com.melnotro.cache.StockStore
import com.melnotro.core.AppPreferences
import com.melnotro.core.ShopStore
import com.melnotro.models.BuyerAuthResponseBody
import com.melnotro.models.Invoice
import com.melnotro.models.Response
import com.melnotro.models.SellableStockItem
import com.melnotro.util.PrinterManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.DbtRepository
import unnamed.ErrorState3
import unnamed.IdleState2
import unnamed.LoadedState2
import unnamed.SaleResultState
import unnamed.SaleState
import unnamed.Analytics

@HiltViewModel
class MakeSaleViewModel @Inject constructor(
    private val dbtRepo: DbtRepository,
    private val stockStore: StockStore,
    private val printerManager: PrinterManager,
    private val appPreferences: AppPreferences,
    private val shopStore: ShopStore
) : ViewModel() {
    private val _uiState: MutableStateFlow<SaleState> = MutableStateFlow(IdleState2)
    val uiState: StateFlow<SaleState> = _uiState.asStateFlow()
    val showInvoiceAfterSale = appPreferences.showInvoiceAfterSale

    /**
     * With no replay or buffer, an error emitted while nothing is collecting is dropped rather
     * than kept for a later collector.
     */
    private val _errorEvents = MutableSharedFlow<Throwable>()
    val errorEvents: SharedFlow<Throwable> = _errorEvents.asSharedFlow()

    /** Attempts auto-print and returns a result the UI can show. */
    private suspend fun attemptAutoPrint(invoice: Invoice): AutoPrintResult {
        return try {
            // Only the current value of the preference is read; a null or false value both count
            // as disabled because of the != true check.
            val autoPrint = appPreferences.autoPrintAfterSale.first()
            if (autoPrint != true) return AutoPrintResult.AUTO_PRINT_DISABLED
            if (printerManager.printInvoice(invoice)) AutoPrintResult.PRINT_SUCCESS
            else AutoPrintResult.PRINT_FAILED
        } catch (_: Exception) {
            AutoPrintResult.PRINT_FAILED
        }
    }

    fun getSellableStock(uniqueBuyerId: Long, ekycTxnId: String) =
        viewModelScope.launch {
            // Resetting first stops an earlier error or sale result from staying on screen while
            // the new request runs.
            _uiState.value = IdleState2

            when (val response = dbtRepo.getSellableStock(uniqueBuyerId, ekycTxnId)) {
                is Response.Success -> {
                    _uiState.value = LoadedState2(items = response.data, isPurchasingItem = false)
                }

                is Response.Failure -> {
                    // Falls back to a fixed message when the exception carries none.
                    _uiState.value =
                        ErrorState3(message = response.e.message ?: "Failed to load stock information")
                }
            }
        }

    fun makeSale(
        aadhaarNumber: String,
        buyerAuthResponseBody: BuyerAuthResponseBody,
        sellableStockItems: List<SellableStockItem>,
        saleItemsMap: Map<String, Double>
    ) = viewModelScope.launch {
        // From IdleState2, ErrorState3 or SaleResultState the call returns without doing anything,
        // because the items to keep on screen come from this state.
        val previousState = _uiState.value as? LoadedState2 ?: return@launch

        // Show loading state while preserving the current items
        _uiState.value = LoadedState2(items = previousState.items, isPurchasingItem = true)

        // Call API to process sale
        when (val response = dbtRepo.makeSale(
            aadhaarNumber, buyerAuthResponseBody, sellableStockItems, saleItemsMap
        )) {
            is Response.Failure -> {
                Analytics.tracker().logEvent("sale_failed", Bundle().apply {
                    // The message is cut to its first 40 characters before logging.
                    putString("error_code", response.e.message?.take(40) ?: "Sale failed")
                    putString("step", "make_sale")
                })
                // The error is emitted before the purchasing flag is cleared, so collectors see
                // the event while the UI still shows loading.
                _errorEvents.emit(response.e)
                _uiState.value = LoadedState2(
                    items = previousState.items, isPurchasingItem = false
                )
            }

            is Response.Success -> {
                // Update local stock
                val itemsSold = saleItemsMap
                    .filter { (_, qty) -> qty > 0 }
                    .mapNotNull { (uid, qty) ->
                        val item = sellableStockItems.find { it.uniqueId == uid }
                        // Quantities of zero or less are dropped and ids not found in
                        // sellableStockItems are skipped. Entries sharing a key are summed, so
                        // {"a":2.0,"b":1.5,"c":0.0}, where a and b both have key K, gives {K:3.5}.
                        item?.let { it.key to qty }
                    }
                    .groupBy({ it.first }, { it.second })
                    .mapValues { (_, quantities) -> quantities.sum() }

                stockStore.updateStockAfterSale(itemsSold)

                // Track analytics for sale completed
                val invoice = response.data
                // Analytics are logged only when a current shop exists; the sale result is shown
                // either way.
                shopStore.getCurrentShop()?.let { shop ->
                    val isFreeTrial = shop.subscription == null
                    // A missing trial or sales count counts as 0, so counts of 0 and 1 both mark
                    // the first sale.
                    val isFirstSale = (shop.trialInternal?.salesCount ?: 0) <= 1
                    Analytics.tracker().logEvent("sale_completed", Bundle().apply {
                        putInt("item_count", invoice.items.size)
                        putDouble("total_amount", invoice.totalAmount)
                        putBoolean("is_trial", isFreeTrial)
                        putBoolean("is_first_sale", isFirstSale)
                    })
                    Analytics.tracker().logEvent("purchase", Bundle().apply {
                        putDouble("value", invoice.totalAmount)
                        putString("currency", "INR")
                        putString("transaction_id", invoice.invoiceNumber)
                    })
                }

                // Printing finishes before the state changes, so the result screen appears only
                // after the print attempt ends.
                val printResult = attemptAutoPrint(invoice)
                _uiState.value = SaleResultState(invoice = invoice, autoPrintResult = printResult)
            }
        }
    }
}
