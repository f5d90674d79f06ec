package com.melnotro.screens.shopAreaRegistration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.ToastHelper

/**
 * Collects the errors emitted by the ViewModel and shows each one.
 */
@Composable
internal fun ErrorEventCollector(viewModel: ShopAreaRegistrationViewModel) {
    // errorEvents is a val, so collection starts once and ends when this leaves composition.
    LaunchedEffect(viewModel.errorEvents) {
        viewModel.errorEvents.collect { error ->
            ToastHelper.showError(error)
        }
    }
}
