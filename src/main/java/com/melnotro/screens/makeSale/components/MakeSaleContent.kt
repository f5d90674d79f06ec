/*
 * Builds the sale screen from a SaleState. MakeSaleContent shows a spinner, the stock list, an
 * error dialog or nothing. StockLoadedContent keeps a local, editable copy of the stock items and
 * a map of chosen bag counts keyed by uniqueId. Price edits go from PriceUpdaterDialog into the
 * local list, and counter changes go from each ItemRow into the map. The sum of the map decides
 * whether submit is enabled, and the submit button passes both the list and the map to onSubmit.
 */
package com.melnotro.screens.makeSale.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.melnotro.R
import com.melnotro.components.AutoSizeText
import com.melnotro.components.BuyerInfoCard
import com.melnotro.components.ProgressBar
import com.melnotro.components.StyledButton
import com.melnotro.models.BuyerAuthResponseBody
import com.melnotro.models.SellableStockItem
import com.melnotro.screens.home.components.currentStockTable.PriceUpdaterDialog

import unnamed.ErrorState3
import unnamed.IdleState2
import unnamed.LoadedState2
import unnamed.PriceFormatter
import unnamed.PriceItem
import unnamed.SaleResultState
import unnamed.SaleState

/**
 * Shows the buyer's details and season and month totals above a scrollable stock list, then a
 * submit button pinned under the list. The list and the quantities live only in this composable's
 * remembered state and leave it only through onSubmit.
 */
@Composable
private fun StockLoadedContent(
    state: LoadedState2,
    buyerId: String,
    buyerAuthResponseBody: BuyerAuthResponseBody,
    onSubmit: (List<SellableStockItem>, Map<String, Double>) -> Unit,
    modifier: Modifier = Modifier
) {
    // May be null, so it is called with a safe call when submit hides any open soft keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // buyerId is parsed during composition, so a value that is not a whole number makes
        // toLong() throw here.
        BuyerInfoCard(
            buyerId = buyerId.toLong(),
            fallbackName = buyerAuthResponseBody.buyerName,
            fallbackAddress = buyerAuthResponseBody.buyerAddress
        )
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The figures come straight from the auth response. The labels are fixed strings
            // rather than string resources.
            Text(
                text = "Current Season - Urea: ${buyerAuthResponseBody.currentSeasonUrea} Bags, P&K: ${buyerAuthResponseBody.currentSeasonPnk} Bags",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Text(
                text = "Current Month - Urea: ${buyerAuthResponseBody.currentMonthUrea} Bags, P&K: ${buyerAuthResponseBody.currentMonthPnk} Bags",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // Filled once from state.items with no key, so later lists do not replace it. The
        // dialog's price edits are written onto these items.
        val stockItems = remember { mutableStateListOf<SellableStockItem>().apply { addAll(state.items) } }
        // Keyed on state.items: a new list resets every quantity to 0.0. Items sharing a
        // uniqueId share one entry.
        val quantities = remember(state.items) {
            mutableStateMapOf<String, Double>().apply {
                // Every item starts at zero. For example, items A and B give {A: 0.0, B: 0.0}, so
                // totalBags is 0 and submit stays disabled until a counter is raised.
                state.items.forEach { put(it.uniqueId, 0.0) }
            }
        }
        // Holds the item whose price is being edited. A non-null value shows the dialog, and null
        // hides it.
        var isEditStockDialogVisible by remember { mutableStateOf<SellableStockItem?>(null) }

        // Sums every value in quantities and recomputes only when a value it reads changes. For
        // example, counts 2.0 and 0.5 give 2.5, which is above zero and so enables submit.
        val totalBags by remember {
            derivedStateOf { quantities.values.sum() }
        }

        // The dialog is prefilled with the custom price, or with the MRP when none is set. On
        // submit it looks the item up again by uniqueId, because the list entry may already have
        // been replaced by an earlier edit's copy.
        isEditStockDialogVisible?.let {
            PriceUpdaterDialog(
                item = PriceItem(
                    name = "${it.companyName} ${it.bagName}",
                    key = it.key,
                    mrp = it.mrpPerBag,
                    price = it.pricePerBag ?: it.mrpPerBag
                ),
                onDismiss = { isEditStockDialogVisible = null },
                onSubmit = { newSellPrice ->
                    val stockItem = stockItems.find { item ->
                        item.uniqueId == it.uniqueId
                    }
                    // The item is replaced by a copy with the new price, since its fields are
                    // read-only.
                    stockItem?.let { found -> stockItems[stockItems.indexOf(found)] = found.copy(pricePerBag = newSellPrice) }
                })
        }

        // weight(1f) makes the list area take the height the buyer card leaves over, which keeps
        // the button and spacers visible below it.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Box(
                modifier = Modifier.fillMaxSize().weight(1f), contentAlignment = Alignment.TopStart
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The rows have no key and the index is ignored. Each row reads its price and
                    // quantity fresh from the list and the map on every recomposition.
                    itemsIndexed(stockItems) { _, stockItem ->
                        val itemName = "${stockItem.companyName} ${stockItem.bagName}"
                        // A null custom price falls back to the MRP, the same rule the dialog
                        // uses.
                        val price = stockItem.pricePerBag ?: stockItem.mrpPerBag
                        // An item whose uniqueId is missing from the map is treated as zero bags.
                        val quantity = quantities[stockItem.uniqueId] ?: 0.0
                        // A tap stores the row's current list entry, so the dialog opens with the
                        // latest edited price.
                        ItemRow(
                            name = itemName,
                            stockInBags = stockItem.stockInBags,
                            pricePerBag = price,
                            quantity = quantity,
                            onQuantityChange = { newQuantity ->
                                quantities[stockItem.uniqueId] = newQuantity
                            },
                            onClick = { isEditStockDialogVisible = stockItem }
                        )
                    }
                }

            }

            Spacer(modifier = Modifier.height(16.dp))

            // Enabled only when at least one bag is chosen and no submission is running, so a
            // second tap cannot resend while isPurchasingItem is true.
            StyledButton(
                modifier = Modifier,
                text = stringResource(R.string.submit),
                onClick = {
                    keyboardController?.hide()
                    onSubmit(stockItems, quantities)
                },
                enabled = totalBags > 0 && !state.isPurchasingItem,
                loading = state.isPurchasingItem,
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Picks the view for each SaleState. IdleState2 shows a centred spinner, and LoadedState2 shows
 * the stock list. ErrorState3 shows a dialog whose only way out is OK, which calls onRetry.
 * SaleResultState draws nothing.
 */
@Composable
fun MakeSaleContent(
    state: SaleState,
    buyerId: String,
    buyerAuthResponseBody: BuyerAuthResponseBody,
    onRetry: () -> Unit,
    onSubmit: (List<SellableStockItem>, Map<String, Double>) -> Unit,
    modifier: Modifier = Modifier
) {
    when (state) {
        is IdleState2 -> {
            // The caller's modifier is applied here, so the spinner fills the same area as the
            // loaded content.
            Column(
                modifier = modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ProgressBar(
                    message = "Loading stock information..."
                )
            }
        }
        is LoadedState2 -> {
            StockLoadedContent(state, buyerId, buyerAuthResponseBody, onSubmit, modifier)
        }
        is ErrorState3 -> {
            // onDismissRequest does nothing, so a back press or an outside tap leaves the dialog
            // open. It stays up until onRetry leads to a different state.
            AlertDialog(
                onDismissRequest = {},
                title = { Text("Error") },
                text = {
                    Text(
                        text = state.message,
                        style = MaterialTheme.typography.bodyMedium
                    )
                },
                confirmButton = { TextButton(onRetry) { Text("OK") } }
            )
        }
        is SaleResultState -> {

        }
    }
}

/**
 * Draws one stock line: name, price and stock on the left, and a quantity Counter on the right.
 * The divider is placed after the row, so it is emitted in the caller's scope.
 */
@Composable
fun ItemRow(name: String, stockInBags: Double, pricePerBag: Double, quantity: Double, onQuantityChange: (Double) -> Unit, onClick: () -> Unit = {}) {
    Row(
        modifier = Modifier.padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both halves have weight 5f, so the text column and the counter split the row width
        // equally.
        Column(
            modifier = Modifier.weight(5f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // minFontSize equals maxFontSize, so the name is fixed at 12 and wraps to at most 2
            // lines. Tapping the name or the price opens the price editor. The stock text does
            // not.
            AutoSizeText(
                text = name,
                modifier = Modifier.clickable { onClick() },
                fontWeight = FontWeight.Medium,
                maxLines = 2,
                minFontSize = 12f,
                maxFontSize = 12f
            )
            // SpaceBetween places the price at the left edge and the stock figure at the right
            // edge of the text column.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The price text is clickable like the name, so either one opens the price editor
                // through onClick.
                AutoSizeText(
                    text = PriceFormatter.priceText(pricePerBag),
                    modifier = Modifier.clickable { onClick() },
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    minFontSize = 11f,
                    maxFontSize = 11f
                )
                // The end padding keeps the stock text from touching the counter beside it.
                AutoSizeText(
                    text = PriceFormatter.stockText(stockInBags),
                    modifier = Modifier.padding(end = 8.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    minFontSize = 11f,
                    maxFontSize = 11f
                )
            }
        }

        Box(
            modifier = Modifier.weight(5f), contentAlignment = Alignment.TopStart
        ) {
            // The Counter gets the stock as its max, and its changes go unchanged to
            // onQuantityChange, which writes the quantity map in StockLoadedContent.
            Counter(
                value = quantity,
                max = stockInBags,
                onValueChange = onQuantityChange
            )
        }
    }
    // The divider follows every row, including the last one in the list.
    HorizontalDivider()
}
