/*
 * Small composable pieces for the printer connection screen. ButtonContentHolder keeps each slot
 * lambda in a val of a singleton, so callers get the same lambda instance every time instead of a
 * new one per call. PaperWidthOptionContent maps the two PrinterPaperWidth values to millimetre
 * labels. PrinterConnectionTabs draws three tabs whose selection lives in a MutableState<Int>
 * owned by the caller, with printer counts read from PrinterUiState.
 */
package com.melnotro.screens.printer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.melnotro.R
import com.melnotro.util.PrinterPaperWidth
import unnamed.PrinterUiState

/**
 * Slot contents of the printer connection screen's buttons, text fields and cards.
 */
internal object ButtonContentHolder {
    /**
     * The RowScope receiver lets this be passed directly as a button's content slot; the label
     * uses bodySmall.
     */
    val testPrintContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.testPrint), style = MaterialTheme.typography.bodySmall)
    }
    val refreshIconContent: @Composable () -> Unit = { RefreshIcon() }
    val printerNameLabel: @Composable () -> Unit = { PrinterNameOptionalLabel() }
    val printerNamePlaceholder: @Composable () -> Unit = { PrinterNameHint() }
    val printerAddressLabel: @Composable () -> Unit = { IpAddressLabel() }
    val printerAddressPlaceholder: @Composable () -> Unit = { IpAddressHint() }
    val addPrinterContent: @Composable RowScope.() -> Unit = { AddPrinterButtonLabel() }
    val connectContent: @Composable RowScope.() -> Unit = { ConnectLabel() }
    /**
     * Typed with a ColumnScope receiver, so it fits slots that lay out their content in a column.
     */
    val emptyStateContent: @Composable ColumnScope.() -> Unit = { HowToConnectColumn() }
}

// Label of one paper width option; the selected one is bold
@Composable
internal fun PaperWidthOptionContent(width: PrinterPaperWidth, isSelected: Boolean) {
    Text(
        text = when (width) {
            // This when is an expression with no else branch, so adding a value to
            // PrinterPaperWidth stops compilation here until it gets a label.
            PrinterPaperWidth.COMPACT -> "58 mm"
            PrinterPaperWidth.STANDARD -> "80 mm"
        },
        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        style = MaterialTheme.typography.bodyMedium
    )
}

// Tabs of the printer lists: 0 Bluetooth, 1 Network, 2 POS (built-in), each with its count
@Composable
internal fun PrinterConnectionTabs(selectedTab: MutableState<Int>, uiState: PrinterUiState) {
    // Each tab writes its own index into selectedTab. Its label counts the matching list in
    // uiState, e.g. three discovered Bluetooth printers read "Bluetooth (3)".
    Tab(
        selected = selectedTab.value == 0,
        onClick = { selectedTab.value = 0 },
        text = { Text("Bluetooth (${uiState.discoveredPrinters.size})") },
        icon = { BluetoothIcon() }
    )
    Tab(
        selected = selectedTab.value == 1,
        onClick = { selectedTab.value = 1 },
        text = { Text("Network (${uiState.networkPrinters.size})") },
        icon = { NetworkWifiIcon() }
    )
    // Index 2 counts builtInPrinters, the list shown under the POS label.
    Tab(
        selected = selectedTab.value == 2,
        onClick = { selectedTab.value = 2 },
        text = { Text("POS (${uiState.builtInPrinters.size})") },
        icon = { PrintIcon() }
    )
}
