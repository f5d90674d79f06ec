/*
 * Watches the view model's UI state; on reaching Verified it shows the success message in a
 * snackbar and then navigates back to the account screen, while every other state is ignored here.
 */
package com.calnelin.app.screens.changePIN

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import unnamed.ChangePINUiState
import unnamed.SnackbarController

@Composable
private fun ChangePINUiStateEffect(
    model: ChangePINViewModel,
    navigateBackToAccountScreen: () -> Unit,
) {
    val uiState by model.uiState.collectAsState()
    // Keyed on the state, so the effect restarts on each new state value and one Verified value
    // acts only once.
    LaunchedEffect(uiState) {
        when (val state = uiState) {
            is ChangePINUiState.Verified -> {
                SnackbarController.showSuccessMessage(state.message)
                navigateBackToAccountScreen()
            }

            else -> {
            }
        }
    }
}
