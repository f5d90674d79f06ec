/*
 * Renders one card of the built-in printer list. The index picks the printer, and the selected
 * printer in uiState decides how the card is highlighted.
 */
package com.melnotro.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import unnamed.PrinterInfo
import unnamed.PrinterUiState

/**
 * Composable: Show Printer Card.
 */
internal class PrinterItemsLambda12(
    private val printers: List<PrinterInfo>,
    private val onPrinterSelected: (PrinterInfo) -> Unit,
    private val uiState: androidx.compose.runtime.State<PrinterUiState>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // index comes from items(printers.size, ...), which calls this with 0 until size on the
        // same list, so the lookup stays in range.
        val printer = printers[index]
        val connected = uiState.value.selectedPrinter
        val isSelected = connected?.id == printer.id
        // While a printer is selected, every other card is disabled; with none selected, no card
        // is disabled.
        val isDisabled = connected != null && connected.id != printer.id
        showPrinterCard(
            printer,
            onClick = { onPrinterSelected(printer) },
            isSelected,
            isDisabled
        )
    }
}
