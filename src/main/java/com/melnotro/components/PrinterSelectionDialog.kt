/*
 * Shows a full-width dialog for choosing a printer and supplies the status row and cards that its
 * lists are built from. The dialog takes its state from a PrinterConnectionViewModel and turns
 * error and status messages into toasts. It passes the model, the collected state, a
 * Bluetooth-enable launcher and the tab index down to the content. Each printer card picks its
 * icon and colour from the printer type and shows one trailing element: a Connected badge, a
 * spinner or a button. The manual network card keeps no state; its caller owns the typed name and
 * address and decides what Add does.
 */
package com.melnotro.components

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.NetworkWifi
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.outlined.BluetoothDisabled
import androidx.compose.material.icons.outlined.WifiOff
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel

import com.melnotro.screens.printer.PrinterConnectionViewModel
import com.melnotro.util.PrinterType

import unnamed.AppCorners
import unnamed.AppDimens
import unnamed.AppElevation
import unnamed.AppTheme
import unnamed.BluetoothEnableContract
import unnamed.PrinterInfo
import unnamed.SpacingTokens
import unnamed.ToastHelper

/**
 * The three callbacks come from the caller and go straight to the content unchanged; this function
 * adds only the model, state, launcher and tab index.
 */
@Composable
fun PrinterSelectionDialog(
    onPrinterSelected: (PrinterInfo) -> Unit,
    onDismiss: () -> Unit,
    onAddPrinter: () -> Unit
) {
    // The model comes from the nearest ViewModelStoreOwner, so it can outlive this dialog's own
    // composition and keep its state when the dialog is shown again under the same owner.
    val printerViewModel: PrinterConnectionViewModel = hiltViewModel()
    // The State object itself is passed down rather than its value, so the content reads the
    // latest value at the point where it uses it.
    val uiState = printerViewModel.uiState.collectAsState()
    // The tab index starts at 0 and survives recomposition. It is not saved across configuration
    // changes, because remember is used and not rememberSaveable.
    val selectedTab = remember { mutableStateOf(0) }

    // The result of the enable request is ignored. The printer list is refreshed whether the user
    // turned Bluetooth on or declined.
    val bluetoothLauncher = rememberLauncherForActivityResult(BluetoothEnableContract()) {
        printerViewModel.refreshPrinterList()
    }

    // Keyed on the message, this effect restarts whenever the error text changes and skips its
    // body when the text is null. After the toast it asks the model to clear its messages. If the
    // same text were set again without a change in between, the key would not change and no new
    // toast would appear.
    LaunchedEffect(uiState.value.errorMessage) {
        uiState.value.errorMessage?.let {
            ToastHelper.showErrorToast(it)
            printerViewModel.clearMessages()
        }
    }

    // Works the same way as the error effect, with a status toast instead.
    LaunchedEffect(uiState.value.statusMessage) {
        uiState.value.statusMessage?.let {
            ToastHelper.showStatusToast(it)
            printerViewModel.clearMessages()
        }
    }

    // Setting usePlatformDefaultWidth to false drops the platform's fixed dialog width. The
    // Surface's fillMaxWidth and padding then set the width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SpacingTokens.spacingMedium),
            shape = MaterialTheme.shapes.large,
            color = AppTheme.unpairedCardColor
        ) {
            // The content changes the tab through the selectedTab state this function holds.
            PrinterSelectionDialogContent(
                model = printerViewModel,
                uiState = uiState,
                onPrinterSelected = onPrinterSelected,
                onDismiss = onDismiss,
                launcher = bluetoothLauncher,
                selectedTab = selectedTab,
                onAddPrinter = onAddPrinter
            )
        }
    }
}

/**
 * Each flag alone picks the icon, tint and label for its half. For example, bluetoothReady false
 * with networkReady true gives a BluetoothDisabled icon and Bluetooth Off in the disabled colour,
 * next to Network Ready in the network colour.
 */
@Composable
internal fun ConnectivityStatusRow(
    bluetoothReady: Boolean,
    networkReady: Boolean,
    onRefresh: () -> Unit
) {
    // SpaceBetween keeps both indicators at the start and pushes the refresh button to the far
    // end.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.spacingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The content description stays Bluetooth in both states, so the state is carried
                // only by the text beside it.
                Icon(
                    imageVector = if (bluetoothReady) Icons.Filled.Bluetooth else Icons.Outlined.BluetoothDisabled,
                    contentDescription = "Bluetooth",
                    modifier = Modifier.size(18.dp),
                    tint = if (bluetoothReady) AppTheme.bluetoothColor else AppTheme.disabledColor
                )
                Text(
                    text = if (bluetoothReady) "Bluetooth Ready" else "Bluetooth Off",
                    color = if (bluetoothReady) AppTheme.bluetoothColor else AppTheme.disabledColor,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = if (networkReady) Icons.Filled.NetworkWifi else Icons.Outlined.WifiOff,
                    contentDescription = "Network",
                    modifier = Modifier.size(18.dp),
                    tint = if (networkReady) AppTheme.networkColor else AppTheme.disabledColor
                )
                Text(
                    text = if (networkReady) "Network Ready" else "No Network",
                    color = if (networkReady) AppTheme.networkColor else AppTheme.disabledColor,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // The button only forwards the tap; what gets refreshed is up to the caller.
        IconButton(onClick = onRefresh) {
            Icon(
                imageVector = Icons.Filled.Refresh,
                contentDescription = "Refresh",
                tint = AppTheme.accentColor
            )
        }
    }
}

/**
 * Holds no state of its own. The caller keeps the name and address and must feed changed values
 * back through the two callbacks, or typed text is lost on the next recomposition.
 */
@Composable
private fun ManualNetworkPrinterCard(
    name: String,
    address: String,
    onNameChange: (String) -> Unit,
    onAddressChange: (String) -> Unit,
    onAddClick: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = AppTheme.cardColor),
        elevation = CardDefaults.cardElevation(defaultElevation = AppElevation.cardElevation)
    ) {
        Column(
            modifier = Modifier.padding(SpacingTokens.spacingMedium),
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.spacingMedium),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(SpacingTokens.spacingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = null,
                    modifier = Modifier.size(AppDimens.iconSize),
                    tint = AppTheme.accentColor
                )
                Text(
                    text = "Add Network Printer Manually",
                    color = AppTheme.accentColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
            }

            // The placeholder is only a hint and never becomes the value, so an untouched field
            // passes an empty address.
            OutlinedTextField(
                value = address,
                onValueChange = onAddressChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppDimens.fieldHeight),
                label = { Text("IP Address") },
                placeholder = { Text("192.168.1.100") },
                shape = MaterialTheme.shapes.small
            )

            OutlinedTextField(
                value = name,
                onValueChange = onNameChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppDimens.fieldHeight),
                label = { Text("Printer Name") },
                placeholder = { Text("My Printer") },
                shape = MaterialTheme.shapes.small
            )

            // Only the name gates the button. The address is not checked here, so a blank or
            // malformed address still reaches onAddClick.
            Button(
                onClick = onAddClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppDimens.buttonHeight),
                enabled = name.isNotBlank(),
                shape = MaterialTheme.shapes.small
            ) {
                Text(
                    text = "Add Printer",
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}

/**
 * Three flags decide both whether the card can be tapped and which trailing element it shows.
 * Their priority is connected, then connecting, then the button.
 */
@Composable
private fun PrinterCard(
    printer: PrinterInfo,
    isConnected: Boolean,
    onClick: () -> Unit,
    isConnecting: Boolean,
    isUnavailable: Boolean = false,
    buttonText: String = "Connect"
) {
    // The card is tappable only when none of the three flags is set. For example, connected false,
    // connecting false and unavailable true gives false.
    val isClickable = !isConnected && !isConnecting && !isUnavailable

    // Only a connected printer gets cardColor; connecting and unavailable printers keep the
    // unpaired colour.
    val cardContainerColor = if (isConnected) {
        AppTheme.cardColor
    } else {
        AppTheme.unpairedCardColor
    }

    // This when and the icon choice below have no else branch. A new PrinterType value therefore
    // stops them compiling until it gets a branch. USB and RAWBT share the accent colour and the
    // print icon.
    val iconColor = when (printer.type) {
        PrinterType.BLUETOOTH -> AppTheme.bluetoothColor
        PrinterType.NETWORK -> AppTheme.networkColor
        PrinterType.USB, PrinterType.RAWBT -> AppTheme.accentColor
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .clickable(enabled = isClickable) {
                // The lambda repeats the isClickable check, so onClick is not invoked if a tap
                // arrives while any flag is set.
                if (!isConnected && !isConnecting && !isUnavailable) onClick()
            },
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = cardContainerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = AppElevation.cardElevation)
    ) {
        // The alpha dims only the row content; the card background keeps its full colour.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SpacingTokens.spacingMedium)
                .alpha(if (isUnavailable) 0.5f else 1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weighting this row lets the trailing badge, spinner or button keep its size, while
            // the name and address are limited to one line each.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(SpacingTokens.spacingMedium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val icon: ImageVector = when (printer.type) {
                    PrinterType.BLUETOOTH -> Icons.Filled.Bluetooth
                    PrinterType.NETWORK -> Icons.Filled.NetworkWifi
                    PrinterType.USB, PrinterType.RAWBT -> Icons.Filled.Print
                }

                Icon(
                    imageVector = icon,
                    contentDescription = printer.type.name,
                    modifier = Modifier.size(AppDimens.iconSize),
                    tint = iconColor
                )

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = printer.name,
                        color = AppTheme.primaryTextColor,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge
                    )

                    Text(
                        text = printer.address,
                        color = AppTheme.secondaryTextColor,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

            Spacer(modifier = Modifier.width(SpacingTokens.spacingSmall))

            // Connected takes priority over connecting: when both are true, the badge shows and no
            // spinner.
            if (isConnected) {
                Box(
                    modifier = Modifier
                        .background(AppTheme.badgeColor, RoundedCornerShape(AppCorners.small))
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = "Connected",
                        color = AppTheme.accentColor,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            } else if (isConnecting) {
                CircularProgressIndicator(
                    modifier = Modifier.size(AppDimens.iconSize),
                    color = AppTheme.accentColor,
                    strokeWidth = 2.dp
                )
            } else {
                // In this branch both the button and the card call onClick. When the printer is
                // unavailable, both are disabled: the button through enabled and the card through
                // isClickable.
                OutlinedButton(
                    onClick = onClick,
                    modifier = Modifier.height(36.dp),
                    enabled = !isUnavailable
                ) {
                    Text(
                        text = buttonText,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }
    }
}

/**
 * One printer of the dialog's lists: a selected printer shows as connected, a disabled one is
 * dimmed and cannot be tapped.
 */
@Composable
internal fun showPrinterCard(
    printer: PrinterInfo,
    onClick: () -> Unit,
    isSelected: Boolean,
    isDisabled: Boolean
) {
    // isConnecting is fixed false, so cards from here show either the Connected badge or the
    // default Connect button, never a spinner. A printer that is both selected and disabled shows
    // the badge, dimmed, because connected is checked first.
    PrinterCard(
        printer = printer,
        isConnected = isSelected,
        onClick = onClick,
        isConnecting = false,
        isUnavailable = isDisabled
    )
}
