package com.calnelin.app.screens.retailUserSignIn

/**
 * Collecting a shared flow never completes, so launch this in its own coroutine.
 */
internal suspend fun observeErrorEvents(viewModel: RetailUserSignInViewModel) {
    Analytics.logScreen("RetailUserSignIn")

    // Collects until the caller's scope is cancelled.
    viewModel.errorEvents.collect { SnackbarController.showGenericError(it) }
}
