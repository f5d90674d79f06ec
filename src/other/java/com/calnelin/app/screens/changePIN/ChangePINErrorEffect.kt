/*
 * Shows each exception from the view model's error stream as a snackbar message, collecting for as
 * long as this composable stays composed.
 */
package com.calnelin.app.screens.changePIN

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.SnackbarController

@Composable
private fun ChangePINErrorEffect(model: ChangePINViewModel) {
    LaunchedEffect(Unit) {
        model.errorEvents.collect { error ->
            SnackbarController.showErrorMessage(error)
        }
    }
}
