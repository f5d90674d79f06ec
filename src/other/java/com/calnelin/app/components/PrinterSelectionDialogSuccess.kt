/*
 * Shows the printer state's current success message, if any, in a success snackbar, then asks the
 * view model to clear messages.
 */
package com.calnelin.app.components

import com.calnelin.app.screens.printer.PrinterConnectionViewModel
import unnamed.p20
import unnamed.PrinterConnectionState
import unnamed.SnackbarController

internal fun showPrinterSuccessMessage(
    uiState: p20<PrinterConnectionState>,
    viewModel: PrinterConnectionViewModel
) {
    // With a null message, nothing is shown and nothing is cleared.
    uiState.value.successMessage?.let { message ->
        SnackbarController.showSuccessMessage(message)
        viewModel.clearMessages()
    }
}
