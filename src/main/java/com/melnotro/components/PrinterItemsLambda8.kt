/*
 * Renders one card of the network printer list; unlike the other two lists it ignores which
 * printer is selected and reflects only the connection status.
 */
package com.melnotro.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.melnotro.util.PrinterStatus

import unnamed.PrinterInfo
import unnamed.PrinterUiState

/**
 * Composable: Show Printer Card.
 */
internal class PrinterItemsLambda8(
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
        // Every card computes the same flag, so all network cards take it together while the
        // status is CONNECTING; the disabled argument is always false.
        val isConnecting = uiState.value.status == PrinterStatus.CONNECTING
        showPrinterCard(printer, onClick = { onPrinterSelected(printer) }, isConnecting, false)
    }
}
