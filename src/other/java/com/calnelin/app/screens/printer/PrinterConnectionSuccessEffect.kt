/*
 * Shows the state's success message in a success snackbar, then asks the view model to clear its
 * messages.
 */
package com.calnelin.app.screens.printer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun PrinterConnectionSuccessEffect(
    state: PrinterConnectionState,
    viewModel: PrinterConnectionViewModel
) {
    // Relaunches only when the success text changes; a null message skips both the snackbar and
    // clearing.
    LaunchedEffect(state.successMessage) {
        state.successMessage?.let { message ->
            SnackbarController.showSuccessMessage(message)
            viewModel.clearMessages()
        }
    }
}
