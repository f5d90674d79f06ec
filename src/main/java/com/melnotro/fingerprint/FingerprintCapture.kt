/*
 * Builds a FingerprintCapture that launches a capture activity through FingerprintCaptureContract
 * and routes its result back to whoever invoked it, plus the dialog shown when the reader needs
 * maintenance. Invoking the capture stores the caller's callback and message handler in remembered
 * state and then launches. The result handler reads that state, sorts failures by type, logs every
 * failure through the view model, and clears the callback. A maintenance failure sets a flag that
 * keeps DeviceMaintenanceDialog on screen until it is dismissed, and that failure never reaches
 * the callback.
 */
package com.melnotro.fingerprint

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlin.coroutines.cancellation.CancellationException

import com.melnotro.R
import com.melnotro.viewModels.GlobalViewModel

import unnamed.FingerprintCapture
import unnamed.FingerprintCaptureCallback

/**
 * Both dismissal paths, tapping outside and the confirm button, call onDismiss, so the caller
 * decides what closing the dialog does.
 */
@Composable
fun DeviceMaintenanceDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { Icon(Icons.Filled.Settings, contentDescription = "Settings") },
        title = {
            Text(text = stringResource(R.string.fingerprint_reader_unavailable_title))
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(text = stringResource(R.string.fingerprint_reader_unavailable_description))

                Text(
                    text = stringResource(R.string.fingerprint_troubleshoot_title),
                    fontWeight = FontWeight.Bold,
                )

                // The hints are spaced more tightly (8dp) than the outer sections (12dp), which
                // keeps them grouped visually.
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    TroubleshootItem(
                        Icons.Filled.CheckCircle,
                        stringResource(R.string.fingerprint_troubleshoot_restart)
                    )
                    TroubleshootItem(
                        Icons.Filled.Warning,
                        stringResource(R.string.fingerprint_troubleshoot_reader)
                    )
                }

                Text(text = stringResource(R.string.fingerprint_troubleshoot_support))
            }
        },
        confirmButton = {
            Button(onClick = onDismiss) {
                Text(text = stringResource(R.string.app_restart))
            }
        },
        containerColor = MaterialTheme.colorScheme.secondaryContainer,
    )
}

/**
 * The icon has a null contentDescription because it only decorates the text beside it.
 */
@Composable
private fun TroubleshootItem(icon: ImageVector, text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
fun rememberFingerprintCapture(
    viewModel: FingerprintCaptureViewModel = hiltViewModel(),
    globalViewModel: GlobalViewModel = hiltViewModel()
): FingerprintCapture {
    // Without a shop every capture attempt fails
    globalViewModel.getShop() ?: return remember {
        // This capture throws as soon as it is invoked, so no callback is stored and no activity
        // is launched.
        FingerprintCapture { _, _ ->
            throw Exception(Translations.ERROR_FINGERPRINT_NO_SHOP)
        }
    }


    // Becomes true after a maintenance failure, which shows the dialog below; only dismissing the
    // dialog resets it.
    val captureOff= remember { mutableStateOf(false) }
    // Holds the callback of the pending capture: it is set just before launch and read once the
    // result arrives.
    val captureCallback = remember { mutableStateOf<FingerprintCaptureCallback?>(null) }
    val showMessage = remember { mutableStateOf<((String) -> Unit)?>(null) }
    val bluetoothEnableLauncher = rememberLauncherForActivityResult(
        FingerprintCaptureContract()
    ) { result ->
        result.onSuccess {
            // A successful result goes to the stored callback; if no callback is stored, the
            // result is dropped.
            captureCallback.value?.onCaptured(it)
        }.onFailure {
            // Every failure is logged before it is sorted, cancellations included.
            viewModel.saveDebugLog(it.stackTraceToString())
            // Cancellation ends quietly with no callback, and a maintenance error goes to the
            // dialog instead of the callback.
            when (it) {
                is FingerprintDeviceMaintenanceError -> {
                    captureOff.value = true
                }
                is CancellationException -> Unit
                is FingerprintError -> {
                    // A device error is both shown through the caller's message handler and passed
                    // to the callback; a null message becomes an empty string.
                    showMessage.value?.invoke(it.localizedMessage.orEmpty())
                    captureCallback.value?.onError(it, FingerprintError.Type.Device)
                }
                is UnknownFingerprintError -> {
                    captureCallback.value?.onError(it, FingerprintError.Type.Unknown)
                }
                else -> {
                    // Any other throwable is wrapped so that onError gets an
                    // UnknownFingerprintError, built from its message or from toString when the
                    // message is null.
                    captureCallback.value?.onError(
                        UnknownFingerprintError(it.message ?: it.toString()),
                        FingerprintError.Type.Unknown
                    )
                }
            }
        }
        // The callback is cleared after every result, so a result with no new launch finds null
        // instead of an old callback.
        captureCallback.value = null
    }
    if (captureOff.value){
        DeviceMaintenanceDialog {
            captureOff.value=false
        }
    }
    // Keyed on the launcher, so the capture object is rebuilt only when the launcher instance
    // changes.
    return remember(bluetoothEnableLauncher) {
        FingerprintCapture { callback, onShowMessage ->
            captureCallback.value = callback
            showMessage.value = onShowMessage
            bluetoothEnableLauncher.launch(Unit)
        }
    }
}
