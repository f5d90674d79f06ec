/*
 * Renders the printer setup screen from one PrinterConnectionViewModel state flow and sends every
 * user action back to that view model, so these composables keep no printer data of their own.
 * PrinterConnectionScreen collects uiState, turns status and error messages into toasts, and lays
 * out the status, auto-print, paper width, connectivity and scan sections in one scrolling column.
 * Printer lists are split across three tabs by index. Each tab draws PrinterCard items whose
 * connected, connecting and disabled flags come from comparing addresses with the selected and
 * connecting printers. The chosen tab index is the only state held by the screen, and a scan
 * starts by launching the Bluetooth enable contract, whose result callback refreshes the printer
 * list.
 */
package com.melnotro.screens.printer

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.NetworkWifi
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.outlined.BluetoothDisabled
import androidx.compose.material.icons.outlined.WifiOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.melnotro.R
import com.melnotro.components.StyledButton
import com.melnotro.components.StyledScreen
import com.melnotro.util.PrinterPaperWidth
import com.melnotro.util.PrinterStatus
import com.melnotro.util.PrinterType

import unnamed.BluetoothEnableContract
import unnamed.PrinterInfo
import unnamed.AppTheme
import unnamed.AppDimens
import unnamed.AppCorners
import unnamed.AppElevation
import unnamed.SpacingTokens
import unnamed.ToastHelper


// Show paper width selection card for printer setup
@Composable
private fun PaperWidthSelectionCard(
    currentWidth: PrinterPaperWidth,
    onWidthSelected: (PrinterPaperWidth) -> Unit
) {
    // The card only shows currentWidth. A tap calls onWidthSelected, and the highlight moves only
    // after the caller passes the new width back in, so a caller that ignores the callback leaves
    // the old choice highlighted.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = AppTheme.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = AppElevation.card),
        shape = MaterialTheme.shapes.medium
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SpacingTokens.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.paperWidth),
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Medium,
                color = AppTheme.textSecondary
            )

            Spacer(modifier = Modifier.height(SpacingTokens.medium))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(SpacingTokens.medium),
                verticalAlignment = Alignment.Top
            ) {
                // Draws one button per PrinterPaperWidth constant, each weighted 1f so they share
                // the row equally. With the two constants used below, each button gets half of the
                // width that remains after the medium spacing.
                PrinterPaperWidth.values().forEach { width ->
                    val isSelected = width == currentWidth
                    // Selection is shown in two ways: by the colours and by the border. The border
                    // is 2.dp in the primary colour when selected and 1.dp in the plain border
                    // colour otherwise.
                    OutlinedButton(
                        onClick = { onWidthSelected(width) },
                        modifier = Modifier.weight(1f),
                        colors = if (isSelected) {
                            ButtonDefaults.outlinedButtonColors(
                                containerColor = AppTheme.selectedBackground,
                                contentColor = AppTheme.selectedContent
                            )
                        } else {
                            ButtonDefaults.outlinedButtonColors(
                                containerColor = androidx.compose.ui.graphics.Color.Transparent,
                                contentColor = AppTheme.textMuted
                            )
                        },
                        border = androidx.compose.foundation.BorderStroke(
                            width = if (isSelected) 2.dp else 1.dp,
                            color = if (isSelected) AppTheme.primary else AppTheme.border
                        )
                    ) {
                        // PaperWidthOptionContent gets the same isSelected flag, so its inner
                        // content can follow the styling chosen for the button.
                        PaperWidthOptionContent(width, isSelected)
                    }
                }
            }

            Spacer(modifier = Modifier.height(SpacingTokens.small))

            // This when is used as an expression over the enum and has no else branch. Adding a
            // PrinterPaperWidth constant therefore stops compilation here until a description line
            // is written for it.
            Text(
                text = when(currentWidth) {
                    PrinterPaperWidth.COMPACT -> "Standard receipt width (2.25 inches)"
                    PrinterPaperWidth.STANDARD -> "Wide receipt width (3.15 inches)"
                },
                style = MaterialTheme.typography.bodySmall,
                color = AppTheme.textTertiary
            )
        }
    }
}

// Show modern connection status card with current printer
@Composable
private fun ConnectionStatusCard(
    printer: PrinterInfo?,
    status: PrinterStatus,
    onTestPrint: () -> Unit
) {
    // Status drives two separate mappings below, the dot colour and the label text, and they do
    // not name the same set of statuses.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = AppTheme.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = AppElevation.card),
        shape = MaterialTheme.shapes.medium
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SpacingTokens.large),
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.large),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.printerSetupTitle),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
                color = AppTheme.textPrimary
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f lets the dot and text take all space not used by the test print
                // button, so the button keeps its width and the one-line texts are cut short
                // instead.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(SpacingTokens.large),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Status indicator
                    Box(
                        modifier = Modifier
                            .size(10.dp)
                            .background(
                                color = when (status) {
                                    // Only CONNECTED, CONNECTING and CONNECTION_FAILED get their
                                    // own dot colour. TEST_PRINT falls to inactive, so during a
                                    // test print the dot shows inactive while the label reads test
                                    // print.
                                    PrinterStatus.CONNECTED -> AppTheme.success
                                    PrinterStatus.CONNECTING -> AppTheme.warning
                                    PrinterStatus.CONNECTION_FAILED -> AppTheme.error
                                    else -> AppTheme.inactive
                                },
                                shape = CircleShape
                            )
                    )

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Any status not named in this when, apart from the ones listed, shows the
                        // no printers found text.
                        Text(
                            text = when (status) {
                                // A CONNECTED status with a null printer still shows the generic
                                // connected string instead of a name.
                                PrinterStatus.CONNECTED -> printer?.name ?: stringResource(R.string.connected)
                                PrinterStatus.CONNECTING -> stringResource(R.string.connecting)
                                PrinterStatus.TEST_PRINT -> stringResource(R.string.testPrint)
                                PrinterStatus.CONNECTION_FAILED -> stringResource(R.string.connectionFailed)
                                else -> stringResource(R.string.noPrintersFound)
                            },
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.Medium,
                            color = AppTheme.textSecondary,
                            maxLines = 1
                        )

                        // This guard matches the one on the test print button, so the address line
                        // and the button always appear together. They appear only when a printer
                        // is present and the status is CONNECTED. A non-null printer while
                        // CONNECTING shows neither.
                        if (printer != null && status == PrinterStatus.CONNECTED) {
                            Text(
                                text = printer.address,
                                style = MaterialTheme.typography.bodySmall,
                                color = AppTheme.textTertiary,
                                maxLines = 1
                            )
                        }
                    }
                }

                // Only show test print button when printer is connected
                if (printer != null && status == PrinterStatus.CONNECTED) {
                    // The tap goes straight to onTestPrint. This card never changes status itself,
                    // so any TEST_PRINT label comes from the state the caller passes back.
                    OutlinedButton(
                        onClick = onTestPrint,
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = AppTheme.surface,
                            contentColor = AppTheme.textSecondary
                        ),
                        border = androidx.compose.foundation.BorderStroke(1.dp, AppTheme.border),
                        modifier = Modifier.height(32.dp),
                        content = ButtonContentHolder.testPrintContent
                    )
                }
            }
        }
    }
}

// Modern connectivity status row
@Composable
private fun ConnectivityStatusRow(
    hasBluetooth: Boolean,
    hasNetwork: Boolean,
    onRefreshStatus: () -> Unit
) {
    // Nothing here checks Bluetooth or network itself. The row only reads the two flags, and the
    // refresh button just calls onRefreshStatus, so the indicators change only when the caller
    // supplies new values.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Bluetooth status
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon, its tint and the label text share one condition. A flag change
                // therefore swaps all three together, and the off state always uses plain gray for
                // both icon and text.
                Icon(
                    imageVector = if (hasBluetooth) Icons.Default.Bluetooth else Icons.Outlined.BluetoothDisabled,
                    contentDescription = "Bluetooth",
                    tint = if (hasBluetooth) androidx.compose.ui.graphics.Color(0xFF2196F3) else androidx.compose.ui.graphics.Color.Gray
                )
                Text(
                    text = if (hasBluetooth) stringResource(R.string.enableBluetooth) else stringResource(R.string.bluetoothDisabled),
                    style = MaterialTheme.typography.bodySmall,
                    color = if (hasBluetooth) androidx.compose.ui.graphics.Color(0xFF2196F3) else androidx.compose.ui.graphics.Color.Gray
                )
            }

            // Network status
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The network indicator mirrors the Bluetooth one, driven only by hasNetwork.
                Icon(
                    imageVector = if (hasNetwork) Icons.Default.NetworkWifi else Icons.Outlined.WifiOff,
                    contentDescription = "Network",
                    tint = if (hasNetwork) androidx.compose.ui.graphics.Color(0xFF4CAF50) else androidx.compose.ui.graphics.Color.Gray
                )
                Text(
                    text = if (hasNetwork) stringResource(R.string.networkReady) else stringResource(R.string.noNetwork),
                    style = MaterialTheme.typography.bodySmall,
                    color = if (hasNetwork) androidx.compose.ui.graphics.Color(0xFF4CAF50) else androidx.compose.ui.graphics.Color.Gray
                )
            }
        }

        IconButton(
            onClick = onRefreshStatus,
            content = ButtonContentHolder.refreshIconContent
        )
    }
}

// Manual network printer addition card
@Composable
private fun ManualNetworkPrinterCard(
    manualAddress: String,
    manualName: String,
    onAddressChange: (String) -> Unit,
    onNameChange: (String) -> Unit,
    onAddPrinter: () -> Unit
) {
    // Both text fields are controlled. Each keystroke goes out through onNameChange or
    // onAddressChange, and the field shows whatever value comes back. The add button is enabled
    // only when manualAddress is not blank, so "" or "   " keep it disabled, while an empty name
    // is accepted.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = AppTheme.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = AppElevation.card),
        shape = MaterialTheme.shapes.medium
    ) {
        Column(
            modifier = Modifier.padding(SpacingTokens.large),
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.large),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(SpacingTokens.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = null,
                    modifier = Modifier.size(AppDimens.iconSize),
                    tint = AppTheme.primary
                )
                Text(
                    text = stringResource(R.string.addNetworkPrinterManually),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                    color = AppTheme.primary
                )
            }

            // Printer name field
            OutlinedTextField(
                value = manualName,
                onValueChange = onNameChange,
                label = ButtonContentHolder.printerNameLabel,
                placeholder = ButtonContentHolder.printerNamePlaceholder,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppDimens.textFieldHeight),
                shape = MaterialTheme.shapes.small
            )

            // IP address field
            OutlinedTextField(
                value = manualAddress,
                onValueChange = onAddressChange,
                label = ButtonContentHolder.printerAddressLabel,
                placeholder = ButtonContentHolder.printerAddressPlaceholder,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppDimens.textFieldHeight),
                shape = MaterialTheme.shapes.small
            )

            // Add button
            Button(
                onClick = onAddPrinter,
                enabled = manualAddress.isNotBlank(),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppDimens.buttonHeight),
                shape = MaterialTheme.shapes.small,
                content = ButtonContentHolder.addPrinterContent
            )
        }
    }
}

// Modern printer card with connection indicators
@Composable
private fun PrinterCard(
    printer: PrinterInfo,
    isConnected: Boolean,
    onSelect: () -> Unit,
    isConnecting: Boolean,
    isDisabled: Boolean = false
) {
    // The clickable enabled flag and the repeated check inside onClick use the same rule. A tap
    // does nothing when this printer is connected, when it is connecting, or when another printer
    // is connecting. A connected card, for example, is not clickable at all.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .clickable(
                enabled = !isConnected && !isConnecting && !isDisabled,
                onClick = {
                    if (!isConnected && !isConnecting && !isDisabled) {
                        // onSelect is also wired to the Connect button in the last branch below,
                        // so tapping the card or the button leads to the same action.
                        onSelect()
                    }
                }
            ),
        colors = CardDefaults.cardColors(
            containerColor = if (isConnected) AppTheme.cardBackground else AppTheme.surface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = AppElevation.card),
        shape = MaterialTheme.shapes.medium
    ) {
        // The 0.5 alpha for disabled cards is applied to this row's contents only. The card
        // container behind it keeps its full colour.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SpacingTokens.large)
                .alpha(if (isDisabled) 0.5f else 1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(SpacingTokens.large),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Connection type icon
                Icon(
                    imageVector = when (printer.type) {
                        // This mapping and the tint mapping below both have no else branch. A new
                        // PrinterType must be added to both. USB and RAWBT share the print icon
                        // and the primary tint.
                        PrinterType.BLUETOOTH -> Icons.Default.Bluetooth
                        PrinterType.NETWORK -> Icons.Default.NetworkWifi
                        PrinterType.USB, PrinterType.RAWBT -> Icons.Default.Print
                    },
                    contentDescription = printer.type.name,
                    modifier = Modifier.size(AppDimens.iconSize),
                    tint = when (printer.type) {
                        PrinterType.BLUETOOTH -> AppTheme.info
                        PrinterType.NETWORK -> AppTheme.success
                        PrinterType.USB, PrinterType.RAWBT -> AppTheme.primary
                    }
                )

                // Weight 1f gives the name and address the width that is left. With maxLines = 1,
                // long values are cut to one line instead of pushing the status badge or button
                // off the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = printer.name,
                        style = MaterialTheme.typography.bodyLarge,
                        fontWeight = FontWeight.Medium,
                        color = AppTheme.textPrimary,
                        maxLines = 1
                    )
                    Text(
                        text = printer.address,
                        style = MaterialTheme.typography.bodySmall,
                        color = AppTheme.textMuted,
                        maxLines = 1
                    )
                }
            }

            Spacer(modifier = Modifier.width(SpacingTokens.medium))

            // Branch order sets the priority. isConnected is checked first, so if both flags were
            // true the connected badge wins over the spinner. The Connect button appears only when
            // neither flag is set, and it is enabled only when the card is not disabled.
            when {
                isConnected -> {
                    // Connected indicator
                    Box(
                        modifier = Modifier
                            .height(36.dp)
                            .background(AppTheme.primaryContainer, RoundedCornerShape(AppCorners.badge))
                            .padding(horizontal = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.connected),
                            color = AppTheme.primary,
                            style = MaterialTheme.typography.bodySmall,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
                // The spinner has no click target, so while a connection is in progress this card
                // offers nothing to tap.
                isConnecting -> {
                    // Connecting indicator
                    CircularProgressIndicator(
                        modifier = Modifier.size(AppDimens.iconSize),
                        strokeWidth = 2.dp,
                        color = AppTheme.primary
                    )
                }
                else -> {
                    // Connect button
                    OutlinedButton(
                        onClick = onSelect,
                        modifier = Modifier.height(36.dp),
                        enabled = !isDisabled,
                        content = ButtonContentHolder.connectContent
                    )
                }
            }
        }
    }
}

// Auto-print setting card

@Composable
private fun AutoPrintSettingCard(
    autoPrintAfterSale: Boolean,
    onAutoPrintAfterSaleChanged: (Boolean) -> Unit
) {
    // The switch is controlled. It shows autoPrintAfterSale and hands the requested value to the
    // callback, so it only moves when the caller's state changes.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = AppTheme.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = AppElevation.card),
        shape = MaterialTheme.shapes.medium
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SpacingTokens.large),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f on the label column keeps the switch at the end of the row, however long
            // the label text is.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.autoPrintAfterSale),
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Medium,
                    color = AppTheme.textSecondary
                )
            }
            Spacer(modifier = Modifier.width(SpacingTokens.large))

            Switch(
                checked = autoPrintAfterSale,
                onCheckedChange = onAutoPrintAfterSaleChanged,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = AppTheme.primary,
                    checkedTrackColor = AppTheme.primaryContainer,
                    uncheckedThumbColor = AppTheme.inactive,
                    uncheckedTrackColor = AppTheme.inactiveTrack
                )
            )
        }
    }
}

// Main Printer Connection Screen
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrinterConnectionScreen(
    onBackClick: () -> Unit,
    viewModel: PrinterConnectionViewModel = hiltViewModel()
) {
    // uiState is the single source for every section below. Each recomposition reads the latest
    // value collected from the view model's flow.
    val uiState by viewModel.uiState.collectAsState()
    // The tab index sits in a MutableState that is also handed to PrinterConnectionTabs, so the
    // tab row can change it and the content below reads the same value through selectedTab.
    // remember keeps it across recompositions but not across a configuration change, which starts
    // again at tab 0. Changes to the lists never reset it.
    val selectedTabState = remember { mutableStateOf(0) }
    var selectedTab by selectedTabState

    // Whatever result comes back, the callback calls refreshPrinterList. A declined request still
    // refreshes the list, under whatever Bluetooth state the view model then finds.
    val bluetoothEnableLauncher = rememberLauncherForActivityResult(
        contract = BluetoothEnableContract()
    ) { resultCode ->
        // Handle Bluetooth enable result
        viewModel.refreshPrinterList()
    }

    // Handle success and error messages
    LaunchedEffect(uiState.statusMessage) {
        // The effect is keyed on the message text, so it only reruns when that value changes. The
        // toast is shown once per new value, then clearMessages lets the view model drop the
        // message. The same text posted again without any change in between would not rerun the
        // effect.
        uiState.statusMessage?.let { message ->
            ToastHelper.showSuccess(message)
            viewModel.clearMessages()
        }
    }

    // Errors follow the same pattern in a separate effect keyed on errorMessage. A status message
    // and an error arriving together each get their own toast.
    LaunchedEffect(uiState.errorMessage) {
        uiState.errorMessage?.let { message ->
            ToastHelper.showError(message)
            viewModel.clearMessages()
        }
    }

    // paddingValues from StyledScreen is applied before the fixed 16.dp padding and the scroll.
    // Content therefore starts inside the screen's bars, and the whole column scrolls as one,
    // including every printer card.
    StyledScreen(
        onBackClick = onBackClick,
        title = stringResource(R.string.printerSetupTitle),
        content = { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Connection Status Card
            ConnectionStatusCard(
                printer = uiState.selectedPrinter,
                status = uiState.status,
                onTestPrint = { viewModel.testPrint() }
            )

            // Auto-print Setting Card
            AutoPrintSettingCard(
                autoPrintAfterSale = uiState.autoPrintAfterSale,
                onAutoPrintAfterSaleChanged = viewModel::toggleAutoPrintAfterSale
            )
                        // Paper Width Selection Card
                        PaperWidthSelectionCard(
                            currentWidth = uiState.paperWidth,
                            onWidthSelected = viewModel::setPrinterPaperWidth
                        )
            // Connectivity Status
            ConnectivityStatusRow(
                hasBluetooth = uiState.isBluetoothEnabled,
                hasNetwork = uiState.isNetworkConnected,
                onRefreshStatus = { viewModel.refreshPrinterList() }
            )

            // Scan Controls
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The text and enabled state follow isScanning, so the button cannot be pressed
                // again during a scan. A tap does not scan directly. It launches the Bluetooth
                // enable contract, and the refresh happens in that launcher's callback.
                StyledButton(
                    text = if (uiState.isScanning) {
                        stringResource(R.string.searchingForPrinters)
                    } else {
                        stringResource(R.string.scanForPrinters)
                    },
                    onClick = { bluetoothEnableLauncher.launch(Unit) },
                    modifier = Modifier.weight(1f),
                    enabled = !uiState.isScanning
                )

                // Show scanning indicator when actively scanning
                if (uiState.isScanning) {
                    // The 48.dp box with 12.dp padding leaves 24.dp inside, which is exactly the
                    // spinner's size. This keeps the row the same height as a standard touch
                    // target.
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .padding(12.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            strokeWidth = 2.dp
                        )
                    }
                }
            }

            // Tabbed Interface for Printer Types
            if (uiState.discoveredPrinters.isNotEmpty() || uiState.networkPrinters.isNotEmpty() || uiState.builtInPrinters.isNotEmpty()) {
                // The tab row appears when any one of the three lists is non-empty, and it then
                // offers every tab. A tab can therefore be empty. For example, if only network
                // printers are found and tab 0 is selected, no cards show until the user switches
                // tabs.
                PrimaryTabRow(
                    selectedTabIndex = selectedTab,
                    tabs = {
                        PrinterConnectionTabs(selectedTabState, uiState)
                    }
                )

                // Tab Content
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Index 0 draws discoveredPrinters, 1 draws the manual card plus
                    // networkPrinters, and 2 draws builtInPrinters. Any other index draws nothing.
                    // The index is shared with PrinterConnectionTabs, so these branches only match
                    // the visible tabs if both use the same numbering.
                    when (selectedTab) {
                        // Worked flags, with selectedPrinter at address A and connectingPrinter at
                        // B. Card A is connected, and is also marked disabled, but the connected
                        // badge wins. Card B is connecting and not disabled. Card C is disabled
                        // and faded. With connectingPrinter null, no card is disabled. Matching is
                        // by address, so two entries sharing an address get the same flags.
                        0 -> {
                            // Bluetooth printers
                            uiState.discoveredPrinters.forEach { printer ->
                                PrinterCard(
                                    printer = printer,
                                    isConnected = uiState.selectedPrinter?.address == printer.address,
                                    isConnecting = uiState.connectingPrinter?.address == printer.address,
                                    onSelect = { viewModel.connectToPrinter(printer) },
                                    isDisabled = uiState.connectingPrinter != null && uiState.connectingPrinter?.address != printer.address
                                )
                            }
                        }
                        // The manual entry card always sits above the network list, so an address
                        // can be added here even when networkPrinters is empty.
                        1 -> {
                            // Network printers with manual addition
                            ManualNetworkPrinterCard(
                                manualAddress = uiState.manualIpAddress,
                                manualName = uiState.manualName,
                                onAddressChange = viewModel::updateManualNetworkAddress,
                                onNameChange = viewModel::updateManualNetworkName,
                                onAddPrinter = viewModel::addManualNetworkPrinter
                            )

                            // Uses the same address-based connecting and disabled rules as the
                            // Bluetooth and USB tabs.
                            uiState.networkPrinters.forEach { printer ->
                                PrinterCard(
                                    printer = printer,
                                    isConnected = uiState.selectedPrinter?.address == printer.address,
                                    isConnecting = uiState.connectingPrinter?.address == printer.address,
                                    onSelect = { viewModel.connectToPrinter(printer) },
                                    isDisabled = uiState.connectingPrinter != null && uiState.connectingPrinter?.address != printer.address
                                )
                            }
                        }
                        // Built-in printers use the same address rules as the other tabs, so a
                        // connection in progress on any tab disables the Connect action on this
                        // one too.
                        2 -> {
                            // USB printers
                            uiState.builtInPrinters.forEach { printer ->
                                PrinterCard(
                                    printer = printer,
                                    isConnected = uiState.selectedPrinter?.address == printer.address,
                                    isConnecting = uiState.connectingPrinter?.address == printer.address,
                                    onSelect = { viewModel.connectToPrinter(printer) },
                                    isDisabled = uiState.connectingPrinter != null && uiState.connectingPrinter?.address != printer.address
                                )
                            }
                        }
                    }
                }
            }

            // Empty state when no printers found and not scanning
            if (uiState.discoveredPrinters.isEmpty() && uiState.networkPrinters.isEmpty() && uiState.builtInPrinters.isEmpty() && !uiState.isScanning) {
                // This condition and the tab condition above never hold at once, so the empty card
                // and the tabs never show together. During a scan with no results neither appears,
                // and only the spinner beside the scan button shows that work is going on.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant
                    ),
                    content = ButtonContentHolder.emptyStateContent
                )
            }
        }
    })
}
