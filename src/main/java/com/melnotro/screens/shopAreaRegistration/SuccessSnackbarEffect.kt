package com.melnotro.screens.shopAreaRegistration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.melnotro.R
import unnamed.ShopAreaRegisteredState
import unnamed.ToastHelper

/**
 * Shows the success snackbar and fires [onSuccess] each time the
 * ViewModel transitions to [ShopAreaRegisteredState].
 */
@Composable
internal fun SuccessSnackbarEffect(
    viewModel: ShopAreaRegistrationViewModel,
    onSuccess: () -> Unit
) {
    // Keyed on uiState, so the snackbar and onSuccess fire once per transition into the registered
    // state, not on each recomposition.
    LaunchedEffect(viewModel.uiState) {
        if (viewModel.uiState is ShopAreaRegisteredState) {
            ToastHelper.showSuccess(R.string.locationRegisteredSuccess)
            onSuccess()
        }
    }
}
