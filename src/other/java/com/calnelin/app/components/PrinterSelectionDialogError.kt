/*
 * Shows the printer state's current error message, if any, in an error snackbar, then asks the
 * view model to clear messages.
 */
package com.calnelin.app.components

import com.calnelin.app.screens.printer.PrinterConnectionViewModel
import unnamed.p20
import unnamed.PrinterConnectionState
import unnamed.SnackbarController

internal fun showPrinterErrorMessage(
    uiState: p20<PrinterConnectionState>,
    viewModel: PrinterConnectionViewModel
) {
    // With a null message, nothing is shown and nothing is cleared.
    uiState.value.errorMessage?.let { message ->
        SnackbarController.showErrorMessage(message)
        viewModel.clearMessages()
    }
}
