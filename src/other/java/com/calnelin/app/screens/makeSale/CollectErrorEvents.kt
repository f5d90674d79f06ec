package com.calnelin.app.screens.makeSale

import unnamed.SnackbarController

// Collects the view model's error events; the flow never completes.
suspend fun collectErrorEvents(viewModel: MakeSaleViewModel) {
    // Each error gets its own snackbar, in emission order. Cancel the caller's scope to stop
    // collecting.
    viewModel.errorEvents.collect { error ->
        SnackbarController.showError(error)
    }
}
