/*
 * Collects a new four-digit PIN twice and submits it to the view model only together with a
 * captured fingerprint. UpdatePinScreen watches the view model's uiState for Success, which
 * triggers a toast. It also forwards each errorEvents message to ErrorEventCollector.
 * UpdatePinContent keeps the typed PINs in local state and reads uiState only to lock the inputs
 * and show loading. When the button is pressed, it sends the PIN and the fingerprint data upward
 * through onUpdatePin.
 */
package com.melnotro.screens.updatepin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.melnotro.R
import com.melnotro.components.CustomTextField
import com.melnotro.components.StyledButton
import com.melnotro.components.StyledScreen
import com.melnotro.fingerprint.FingerprintError
import com.melnotro.fingerprint.rememberFingerprintCapture

import unnamed.ErrorEventCollector
import unnamed.FingerprintCaptureCallback
import unnamed.ToastHelper
import unnamed.UpdatePinUiState

@Composable
fun UpdatePinScreen(
    onBack: () -> Unit,
    viewModel: UpdatePinViewModel = hiltViewModel<UpdatePinViewModel>(),
) {
    val uiState = viewModel.uiState

    // Keyed on uiState, so the Success check runs again only when the state value changes, and
    // recompositions with an equal state do not repeat the toast.
    LaunchedEffect(uiState) {
        if (viewModel.uiState is UpdatePinUiState.Success) {
            ToastHelper.showToast(R.string.updatePinSuccess)
        }
    }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves; every emitted message goes to ErrorEventCollector.
    LaunchedEffect(Unit) {
        viewModel.errorEvents.collect { errorMessage -> ErrorEventCollector(errorMessage) }
    }

    StyledScreen(onBack, stringResource(R.string.updatePinTitle), { innerPadding ->
        UpdatePinContent(
            modifier = Modifier.padding(innerPadding),
            uiState = viewModel.uiState,
            onUpdatePin = viewModel::updatePin,
        )
    })
}

@Composable
private fun UpdatePinContent(
    modifier: Modifier = Modifier,
    uiState: UpdatePinUiState,
    onUpdatePin: (newPin: String, fingerPrint: String) -> Unit,
) {
    // Held with remember, so the typed digits survive recomposition but are not saved across
    // configuration changes or process death.
    var newPin by remember { mutableStateOf("") }
    var confirmPin by remember { mutableStateOf("") }

    val keyboardController = LocalSoftwareKeyboardController.current
    val fingerprintCapture = rememberFingerprintCapture()
    val scrollState = rememberScrollState()

    // pinsMatch is also true when both fields are empty, so submission is gated by isPinValid as
    // well. For example, "1234" and "1243" give isPinValid true and pinsMatch false.
    val pinsMatch = newPin == confirmPin
    val isPinValid = newPin.length == 4 && confirmPin.length == 4
    // Fields lock in every state other than Idle, including while submitting and after
    // success.
    val isEditable = uiState is UpdatePinUiState.Idle

    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.updatePinDescription),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodyMedium,
        )

        CustomTextField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.newPin),
            value = newPin,
            onValueChange = { newPin = it },
            maxLength = 4,
            enabled = isEditable,
        )

        CustomTextField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.confirmNewPin),
            value = confirmPin,
            onValueChange = { confirmPin = it },
            maxLength = 4,
            enabled = isEditable,
        )

        // The mismatch message appears only once both fields hold four characters, so no error is
        // shown while the user is still typing.
        if (isPinValid && !pinsMatch) {
            Text(
                text = stringResource(R.string.pinMismatchError),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }

        // The button is enabled only in Idle, with two equal four-character PINs. In Loading it
        // shows its loading indicator and, being outside Idle, stays disabled.
        StyledButton(
            text = stringResource(R.string.captureFingerprint),
            loading = uiState is UpdatePinUiState.Loading,
            enabled = isPinValid && pinsMatch && isEditable,
        ) {
            // Hides the keyboard before fingerprint capture starts.
            keyboardController?.hide()
            // The new PIN is submitted together with the captured fingerprint
            fingerprintCapture(object : FingerprintCaptureCallback {
                // The captured pidData is passed as the fingerprint argument of updatePin,
                // together with the newPin value read when the callback runs.
                override fun onCaptured(pidData: String) = onUpdatePin(newPin, pidData)

                override fun onError(error: Throwable, type: FingerprintError.Type) {}
            }, null)
        }
    }
}
