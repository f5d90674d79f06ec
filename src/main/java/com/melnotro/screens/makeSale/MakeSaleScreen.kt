/*
 * Shows the sale screen for an authenticated buyer. It loads sellable stock once, sends view-model
 * error events to a shared collector, and passes submitted items and the payment mode to the view
 * model. When the UI state becomes a sale result, it saves the invoice and a navigation source in
 * a shared store and shows a toast chosen by the auto-print outcome. It then opens the invoice or
 * goes back, depending on a view-model flag.
 */
package com.melnotro.screens.makeSale

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.melnotro.R
import com.melnotro.components.StyledScreen
import com.melnotro.models.BuyerAuthResponseBody
import com.melnotro.screens.makeSale.components.MakeSaleContent
import com.melnotro.util.NavigationSource
import com.melnotro.viewModels.GlobalViewModel

import unnamed.ErrorEventCollector
import unnamed.InvoiceStore
import unnamed.SaleResultState
import unnamed.ToastHelper

@Composable
fun MakeSaleScreen(
    onBack: () -> Unit,
    onShowInvoice: () -> Unit,
    buyerName: String,
    buyer: BuyerAuthResponseBody,
    makeSaleViewModel: MakeSaleViewModel = hiltViewModel(),
    globalViewModel: GlobalViewModel = hiltViewModel()
) {
    // Nothing is shown until a shop is available
    globalViewModel.getShop() ?: return
    val uiState by makeSaleViewModel.uiState.collectAsState()
    val showInvoiceAfterSale by makeSaleViewModel.showInvoiceAfterSale.collectAsState()

    // Keyed on Unit, so stock loads only once when the screen enters composition; a later change
    // to buyer does not reload it.
    LaunchedEffect(Unit) {
        makeSaleViewModel.getSellableStock(buyer.uniqueBuyerId, buyer.ekycTxnId)
    }

    LaunchedEffect(Unit) {
        makeSaleViewModel.errorEvents.collect(ErrorEventCollector.instance)
    }

    // Re-runs on every new uiState, and only a SaleResultState acts.
    LaunchedEffect(uiState) {
        val state = uiState
        if (state is SaleResultState) {
            // The store is filled before onShowInvoice or onBack runs below.
            InvoiceStore.invoice = state.invoice
            InvoiceStore.navigationSource = NavigationSource.MAKE_SALE

            // Exhaustive over AutoPrintResult, so a new outcome will not compile until it gets
            // a message.
            val messageRes = when (state.autoPrintResult) {
                AutoPrintResult.AUTO_PRINT_DISABLED -> R.string.sale_success
                AutoPrintResult.PRINT_SUCCESS -> R.string.sale_success_printed
                AutoPrintResult.PRINT_FAILED -> R.string.sale_success_printer_not_connected
            }

            ToastHelper.show(messageRes)
            // Uses the flag's value as collected when this effect runs.
            if (showInvoiceAfterSale) {
                onShowInvoice()
            } else {
                onBack()
            }
        }
    }

    StyledScreen(onBack, stringResource(R.string.sell), {
        // Retry goes back rather than reloading stock. The submit lambda is remembered, so it
        // keeps the same identity across recompositions until the view model or buyer changes.
        MakeSaleContent(
            state = uiState,
            buyerId = buyerName,
            buyerAuthResponseBody = buyer,
            onRetry = onBack,
            onSubmit = remember(makeSaleViewModel, buyerName, buyer) {
                { items, paymentMode -> makeSaleViewModel.makeSale(buyerName, buyer, items, paymentMode) }
            },
            modifier = Modifier.padding(it).padding(horizontal = 5.dp)
        )
    })
}
