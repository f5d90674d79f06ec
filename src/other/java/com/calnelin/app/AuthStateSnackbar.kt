/*
 * Shows an auth error's message in the snackbar, then tries to emit an empty snackbar event.
 */
package com.calnelin.app

import unnamed.AppEvents
import unnamed.AuthError
import unnamed.AuthStatus
import unnamed.SnackbarController
import unnamed.SnackbarEvent

private suspend fun authStateSnackbar(destination: AuthStatus) {
     // Throws ClassCastException unless destination is an AuthError.
     SnackbarController.showError((destination as AuthError).errorMessage)
     AppEvents.mutableEvents.tryEmit(SnackbarEvent.Empty)
}
