/*
 * Shows a changed, non-null success message from the UI state as a success snackbar, then asks the
 * view model to clear messages.
 */
package com.calnelin.app.screens.invoice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import unnamed.InvoiceUiState
import unnamed.SnackbarController

/**
 * Side effect for showing success messages.
 */
@Composable
fun SuccessMessageEffect(
    uiState: State<InvoiceUiState>,
    viewModel: InvoiceViewModel
) {
    // Keyed on the message value, so an identical message repeated without change is shown only
    // once.
    LaunchedEffect(uiState.value.successMessage) {
        uiState.value.successMessage?.let { message ->
            SnackbarController.showSuccessMessage(message)
            viewModel.clearMessages()
        }
    }
}
