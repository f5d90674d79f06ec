/*
 * Renders a shop's current stock from a view model flow: a progress bar while loading, a table or
 * empty placeholder on success, and an error toast. The flow is built once per retailer and starts
 * from StockLoading, and the parent hears each flip of the empty state.
 */
package com.melnotro.screens.home.components.currentStockTable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.melnotro.components.ProgressBar
import com.melnotro.models.Shop
import unnamed.StockError
import unnamed.StockLoading
import unnamed.StockSuccess
import unnamed.ToastHelper

@Composable
fun CurrentStockTable(
    model: CurrentStockTableViewModel = hiltViewModel(),
    shop: Shop,
    onClick: () -> Unit,
    onEmptyAction: () -> Unit,
    onEmptyChanged: (Boolean) -> Unit = {}
) {
    // Restart the whole table state when the retailer changes
    key(shop.retailerId) {
        // Keyed on retailerId, so a new flow is requested only when the retailer changes, not on
        // each recomposition.
        val flow = remember(shop.retailerId) { model.getStockFlow(shop) }
        val stockEvent = flow.collectAsState(StockLoading).value

        when (stockEvent) {
            is StockLoading -> {
                ProgressBar()
            }

            is StockSuccess -> {
                val stock = stockEvent.response
                val isEmpty = stock.isEmpty()

                // Notify parent when empty state changes
                LaunchedEffect(isEmpty) {
                    onEmptyChanged(isEmpty)
                }

                if (!isEmpty) {
                    // Editable only when no item has a price; one priced item among three makes it
                    // false.
                    val isPriceEmpty = stock.all { it.pricePerBag == null }
                    CurrentStockTableContent(
                        stockItems = stock,
                        editable = isPriceEmpty
                    )
                } else {
                    CurrentStockTableEmpty(
                        onAddStock = onEmptyAction
                    )
                }
            }

            is StockError -> {
                val errorMessage = stockEvent.error
                // Keyed on the error, so the toast shows once per distinct error; nothing else is
                // drawn in this state.
                LaunchedEffect(errorMessage) {
                    ToastHelper.showError(
                        message = "Failed to load current stock",
                        error = errorMessage
                    )
                }
            }
        }
    }
}
