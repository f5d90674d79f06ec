/*
 * Shows an error snackbar for a stock load failure, passing along the failure's exception together
 * with a fixed fallback message.
 */
package com.calnelin.app.screens.home.components.currentStockTable

import unnamed.SnackbarController
import unnamed.StockLoadFailure

internal class StockLoadFailureEffect(
    private val failure: StockLoadFailure,
) {
    operator fun invoke() {
        val snackbarEvents = SnackbarController.snackbarEvents
        SnackbarController.showError(
            exception = failure.exception,
            fallbackMsg = "Failed to load current stock"
        )
    }
}
