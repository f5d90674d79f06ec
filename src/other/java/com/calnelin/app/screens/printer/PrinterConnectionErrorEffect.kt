/*
 * Shows the state's error message in an error snackbar, then asks the view model to clear its
 * messages.
 */
package com.calnelin.app.screens.printer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun PrinterConnectionErrorEffect(
    state: PrinterConnectionState,
    viewModel: PrinterConnectionViewModel
) {
    // Relaunches only when the error text changes, so the same text repeated does not show again;
    // a null message does nothing.
    LaunchedEffect(state.errorMessage) {
        state.errorMessage?.let { message ->
            SnackbarController.showErrorMessage(message)
            viewModel.clearMessages()
        }
    }
}
