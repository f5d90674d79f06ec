/*
 * Renders one card of the Bluetooth (discovered) printer list, with the same rule as the built-in
 * list: the index picks the printer, and uiState's selectedPrinter decides highlighting and
 * disabling.
 */
package com.melnotro.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import unnamed.PrinterInfo
import unnamed.PrinterUiState

/**
 * Composable: Show Printer Card.
 */
internal class PrinterItemsLambda4(
    private val printers: List<PrinterInfo>,
    private val onPrinterSelected: (PrinterInfo) -> Unit,
    private val uiState: androidx.compose.runtime.State<PrinterUiState>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val printer = printers[index]
        val connected = uiState.value.selectedPrinter
        val isSelected = connected?.id == printer.id
        // Example: if the selected id is B, card A is disabled and not selected, while card B is
        // selected and enabled.
        val isDisabled = connected != null && connected.id != printer.id
        showPrinterCard(
            printer,
            onClick = { onPrinterSelected(printer) },
            isSelected,
            isDisabled
        )
    }
}
