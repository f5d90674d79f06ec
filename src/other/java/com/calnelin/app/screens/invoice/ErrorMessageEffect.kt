/*
 * Shows a changed, non-null error message from the UI state as an error snackbar, then asks the
 * view model to clear messages.
 */
package com.calnelin.app.screens.invoice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import unnamed.InvoiceUiState
import unnamed.SnackbarController

/**
 * Side effect for showing error messages.
 */
@Composable
fun ErrorMessageEffect(
    uiState: State<InvoiceUiState>,
    viewModel: InvoiceViewModel
) {
    // Because the effect is keyed on the message value, the same message seen twice in a row is
    // shown only once.
    LaunchedEffect(uiState.value.errorMessage) {
        uiState.value.errorMessage?.let { message ->
            SnackbarController.showErrorMessage(message)
            viewModel.clearMessages()
        }
    }
}
