/*
 * Builds the body of the printer selection dialog from top to bottom: a title with a close button,
 * an instruction, a connectivity row, a scan button, a tabbed printer list, an empty-state card
 * and a footer. Each part reads uiState.value during composition, so it redraws whenever the view
 * model publishes a new PrinterUiState. selectedTab is shared with PrinterConnectionTabs, which
 * gets the MutableState itself, and the list below switches on its value. The tab list and the
 * instructions card exclude each other, and while a scan runs with nothing found, neither is
 * shown.
 */
package com.melnotro.components

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.melnotro.R
import com.melnotro.screens.printer.PrinterConnectionTabs
import com.melnotro.screens.printer.PrinterConnectionViewModel

import unnamed.AppTheme
import unnamed.PrinterInfo
import unnamed.PrinterUiState
import unnamed.SpacingTokens

/**
 * Main dialog content
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PrinterSelectionDialogContent(
    model: PrinterConnectionViewModel,
    uiState: androidx.compose.runtime.State<PrinterUiState>,
    onPrinterSelected: (PrinterInfo) -> Unit,
    onDismiss: () -> Unit,
    launcher: ActivityResultLauncher<Unit>,
    selectedTab: MutableState<Int>,
    onAddPrinter: () -> Unit
) {
    // spacedBy puts sectionSpacing between every direct child, so the conditional blocks add or
    // remove a gap along with their content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(SpacingTokens.dialogPadding),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.sectionSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // Title row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title and instruction are literal strings, while the Cancel label and the scan
            // button labels come from string resources.
            Text(
                text = "Select Printer",
                fontWeight = FontWeight.Bold,
                color = AppTheme.titleColor,
                style = MaterialTheme.typography.headlineSmall
            )
            // The close icon and the Cancel button both call onDismiss, so the two ways out behave
            // the same.
            IconButton(onClick = onDismiss) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
        
        // Instruction
        Text(
            text = "Choose a printer to connect and print your report:",
            color = AppTheme.subtitleColor,
            style = MaterialTheme.typography.bodyMedium
        )
        
        // Connectivity status
        ConnectivityStatusRow(
            uiState.value.isBluetoothEnabled,
            uiState.value.isNetworkConnected,
            onRefresh = { model.scanForPrinters() }
        )
        
        // Action button row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.itemSpacing),
            verticalAlignment = Alignment.Top
        ) {
            // Scanning here goes through launcher, while the connectivity row's refresh calls
            // model.scanForPrinters() directly. The button stays disabled while isScanning is
            // true, so a second scan cannot start over a running one.
            Button(
                onClick = {
                    launcher.launch()
                },
                modifier = Modifier.weight(1f),
                enabled = !uiState.value.isScanning
            ) {
                // The label gets the State object rather than a plain value, so it reads
                // isScanning itself and swaps its text when a scan starts or ends.
                PrinterSelectionDialogButtonLabel(uiState)
            }
        }
        
        // Tabs for printer categories
        if (uiState.value.discoveredPrinters.isNotEmpty() || uiState.value.builtInPrinters.isNotEmpty() || uiState.value.networkPrinters.isNotEmpty()) {
            // The tab row appears as soon as any one list has entries. Example: with two network
            // printers and selectedTab at 0, the tabs show but the list below has no items.
            PrimaryTabRow(
                selectedTabIndex = selectedTab.value,
                containerColor = AppTheme.surfaceColor,
                contentColor = AppTheme.accentColor,
                tabs = {
                    PrinterConnectionTabs(selectedTab, uiState.value)
                }
            )
            
            // Printers list based on selected tab
            LazyColumn(
                modifier = Modifier.height(300.dp),
                verticalArrangement = Arrangement.spacedBy(SpacingTokens.itemSpacing)
            ) {
                // The fixed 300dp height bounds the list inside the non-scrolling Column, so the
                // footer stays in view however many printers are found.
                // Tab 0 lists Bluetooth, 1 network and 2 built-in printers.
                when (selectedTab.value) {
                    // A selectedTab value outside 0 to 2 matches no branch, so the list stays
                    // empty. The item objects get the whole State, so the cards see selection
                    // changes as they happen.
                    0 -> uiState.value.discoveredPrinters.let { printers ->
                        items(printers.size, itemContent = PrinterItemsLambda4(printers, onPrinterSelected, uiState))
                    }
                    // Network cards are marked while the status is CONNECTING, not by which
                    // printer is selected.
                    1 -> uiState.value.networkPrinters.let { printers ->
                        items(printers.size, itemContent = PrinterItemsLambda8(printers, onPrinterSelected, uiState))
                    }
                    // Built-in cards use the same selection and disabling rule as the Bluetooth
                    // tab.
                    2 -> uiState.value.builtInPrinters.let { printers ->
                        items(printers.size, itemContent = PrinterItemsLambda12(printers, onPrinterSelected, uiState))
                    }
                }
            }
        }
        
        // Empty state
        if (uiState.value.discoveredPrinters.isEmpty() && uiState.value.builtInPrinters.isEmpty() && uiState.value.networkPrinters.isEmpty() && !uiState.value.isScanning) {
            // This condition is the opposite of the tab-row check with !isScanning added, so the
            // instructions appear only once all three lists are empty and no scan is running.
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = AppTheme.surfaceColor
                )
            ) {
                // The Card's ColumnScope is passed on, so the instructions lay out as children of
                // the card's column.
                PrinterConnectionInstructions.instance(this)
            }
        }
        
        // Footer buttons
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.itemSpacing),
            verticalAlignment = Alignment.Top
        ) {
            // Both footer buttons take weight 1f and split the row equally; Add Printer calls
            // onAddPrinter, not onDismiss.
            TextButton(
                onClick = onAddPrinter,
                modifier = Modifier.weight(1f)
            ) {
                // The button's RowScope is passed on to the label object, which lays out inside
                // the button's row.
                AddPrinterLabel.instance(this)
            }
            // Cancel only calls onDismiss; it does not change selectedTab or the selection.
            OutlinedButton(
                onClick = onDismiss,
                modifier = Modifier.weight(1f)
            ) {
                Text(stringResource(R.string.cancel))
            }
        }
    }
}

// Label of the scan button; it reads as searching while a scan runs
@Composable
private fun PrinterSelectionDialogButtonLabel(uiState: androidx.compose.runtime.State<PrinterUiState>) {
    // Both strings are resolved during composition, so a change in isScanning shows the other
    // label on the next recomposition.
    Text(
        if (uiState.value.isScanning) stringResource(R.string.searchingForPrinters)
        else stringResource(R.string.scanForPrinters)
    )
}
