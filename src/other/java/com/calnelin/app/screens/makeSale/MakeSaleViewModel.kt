/*
 * Runs the make-sale screen: it loads the stock a buyer may purchase, submits a sale, and exposes
 * progress through one state flow plus a separate stream of errors. getSellableStock must succeed
 * first, because makeSale acts only from the Loaded state it produces. A successful sale deducts
 * the sold quantities from the local stock store, logs analytics, switches the state to
 * SaleSuccess, and then tries a background print. A failed sale logs the error, emits it on
 * errorEvents, and puts the screen back into Loaded.
 */
package com.calnelin.app.screens.makeSale

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnelin.app.cache.StockStore
import com.calnelin.app.core.AppPreferences
import com.calnelin.app.core.ShopStore
import com.calnelin.app.models.BuyerAuthResponseBody
import com.calnelin.app.models.Invoice
import com.calnelin.app.models.Response
import com.calnelin.app.models.SellableStockItem
import com.calnelin.app.util.PrinterManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.DbtRepository
import unnamed.MakeSaleUiState

class MakeSaleViewModel(
    private val dbtRepo: DbtRepository,
    private val stockStore: StockStore,
    private val printerManager: PrinterManager,
    private val appPreferences: AppPreferences,
    private val shopStore: ShopStore
) : ViewModel() {

    private val _uiState = MutableStateFlow<MakeSaleUiState>(MakeSaleUiState.Idle)
    val uiState: StateFlow<MakeSaleUiState> = _uiState.asStateFlow()

    val showInvoiceAfterSale = appPreferences.showInvoiceAfterSale
    /**
     * The flow has no replay, so an error emitted while nothing is collecting is dropped rather
     * than delivered later.
     */
    private val _errorEvents = MutableSharedFlow<Exception>()
    val errorEvents: SharedFlow<Exception> = _errorEvents.asSharedFlow()

    /**
     * Holds the coroutine of the sale in progress, so a second makeSale call is ignored while the
     * first is still active.
     */
    private var saleJob: Job? = null

    fun getSellableStock(buyerMobile: Long, operatorId: String, operatorName: String? = null): Job =
        viewModelScope.launch {
            // Clears any earlier list, failure or success, so the screen shows a fresh load rather
            // than stale data.
            _uiState.value = MakeSaleUiState.Idle
            when (val res = dbtRepo.getSellableStock(buyerMobile, operatorId, operatorName)) {
                is Response.Success   -> _uiState.value = MakeSaleUiState.Loaded(res.data, false)
                is Response.Failure   -> _uiState.value = MakeSaleUiState.Failed(res.e.message ?: res.e.toString())
            }
        }

    fun makeSale(
        buyerMobile: String,
        buyerInfo: BuyerAuthResponseBody,
        items: List<SellableStockItem>,
        enteredSaleQtys: Map<String, Double>,
        operatorId: String? = null
    ): Job = viewModelScope.launch {
        // Sales start only from a loaded list; in any other state the call does nothing.
        val curr = (_uiState.value as? MakeSaleUiState.Loaded) ?: return@launch
        if (saleJob?.isActive == true) return@launch
        // Stores this launch's own Job, which the isActive check above then sees.
        saleJob = coroutineContext[Job]
        // The true flag marks a sale in flight while keeping the same item list on screen.
        _uiState.value = MakeSaleUiState.Loaded(curr.items, true)

        when (val res = dbtRepo.makeSale(
            buyerMobile = buyerMobile,
            buyerAadhaar = buyerInfo,
            itemsForSale = items,
            enteredSaleQtys = enteredSaleQtys,
            operatorId = operatorId
        )) {
            is Response.Success -> {
                // Quantities are summed per stock key, because several sellable rows can share one
                // key. For example, rows entered as 2.0 and 1.5 with the same key deduct 3.5. Rows
                // with a quantity of zero or less, or a uniqueId not found in items, are skipped.
                val stockDeductions = mutableMapOf<String, Double>()
                enteredSaleQtys.forEach { (uniqueId, qty) ->
                    if (qty > 0) {
                        val st = items.find { it.uniqueId == uniqueId }
                        if (st != null) {
                            stockDeductions[st.key] = (stockDeductions[st.key] ?: 0.0) + qty
                        }
                    }
                }
                stockStore.updateStockAfterSale(stockDeductions)

                val invoice = res.data
                val shop = shopStore.getCurrentShop()
                // The sale counts as first when salesCount is 0 or 1, or when the shop has no
                // trial data.
                val isFirstSale = (shop?.trialInternal?.salesCount ?: 0) <= 1
                if (shop != null) {
                    Analytics.logEvent("sale_completed", bundleOf(
                        "item_count" to invoice.items.size,
                        "total_amount" to invoice.totalAmount,
                        "is_trial" to (shop.subscription == null),
                        "is_first_sale" to isFirstSale
                    ))

                    Analytics.logEvent("purchase", bundleOf(
                        "value" to invoice.totalAmount,
                        "currency" to "INR",
                        "transaction_id" to invoice.invoiceNumber
                    ))
                }
                _uiState.value = MakeSaleUiState.SaleSuccess(invoice)
                // Printing runs in its own coroutine, so the SaleSuccess state is already shown
                // and a slow printer does not hold up the sale coroutine.
                viewModelScope.launch { attemptAutoPrint(invoice) }
            }
            is Response.Failure -> {
                // Falls back to the exception class name when there is no message, and is capped
                // at 40 characters.
                val errorCode = (res.e.message ?: res.e.javaClass.simpleName).take(40)
                Analytics.logEvent("sale_failed", bundleOf(
                    "error_code" to errorCode,
                    "step" to "make_sale"
                ))
                _errorEvents.emit(res.e)
                // Restores the list that was loaded before the sale, with the in-progress flag
                // cleared so the user can retry.
                _uiState.value = MakeSaleUiState.Loaded(curr.items, false)
            }
        }
    }

    private suspend fun attemptAutoPrint(invoice: Invoice) {
        try {
            // Reads the preference's current value once at print time, and any error from reading
            // it or from printing is swallowed.
            if (appPreferences.autoPrintAfterSale.first()) {
                printerManager.printInvoice(invoice)
            }
        } catch (_: Exception) {
            // Auto-print failures are ignored
        }
    }
}
