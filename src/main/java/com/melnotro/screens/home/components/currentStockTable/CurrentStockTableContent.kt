/*
 * Renders the current stock as a five-column table and hosts the dialog for changing a row's sell
 * price. Each stock item becomes a row of display strings with its key appended last. A price-cell
 * click looks that key up in stockItems, builds a PriceItem into the hoisted state and sets the
 * show flag, so the next recomposition shows PriceUpdaterDialog until it is dismissed.
 */
package com.melnotro.screens.home.components.currentStockTable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.melnotro.R
import com.melnotro.components.Table
import com.melnotro.models.CurrentStockItem
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.floor
import unnamed.PriceItem
import unnamed.TableCellSpec

@Composable
fun CurrentStockTableContent(stockItems: List<CurrentStockItem>, editable: Boolean = false) {
    // Remembered so the formatter is built once, not on every recomposition; with no minimum
    // fraction digits, 250.0 prints without decimals while 250.5 keeps one.
    val currencyFormat = remember {
        NumberFormat.getCurrencyInstance(Locale("en", "in")).apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 0
        }
    }

    // Hoisted dialog state
    val showPriceDialog = remember { mutableStateOf(false) }
    val selectedPrice = remember { mutableStateOf<PriceItem?>(null) }

    // Show price dialog
    if (showPriceDialog.value && selectedPrice.value != null) {
        // Shown only while both states are set; dismissing clears both, so a stale item cannot
        // reappear.
        PriceUpdaterDialog(
            item = selectedPrice.value!!,
            onDismiss = {
                showPriceDialog.value = false
                selectedPrice.value = null
            }
        )
    }

    val rows = stockItems.map { stockItem ->
        val companyName = stockItem.companyName
        val bagName = stockItem.bagName

        // Format prices
        val mrp = stockItem.mrpPerBag?.let { currencyFormat.format(it) } ?: "MRP"
        // Whole counts print as integers; others round to two places and lose trailing zeros, so
        // 12.50 becomes 12.5 and 3.999 becomes 4.00, then 4.
        val stock = stockItem.stockInBags.let {
            if (it == floor(it)) it.toInt().toString() else "%.2f".format(Locale.ROOT, it)
                .trimEnd('0')
                .trimEnd('.')
        }
        // Falls back to the MRP when no sell price is set, and to the literal "MRP" when neither
        // exists.
        val price = stockItem.pricePerBag?.let { currencyFormat.format(it) }
            ?: stockItem.mrpPerBag?.let { currencyFormat.format(it) } ?: "MRP"
        val key = stockItem.key

        listOf(companyName, bagName, mrp, stock, price, key)
    }

        // The table hands the price cell's action the row's key; with no sell price set, the
        // dialog starts from the MRP.
        val onPriceClick = { key: String ->
            selectedPrice.value = stockItems.first { it.key == key }.let {
                // first throws if no item has the key, so the key must come from the current
                // stockItems.
                PriceItem(it.key, "${it.companyName} ${it.bagName}", it.mrpPerBag, it.pricePerBag ?: it.mrpPerBag)
            }
            showPriceDialog.value = true
        }
        // Specs and headers match the first five row values by position; only the price column
        // receives onPriceClick and the editable flag.
        Table(
            listOf(
                TableCellSpec(0.35f),
                TableCellSpec(0.45f),
                TableCellSpec(0.25f, TextAlign.End),
                TableCellSpec(0.2f, TextAlign.End),
                TableCellSpec(0.25f, TextAlign.End, onPriceClick, editable, true)
            ),
            listOf(
                stringResource(R.string.company),
                stringResource(R.string.product),
                stringResource(R.string.mrp),
                stringResource(R.string.bags),
                stringResource(R.string.price)
            ),
            rows
        )
}
