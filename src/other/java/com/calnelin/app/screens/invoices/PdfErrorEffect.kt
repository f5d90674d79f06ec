/*
 * Shows a changed, non-null share error as an error snackbar, then resets the view model's PDF
 * state.
 */
package com.calnelin.app.screens.invoices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import unnamed.ShareState
import unnamed.SnackbarController

/**
 * Side effect for showing PDF error messages.
 */
@Composable
fun PdfErrorEffect(
    uiState: State<ShareState>,
    viewModel: InvoicesViewModel
) {
    // Keyed on the error value, so an identical error repeated without change is shown only once.
    LaunchedEffect(uiState.value.error) {
        uiState.value.error?.let { error ->
            SnackbarController.showErrorMessage(error)
            viewModel.clearPdfState()
        }
    }
}
