package com.calnelin.app.screens.shopAreaRegistration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.melnotro.R
import unnamed.SnackbarController
import unnamed.UiState

/**
 * Shows the success snackbar and fires [onSuccess] each time the
 * ViewModel transitions to [UiState.Success].
 */
@Composable
internal fun SuccessSnackbarEffect(
    viewModel: ShopAreaRegistrationViewModel,
    onSuccess: () -> Unit
) {
    // Keyed on uiState, so the snackbar and onSuccess fire once per transition into Success, not
    // on each recomposition.
    LaunchedEffect(viewModel.uiState) {
        if (viewModel.uiState is UiState.Success) {
            SnackbarController.showSuccessResource(R.string.locationRegisteredSuccess)
            onSuccess()
        }
    }
}
